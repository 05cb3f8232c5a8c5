// Stand-in for the app's backend (not part of the app): the catalogue the local backend server
// serves, read from the data file backend/catalogue.json on the class path (pages with their
// widgets, contents with details, episodes and stream urls, channels, packages, app configuration).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    final JsonObject root;
    /** Contents, episodes and channels, by id and by system id (the app's bongoId); channels also by slug. */
    private final Map<String, JsonObject> contents = new LinkedHashMap<>();
    private final Map<String, JsonObject> pages = new LinkedHashMap<>();
    private final Map<String, JsonObject> widgets = new LinkedHashMap<>();

    Catalogue(JsonObject root) {
        this.root = root;
        for (String list : new String[]{"contents", "channels"}) {
            for (JsonElement e : root.getAsJsonArray(list)) {
                JsonObject c = e.getAsJsonObject();
                contents.put(str(c, "id"), c);
                contents.put(str(c, "systemId"), c);
                if (list.equals("channels")) contents.put(str(c, "slug"), c);  // the live screens ask for a channel by its slug
            }
        }
        for (JsonElement e : root.getAsJsonArray("pages")) {
            JsonObject page = e.getAsJsonObject();
            pages.put(str(page, "slug"), page);
            for (JsonElement w : page.getAsJsonArray("widgets")) {
                widgets.put(str(w.getAsJsonObject(), "slug"), w.getAsJsonObject());
            }
        }
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) throw new IllegalStateException("backend/catalogue.json is not on the class path");
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject content(String idOrSystemId) {
        return idOrSystemId == null ? null : contents.get(idOrSystemId);
    }

    JsonObject page(String slug) {
        return pages.get(slug);
    }

    JsonObject widget(String slug) {
        return widgets.get(slug);
    }

    List<JsonObject> allContents() {
        List<JsonObject> all = new ArrayList<>();
        for (String list : new String[]{"contents", "channels"}) {
            for (JsonElement e : root.getAsJsonArray(list)) all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** Episodes of a program in the given season (all seasons when null), by season then episode. */
    List<JsonObject> episodes(String programId, Integer season) {
        JsonObject program = content(programId);
        List<JsonObject> list = new ArrayList<>();
        if (program == null) return list;
        for (JsonObject c : allContents()) {
            JsonObject vod = c.getAsJsonObject("vod");
            if (vod == null || !str(program, "id").equals(str(vod, "programId"))) continue;
            if (season != null && (!vod.has("season") || vod.get("season").getAsInt() != season)) continue;
            list.add(c);
        }
        list.sort(Comparator.comparingInt((JsonObject c) -> c.getAsJsonObject("vod").get("season").getAsInt())
                .thenComparingInt(c -> c.getAsJsonObject("vod").get("episodeNo").getAsInt()));
        return list;
    }

    /** Contents a widget shows, in its order. */
    List<JsonObject> widgetContents(JsonObject widget) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : widget.getAsJsonArray("contentIds")) {
            JsonObject c = content(id.getAsString());
            if (c != null) list.add(c);
        }
        return list;
    }

    /**
     * A content as the lists show it (page rails, search, favourites): its card fields without the
     * stream and download urls, which only the detail call gives to an entitled user. Teasers
     * (trailers, free to watch) keep theirs.
     */
    static JsonObject listItem(JsonObject c) {
        JsonObject item = c.deepCopy();
        for (String key : new String[]{"vod", "feed"}) {
            JsonObject part = item.getAsJsonObject(key);
            if (part == null) continue;
            part.remove("activeEncode");
            part.remove("downloadOption");
            if (part.has("source")) part.getAsJsonObject("source").remove("url");
        }
        JsonObject vod = c.getAsJsonObject("vod");
        if (vod != null && vod.has("videoDuration")) item.add("duration", vod.get("videoDuration"));
        if (vod != null) item.addProperty("downloadable", vod.has("downloadOption"));
        return item;
    }

    static JsonArray listItems(List<JsonObject> contents) {
        JsonArray array = new JsonArray();
        for (JsonObject c : contents) array.add(listItem(c));
        return array;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
