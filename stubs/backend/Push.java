// Stand-in for the app's backend (not part of the app): push registration of the local backend server: the
// app's messaging service reports each new Firebase Messaging token of the device (notify-v2 devices).
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

final class Push {

    private final BackendServer server;
    /** Registered devices: push token to the app instance id it was sent with. */
    final Map<String, String> devices = new LinkedHashMap<>();

    Push(BackendServer server) {
        this.server = server;
    }

    void register() {
        // A token can arrive before the app holds any access token, so the route needs none.
        server.openRoute("POST", "notify-v2/api/v1/devices", this::device);
    }

    /** Registers (or re-registers) the device's token and echoes the registration. */
    private Rsp device(Req r) {
        JsonObject body = r.json();
        String token = Catalogue.str(body, "token");
        if (token == null || token.isEmpty()) return Rsp.error(400, "BAD_REQUEST", "token is required");
        devices.put(token, Catalogue.str(body, "externalUserId"));
        JsonObject rsp = new JsonObject();
        rsp.addProperty("os", body.has("os") ? Catalogue.str(body, "os") : "ANDROID");
        rsp.addProperty("externalUserId", devices.get(token));
        rsp.addProperty("token", token);
        return Rsp.ok(rsp);
    }
}
