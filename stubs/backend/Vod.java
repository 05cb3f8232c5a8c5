// Stand-in for the app's backend (not part of the app): the DRM token service the VOD player asks before it
// plays a protected title (the app's drm-token host, reached through the same base-URL setting). The token
// names the content and its expiry; the Widevine licence server itself can't be had here, so no licence is
// ever granted for it.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

final class Vod {

    private final BackendServer server;

    Vod(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "test/api/v1/content/token", this::drmToken);
    }

    /** A licence token for a protected content the caller may watch (system_id, expiry in epoch seconds). */
    private Rsp drmToken(Req r) {
        JsonObject c = server.catalogue.content(r.q("system_id"));
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.q("system_id"));
        Rsp denied = server.api.entitlement(Api.user(r), c);
        if (denied != null) return denied;
        JsonObject claims = new JsonObject();
        claims.add("content_id", c.get("systemId"));
        claims.addProperty("expiry", r.q("expiry"));
        claims.addProperty("user", r.user == null ? null : r.user.uuid);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("token", Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)));
        return Rsp.ok(rsp);
    }
}
