// Stand-in for the app's backend (not part of the app): the discover endpoints of the local backend
// server (DiscoverApiEndpoint). Artists come from the catalogue's cast lists and labels (affiliates)
// from the contents' owners; each lists the titles it appears in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

final class Discover {

    /** A source (artist or label) with its titles. */
    private static final class Source {
        final String id, name, slug, type, ownerType;
        final List<JsonObject> contents = new ArrayList<>();
        final Set<String> roles = new LinkedHashSet<>();

        Source(String id, String name, String slug, String type, String ownerType) {
            this.id = id;
            this.name = name;
            this.slug = slug;
            this.type = type;
            this.ownerType = ownerType;
        }
    }

    private final BackendServer server;
    private final Catalogue cat;

    Discover(BackendServer server) {
        this.server = server;
        this.cat = server.catalogue;
    }

    void register() {
        server.route("GET", "api/{locale}/{platform}/discover/all", r -> list(r, null, null));
        server.route("GET", "api/{locale}/{platform}/discover/artists", r -> list(r, "artist", null));
        server.route("GET", "api/{locale}/{platform}/discover/labels", r -> list(r, "label", r.q("owner_type")));
        server.route("GET", "api/{locale}/{platform}/discover/artist/{id}", r -> contents(r, "artist", r.params[2]));
        server.route("GET", "api/{locale}/{platform}/discover/label/{id}", r -> contents(r, "label", r.params[2]));
        server.route("GET", "api/{locale}/{platform}/discover/search-all", r -> search(r.q("q"), null));
        server.route("GET", "thanos/api/v1/consumer/affiliate/all", this::affiliates);
        server.route("GET", "thanos/api/v1/consumer/affiliate/all/search", r -> search(r.q("search"), r.q("ordering")));
    }

    /** Whether this asks for a list of sources (the affiliates, not one source's titles). */
    boolean isSourceList(Req r) {
        return r.method.equals("GET") && r.path.equals("thanos/api/v1/consumer/affiliate/all")
                && (r.q("owner_id") == null || r.q("owner_id").isEmpty());
    }

    /** Affiliates (artists and labels, of owner_type when given): with owner_id, that source and its titles; else the
     *  sources under "all" and, with show_content, their titles under "contents", paged by limit and offset. */
    private Rsp affiliates(Req r) {
        String type = r.q("owner_type") == null || r.q("owner_type").isEmpty() ? null : r.q("owner_type");
        if (r.q("owner_id") != null && !r.q("owner_id").isEmpty()) return contents(r, type == null ? "label" : type, r.q("owner_id"));
        List<Source> found = new ArrayList<>();
        Set<JsonObject> titles = new LinkedHashSet<>();
        for (Source s : sources().values()) {
            if (type != null && !type.equals(s.type)) continue;
            found.add(s);
            titles.addAll(s.contents);
        }
        order(found, r.q("ordering"));
        JsonArray items = new JsonArray();
        for (Source s : Api.page(found, r)) items.add(view(s));
        JsonObject rsp = new JsonObject();
        rsp.add("all", items);
        if (Boolean.parseBoolean(r.q("show_content"))) rsp.add("contents", titles(Api.page(new ArrayList<>(titles), r)));
        rsp.add("metadata", Api.pagination(r, found.size()));
        return Rsp.ok(rsp);
    }

    private Rsp list(Req r, String type, String ownerType) {
        List<Source> found = new ArrayList<>();
        for (Source s : sources().values()) {
            if (type != null && !type.equals(s.type)) continue;
            if (ownerType != null && !ownerType.isEmpty() && !ownerType.equals(s.ownerType)) continue;
            found.add(s);
        }
        String ordering = r.q("ordering") != null ? r.q("ordering") : r.q("order_by") == null ? null
                : ("desc".equalsIgnoreCase(r.q("sort_order")) ? "-" : "") + r.q("order_by");
        order(found, ordering);
        JsonArray items = new JsonArray();
        for (Source s : Api.page(found, r)) items.add(view(s));
        JsonObject rsp = new JsonObject();
        rsp.add("contents", items);
        rsp.add("metadata", Api.pagination(r, found.size()));
        return Rsp.ok(rsp);
    }

    private Rsp contents(Req r, String type, String id) {
        Source s = sources().get(type + ":" + id);
        if (s == null) return Rsp.error(404, "SOURCE_NOT_FOUND", "No " + type + " " + id);
        JsonObject rsp = new JsonObject();
        rsp.add(type, view(s));
        rsp.add("contents", titles(Api.page(s.contents, r)));
        rsp.add("metadata", Api.pagination(r, s.contents.size()));
        return Rsp.ok(rsp);
    }

    /** Titles as the discover lists give them (the app's ContentsItem): the id it opens by and the type under their own names. */
    private static JsonArray titles(List<JsonObject> contents) {
        JsonArray items = Catalogue.listItems(contents);
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            o.add("bongoId", o.get("systemId"));
            o.add("type", o.get("contentType"));
            o.add("is_premium", o.get("subscription"));
            o.add("isTvod", o.get("payPerView"));
        }
        return items;
    }

    /** Sources whose name contains the text (case-insensitive), as a plain list. */
    private Rsp search(String text, String ordering) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return Rsp.error(400, "QUERY_REQUIRED", "Give a search text");
        List<Source> found = new ArrayList<>();
        for (Source s : sources().values()) {
            if (s.name.toLowerCase(Locale.ROOT).contains(q)) found.add(s);
        }
        order(found, ordering);
        JsonArray list = new JsonArray();
        for (Source s : found) list.add(view(s));
        return Rsp.ok(list);
    }

    /** Orders by "name", or by "totalVideos" / "content_watched" (how many titles a source has); a leading "-" reverses. */
    private static void order(List<Source> list, String ordering) {
        if (ordering == null || ordering.isEmpty()) return;
        String key = ordering.startsWith("-") ? ordering.substring(1) : ordering;
        Comparator<Source> by = key.equalsIgnoreCase("totalVideos") || key.equalsIgnoreCase("total_videos") || key.equalsIgnoreCase("content_watched")
                ? Comparator.comparingInt(s -> s.contents.size()) : Comparator.comparing(s -> s.name.toLowerCase(Locale.ROOT));
        list.sort(ordering.startsWith("-") ? by.reversed() : by);
    }

    /** Artists and labels of all titles (episodes count under their programme), keyed "type:id". */
    private Map<String, Source> sources() {
        Map<String, Source> map = new LinkedHashMap<>();
        for (JsonObject c : cat.allContents()) {
            if (Api.isEpisode(c)) continue;
            JsonObject part = c.has("vod") ? c.getAsJsonObject("vod") : c.getAsJsonObject("feed");
            JsonObject owner = part == null ? null : part.getAsJsonObject("owner");
            if (owner != null) {
                Source s = map.computeIfAbsent("label:" + Catalogue.str(owner, "id"), k -> new Source(Catalogue.str(owner, "id"),
                        Catalogue.str(owner, "name"), Catalogue.str(owner, "slug"), "label", Catalogue.str(owner, "ownerType")));
                s.contents.add(c);
            }
            JsonArray cast = c.getAsJsonArray("castAndCrew");
            if (cast == null) continue;
            for (JsonElement e : cast) {
                JsonObject a = e.getAsJsonObject().getAsJsonObject("artist");
                Source s = map.computeIfAbsent("artist:" + Catalogue.str(a, "id"), k -> new Source(Catalogue.str(a, "id"),
                        (Catalogue.str(a, "firstName") + " " + Objects.toString(Catalogue.str(a, "lastName"), "")).trim(), Catalogue.str(a, "slug"), "artist", null));
                s.contents.add(c);
                JsonArray roles = e.getAsJsonObject().getAsJsonArray("roles");
                if (roles != null) for (JsonElement role : roles) s.roles.add(role.getAsString());
            }
        }
        return map;
    }

    /** ContentSrc: id, name, initial, type, images, roles, genres of its titles and how many titles. */
    private static JsonObject view(Source s) {
        JsonObject o = new JsonObject();
        o.addProperty("bongoId", s.id);
        o.addProperty("name", s.name);
        o.addProperty("initial", s.name.isEmpty() ? "" : s.name.substring(0, 1).toUpperCase(Locale.ROOT));
        o.addProperty("type", s.type);
        JsonObject image = new JsonObject();
        String base = "https://images.streamapp.example/" + s.type + "s/" + s.slug + "/";
        image.addProperty("avatar", base + "avatar.jpg");
        image.addProperty("portrait", base + "portrait.jpg");
        image.addProperty("landscape", base + "landscape.jpg");
        o.add("image", image);
        if (!s.roles.isEmpty()) o.addProperty("roles", String.join(", ", s.roles));
        JsonArray genres = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject c : s.contents) {
            JsonArray g = c.getAsJsonArray("genre");
            if (g == null) continue;
            for (JsonElement e : g) if (seen.add(Catalogue.str(e.getAsJsonObject(), "id"))) genres.add(e);
        }
        o.add("genres", genres);
        o.addProperty("totalVideos", String.valueOf(s.contents.size()));
        return o;
    }
}
