// Stand-in for the app's backend (not part of the app): account endpoints of the local backend
// server: connecting a TV by its code (OAuth2 device flow), profile update and avatar upload, saved
// preferences, Facebook login and merging a Facebook account into a phone account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

/**
 * Holds the account routes of the local test backend, and the server answers none of them until
 * register() has added them. A TV pairing is kept in the store's tvCodes as {device name, device
 * code, granting user's uuid (or "" if refused, null while pending), expiry millis}. tvVerify
 * fills that third slot, and tvToken, on its next poll, turns it into a token or a refusal and
 * removes the pairing. Avatars and the accepted Facebook tokens stay in this object. Users, their
 * lists and the Facebook ids are read and changed in the server's shared store.
 */
final class Accounts {

    private static final long TV_CODE_SECONDS = 600;
    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "fullName", "gender", "occupationType", "occupationalId", "institutionName"};

    private final BackendServer server;
    private final Store store;
    /** Uploaded avatars by file name. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** Facebook access tokens Facebook would accept (test hook): token to {facebook id, name}. */
    private final Map<String, String[]> facebookTokens = new HashMap<>();

    Accounts(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.openRoute("POST", "auth/api/v3/oauth2/device/code", this::tvCode);
        server.openRoute("POST", "auth/api/v3/oauth2/token", this::tvToken);
        server.route("GET", "auth/api/v3/oauth2/device/code/info", this::tvInfo);
        server.route("POST", "auth/api/v3/oauth2/device/code/verify", this::tvVerify);
        server.route("POST", "auth/api/{lang}/profile/me/update", this::updateProfile);
        server.route("POST", "auth/api/en/profile/me/update-profile-pic", this::uploadAvatar);
        server.openRoute("GET", "auth/api/avatars/{file}", this::avatar);
        server.route("POST", "user-pref/api/v1/preferences-bulk", this::savePreferences);
        server.openRoute("POST", "auth/api/login_check/facebook", this::facebookLogin);
        server.route("POST", "auth/api/social/merge-account/check", r -> merge(r, false));
        server.route("POST", "auth/api/social/merge-account", r -> merge(r, true));
    }

    /** Records what Facebook would answer for an access token (the app's Facebook sign-in cannot run here). */
    void addFacebookToken(String accessToken, String facebookId, String name) {
        facebookTokens.put(accessToken, new String[]{facebookId, name});
    }

    // ---- connect a TV (RFC 8628 device flow) ----

    /** The TV asks for a code to show on its screen. */
    private Rsp tvCode(Req r) {
        String deviceName = Catalogue.str(r.json(), "device_name");
        String userCode = store.code(6);
        String deviceCode = UUID.randomUUID().toString();
        store.tvCodes.put(userCode, new String[]{deviceName != null ? deviceName : "TV", deviceCode, null,
                String.valueOf(System.currentTimeMillis() + TV_CODE_SECONDS * 1000)});
        JsonObject rsp = new JsonObject();
        rsp.addProperty("device_code", deviceCode);
        rsp.addProperty("user_code", userCode);
        rsp.addProperty("expires_in", TV_CODE_SECONDS);
        rsp.addProperty("interval", 5);
        return Rsp.ok(rsp);
    }

    /** The TV polls with its device code; once the phone granted the code it gets the phone user's token. */
    private Rsp tvToken(Req r) {
        String deviceCode = Catalogue.str(r.json(), "device_code");
        for (Map.Entry<String, String[]> e : store.tvCodes.entrySet()) {
            String[] pairing = e.getValue();
            if (!pairing[1].equals(deviceCode)) continue;
            if (expired(pairing)) break;
            if (pairing[2] == null) return oauthError("authorization_pending");
            store.tvCodes.remove(e.getKey());
            if (pairing[2].isEmpty()) return oauthError("access_denied");
            Store.User user = store.byUuid(pairing[2]);
            JsonObject rsp = new JsonObject();
            rsp.addProperty("access_token", server.jwt.issue(user));
            rsp.addProperty("token_type", "Bearer");
            rsp.addProperty("expires_in", 7 * 24 * 3600);
            return Rsp.ok(rsp);
        }
        return oauthError("expired_token");
    }

    private Rsp tvInfo(Req r) {
        if (Api.user(r) == null) return Api.needLogin(r);
        String[] pairing = pending(r.q("user_code"));
        if (pairing == null) return wrongTvCode();
        JsonObject rsp = new JsonObject();
        rsp.addProperty("device_name", pairing[0]);
        rsp.addProperty("user_code", r.q("user_code"));
        return Rsp.ok(rsp);
    }

    /** The phone user grants (or refuses) the code the TV shows; a wrong or expired code is an error. */
    private Rsp tvVerify(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        String[] pairing = pending(Catalogue.str(body, "user_code"));
        if (pairing == null) return wrongTvCode();
        boolean granted = Catalogue.flag(body, "is_granted");
        pairing[2] = granted ? user.uuid : "";
        JsonObject rsp = new JsonObject();
        rsp.addProperty("message", granted ? "Your TV is now signed in" : "The TV was not signed in");
        return Rsp.ok(rsp);
    }

    private String[] pending(String userCode) {
        String[] pairing = userCode == null ? null : store.tvCodes.get(userCode);
        return pairing == null || pairing[2] != null || expired(pairing) ? null : pairing;
    }

    private static boolean expired(String[] pairing) {
        return System.currentTimeMillis() > Long.parseLong(pairing[3]);
    }

    private static Rsp wrongTvCode() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("code", "INVALID_USER_CODE");
        o.addProperty("message", "The code is wrong or has expired");
        o.addProperty("error", "invalid_user_code");
        return new Rsp(400, o.toString());
    }

    private static Rsp oauthError(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return new Rsp(400, o.toString());
    }

    // ---- profile ----

    private Rsp updateProfile(Req r) {
        if (!r.params[0].matches("en|bn")) return Rsp.error(404, "NOT_FOUND", "No such language: " + r.params[0]);
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        for (String key : PROFILE_FIELDS) {
            if (body.has(key)) user.profile.add(key, body.get(key));
        }
        if (body.has("birthDate")) {
            JsonObject date = new JsonObject();
            date.add("date", body.get("birthDate"));
            user.profile.add("birthDate", date);
        }
        return Rsp.ok(server.api.profileInfo(user));
    }

    /** Takes the multipart part "profile_pic" (an image) and makes it the user's avatar. */
    private Rsp uploadAvatar(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        byte[] image = null;
        String imageType = null;
        if (at >= 0) {
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            for (int start = indexOf(r.raw, boundary, 0); start >= 0; ) {
                int next = indexOf(r.raw, boundary, start + boundary.length);
                if (next < 0) break;
                int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(r.raw, start, Math.max(0, headEnd - start), StandardCharsets.ISO_8859_1);
                if (headEnd > 0 && headEnd < next && head.contains("name=\"profile_pic\"")) {
                    image = Arrays.copyOfRange(r.raw, headEnd + 4, next - 2);
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    imageType = m.find() ? m.group(1) : null;
                }
                start = next;
            }
        }
        if (image == null || image.length == 0) return Rsp.error(400, "IMAGE_REQUIRED", "Attach the picture as profile_pic");
        if (imageType == null || !imageType.startsWith("image/")) return Rsp.error(415, "NOT_AN_IMAGE", "The picture must be an image");
        String file = user.uuid + "-" + UUID.randomUUID().toString().substring(0, 8) + "." + imageType.substring(6);
        avatars.put(file, image);
        String url = r.base() + "auth/api/avatars/" + file;
        user.profile.addProperty("avatar", url);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", "200");
        rsp.addProperty("message", "Profile picture updated");
        rsp.addProperty("imageUrl", url);
        return Rsp.ok(rsp);
    }

    private Rsp avatar(Req r) {
        byte[] image = avatars.get(r.params[0]);
        if (image == null) return Rsp.error(404, "NOT_FOUND", "No picture " + r.params[0]);
        return Rsp.bytes("image/" + r.params[0].substring(r.params[0].lastIndexOf('.') + 1), image);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Saves the chosen contents (the onboarding picks) and answers with all the user's saved ones. */
    private Rsp savePreferences(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonElement items = r.json().get("items");
        if (items == null || !items.isJsonArray()) return Rsp.error(400, "ITEMS_REQUIRED", "items is required");
        for (JsonElement e : items.getAsJsonArray()) {
            String id = Catalogue.str(e.getAsJsonObject(), "contentId");
            if (server.catalogue.content(id) == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + id);
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject c = server.catalogue.content(Catalogue.str(e.getAsJsonObject(), "contentId"));
            JsonObject item = new JsonObject();
            item.add("contentId", c.get("id"));
            user.preferences.put(Catalogue.str(c, "id"), item);
        }
        JsonArray all = new JsonArray();
        for (JsonObject item : user.preferences.values()) all.add(item);
        JsonObject rsp = new JsonObject();
        rsp.add("items", all);
        return Rsp.ok(rsp);
    }

    // ---- Facebook ----

    private Rsp facebookLogin(Req r) {
        String[] fb = facebookTokens.get(Catalogue.str(r.json(), "access_token"));
        if (fb == null) return Rsp.error(401, "INVALID_FACEBOOK_TOKEN", "Facebook did not accept this sign-in");
        // A Facebook id never seen before gets its account now: the answer calls the user new.
        boolean known = store.usersByFacebookId.containsKey(fb[0]);
        Store.User user = store.facebookUser(fb[0]);
        if (!user.profile.has("fullName")) {
            // Facebook's name, also split into the first and last names the profile shows.
            int space = fb[1].indexOf(' ');
            user.profile.addProperty("fullName", fb[1]);
            user.profile.addProperty("firstName", space < 0 ? fb[1] : fb[1].substring(0, space));
            user.profile.addProperty("lastName", space < 0 ? "" : fb[1].substring(space + 1));
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", "success");
        rsp.addProperty("code", "200");
        rsp.addProperty("message", "Token generated");
        String userType = known ? user.userType : "new";
        rsp.addProperty("token", server.jwt.issue(user, userType));
        rsp.addProperty("user_type", userType);
        return Rsp.ok(rsp);
    }

    /**
     * A Facebook-only account can be merged into a phone account (either may be sent as the source): the
     * phone account takes its Facebook id, lists, rentals and subscriptions, and the source's tokens stop working.
     */
    private Rsp merge(Req r, boolean doIt) {
        if (Api.user(r) == null) return Api.needLogin(r);
        JsonObject body = r.json();
        Store.User source = tokenUser(Catalogue.str(body, "source_token"));
        Store.User target = tokenUser(Catalogue.str(body, "target_token"));
        // The app sends its signed-in account as the source: the phone account is kept on either side.
        if (source != null && target != null && source.msisdn != null && target.msisdn == null) {
            Store.User phone = source;
            source = target;
            target = phone;
        }
        JsonObject rsp = new JsonObject();
        String refusal = source == null || target == null ? "Both accounts must be signed in"
                : source == target ? "These are the same account"
                : source.isAnonymous() || target.isAnonymous() ? "A guest account cannot be merged"
                : source.msisdn != null || source.facebookId == null ? "Only a Facebook account can be merged into another"
                : target.msisdn == null || target.facebookId != null ? "The account to keep must be a phone account without Facebook"
                : null;
        rsp.addProperty("mergeable", refusal == null);
        rsp.addProperty("message", refusal != null ? refusal : doIt ? "The accounts were merged" : "The accounts can be merged");
        if (refusal != null) return doIt ? new Rsp(400, rsp.toString()) : Rsp.ok(rsp);
        if (doIt) {
            target.facebookId = source.facebookId;
            for (Map.Entry<String, JsonElement> e : source.profile.entrySet()) {
                if (!target.profile.has(e.getKey())) target.profile.add(e.getKey(), e.getValue());
            }
            source.favourites.forEach(target.favourites::putIfAbsent);
            source.watchHistory.forEach(target.watchHistory::putIfAbsent);
            source.watchTimes.forEach(target.watchTimes::putIfAbsent);
            source.remindMe.forEach(target.remindMe::putIfAbsent);
            source.votes.forEach(target.votes::putIfAbsent);
            source.rentals.forEach(target.rentals::putIfAbsent);
            source.subscriptions.forEach(target.subscriptions::putIfAbsent);
            target.invoices.addAll(source.invoices);
            for (Map<String, JsonObject> list : List.of(source.favourites, source.watchHistory, source.remindMe, source.subscriptions)) {
                for (JsonObject entry : list.values()) entry.addProperty("userId", target.uuid);
            }
            for (JsonObject entry : source.invoices) entry.addProperty("userId", target.uuid);
            target.profile.addProperty("isMergedAccount", true);
            store.replaceFacebookUser(source, target);
            rsp.addProperty("token", server.jwt.issue(target));
        }
        return Rsp.ok(rsp);
    }

    private Store.User tokenUser(String token) {
        if (token == null) return null;
        JsonObject claims = server.jwt.verify(token.startsWith("Bearer ") ? token.substring(7).trim() : token.trim());
        return claims == null ? null : store.byUuid(Catalogue.str(claims, "sub"));
    }
}
