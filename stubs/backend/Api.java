// Stand-in for the app's backend (not part of the app): the endpoint handlers of the local backend
// server. Paths, query parameters and JSON field names follow the app's Retrofit interfaces and models.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

/**
 * Maps each request path and method onto a handler that answers from the catalogue JSON held in
 * `cat.root` and the per-user maps of `Store.User`, building Gson objects that go back through
 * `Rsp.ok` or `Rsp.error`. `register` binds the startup, OTP-sending and login-check calls and the
 * package list with `openRoute` and every other handler with `route`. Shared helpers shape most
 * replies: `user` treats an anonymous caller as nobody, `needLogin` answers 401 without a user and
 * 403 for an anonymous one, `entitlement` lets paid or premium contents through only for a
 * matching rental or an active subscription, and `page` with `pagination` slices lists by the
 * offset and limit query parameters (0 and 20 when absent). Fields on the server change some
 * answers: a counter of client-detection failures to fail first, a set of widget slugs that fail
 * once, a minimum app version, and the detected country and number.
 */
final class Api {

    private final BackendServer server;
    private final Catalogue cat;
    private final Store store;

    Api(BackendServer server) {
        this.server = server;
        this.cat = server.catalogue;
        this.store = server.store;
    }

    void register() {
        // startup
        server.openRoute("GET", "auth/api/v1/msisdn", this::clientDetection);
        server.openRoute("GET", "msisdn", this::clientDetection);
        server.openRoute("GET", "configservice/api/v1/clients/configarations", this::globalConfig);
        server.openRoute("POST", "auth/api/login_check", this::token);
        server.openRoute("POST", "platform/thor/api/v1/apps/version-check", this::versionCheck);
        // the splash asks for the package list before the app holds any token
        server.openRoute("GET", "ironman/api/v1/packages", this::packages);
        server.route("GET", "subscription/api/v1/subscriptions/status", this::subscriptionStatus);
        // pages and contents
        server.route("GET", "ironman/api/v1/page/{slug}", this::page);
        server.route("GET", "ironman/api/v1/widget/{slug}", this::widget);
        server.route("GET", "ironman/api/v1/content/detail/{id}", this::contentDetail);
        server.route("POST", "ironman/api/v1/content/find", this::findContents);
        server.route("GET", "ironman/api/v1/content/season", this::season);
        server.route("GET", "spiderman/api/v1/contents/recommendation/similar", this::similar);
        server.route("GET", "ironman/api/v1/content/autoplay/{id}", this::autoplay);
        server.route("GET", "spiderman/api/v1/contents/search", this::search);
        server.route("GET", "spiderman/api/v1/epg", this::epg);
        server.route("GET", "spiderman/api/v1/contents/shorts", this::shorts);
        server.route("GET", "ironman/api/v1/content/content-trailer/{id}", this::contentTrailer);
        // login
        server.openRoute("POST", "auth/api/login/send-otp", this::sendOtp);
        server.route("GET", "auth/api/{lang}/profile/me", this::profile);
        server.route("GET", "payment/api/v1/payment/bioscope/detect-msisdn-operator", this::detectOperator);
        server.route("GET", "ironman/api/v1/content/user-tvod-content-list", this::tvodList);
        server.route("GET", "spiderman/api/v1/contents/libraries", this::rentItems);
        // favourites, history, watch time, remind-me, votes
        server.route("GET", "user-pref/api/v1/watchList", r -> idList(r, user(r) == null ? null : user(r).favourites));
        server.route("POST", "user-pref/api/v1/watchList", r -> addTo(r, user(r) == null ? null : user(r).favourites));
        server.route("DELETE", "user-pref/api/v1/watchList/{id}", r -> removeFrom(r, user(r) == null ? null : user(r).favourites));
        server.route("GET", "spiderman/api/v1/contents/preference/watch-list", r -> contentsOf(r, user(r) == null ? null : user(r).favourites));
        server.route("POST", "user-pref/api/v1/watch-history", r -> addTo(r, user(r) == null ? null : user(r).watchHistory));
        server.route("GET", "spiderman/api/v1/contents/preference/watch-history", r -> contentsOf(r, user(r) == null ? null : user(r).watchHistory));
        server.route("POST", "watchtime/api/v2/contents/{id}", this::updateWatchTime);
        // the players' ticks (ContentApiEndpoint) name the content in the body
        server.route("POST", "watchtime/api/v2/contents", r -> {
            r.params = new String[]{Catalogue.str(r.json(), "contentId")};
            return updateWatchTime(r);
        });
        server.route("GET", "watchtime/api/v2/contents", this::watchTimeList);
        server.route("GET", "watchtime/api/v2/contents/{id}", this::watchTime);
        server.route("DELETE", "watchtime/api/v2/contents/{id}", this::removeWatchTime);
        server.route("POST", "user-pref/api/v1/remind-me", this::addRemindMe);
        server.route("GET", "user-pref/api/v1/remind-me", this::remindMeFlags);
        server.route("DELETE", "user-pref/api/v1/remind-me/{id}", r -> removeFrom(r, user(r) == null ? null : user(r).remindMe));
        server.route("POST", "user-pref/api/v1/likes", this::vote);
        server.route("GET", "user-pref/api/v1/likes/{id}", this::voteStatus);
    }

    // ---- startup ----

    private Rsp clientDetection(Req r) {
        if (server.clientDetectionFailures > 0) {
            server.clientDetectionFailures--;
            return Rsp.error(503, "SERVICE_UNAVAILABLE", "Client detection is unavailable");
        }
        JsonObject region = cat.root.getAsJsonObject("region");
        String country = server.clientCountry;
        boolean refused = false;
        for (JsonElement c : region.getAsJsonArray("refusedCountries")) {
            refused |= c.getAsString().equalsIgnoreCase(country);
        }
        JsonObject info = new JsonObject();
        info.addProperty("status_code", refused ? 403 : 200);
        info.addProperty("countryCode", country);
        info.addProperty("requestIp", r.remoteIp);
        if (refused) {
            info.addProperty("html", Catalogue.str(region, "refusedHtml"));
        } else if (server.clientMsisdn != null) {
            info.addProperty("msisdn", server.clientMsisdn);
            info.addProperty("operator", operatorOf(server.clientMsisdn));
        }
        info.addProperty("embed_api_with_home", false);
        JsonObject rsp = new JsonObject();
        rsp.add("_embedded", info);
        return Rsp.ok(rsp);
    }

    private Rsp globalConfig(Req r) {
        String clientType = r.q("clientType");
        JsonObject configs = cat.root.getAsJsonObject("clientConfigurations");
        if (clientType == null || !configs.has(clientType)) {
            return Rsp.error(404, "CLIENT_TYPE_NOT_FOUND", "No configuration for client type " + clientType);
        }
        return Rsp.ok(configs.get(clientType));
    }

    /** auth/api/login_check: anonymous, OTP ("code") and header-enriched ("phone") logins. */
    private Rsp token(Req r) {
        JsonObject body = r.json();
        String type = Catalogue.str(body, "authentication_type");
        Store.User user;
        // A number never seen before gets its account now: the answer (and its token) calls the user new.
        boolean known = true;
        if ("anonymous".equals(type)) {
            user = store.anonymous();
        } else if ("code".equals(type)) {
            String msisdn = matchOtp(body);
            if (msisdn == null) return Rsp.error(400, "INVALID_OTP", "The code is wrong or has expired");
            known = store.byMsisdn(msisdn) != null;
            user = store.registered(msisdn, operatorOr(body, msisdn));
        } else if ("phone".equals(type)) {
            String phone = fullNumber(body);
            String detected = msisdn(server.clientMsisdn, null);
            if (phone == null || !phone.equals(detected)) {
                return Rsp.error(401, "MSISDN_NOT_DETECTED", "The number could not be verified on this network");
            }
            known = store.byMsisdn(detected) != null;
            user = store.registered(detected, operatorOr(body, detected));
        } else {
            return Rsp.error(400, "UNSUPPORTED_AUTHENTICATION_TYPE", "Unsupported authentication_type " + type);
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

    private Rsp versionCheck(Req r) {
        JsonObject body = r.json();
        JsonObject apps = cat.root.getAsJsonObject("apps");
        String platform = Catalogue.str(body, "platform");
        JsonObject app = platform == null ? null : apps.getAsJsonObject(platform);
        if (app == null) return Rsp.error(404, "APP_NOT_FOUND", "Unknown platform " + platform);
        String installed = Catalogue.str(body, "installedVersion");
        String latest = Catalogue.str(app, "latestVersion");
        JsonObject rsp = new JsonObject();
        rsp.addProperty("app_version", latest);
        rsp.addProperty("force_update", installed == null || compareVersions(installed,
                server.minimumAppVersion != null ? server.minimumAppVersion : Catalogue.str(app, "minimumVersion")) < 0);
        rsp.addProperty("normal_update", installed == null || compareVersions(installed, latest) < 0);
        rsp.add("app_configuration", app.get("appConfiguration"));
        return Rsp.ok(rsp);
    }

    private Rsp packages(Req r) {
        String status = r.q("status");
        String type = r.q("packageType");
        String packageId = r.q("packageId");
        String contentId = r.q("contentId");
        String discoverable = r.q("discoverable");
        JsonObject content = contentId == null ? null : cat.content(contentId);
        if (contentId != null && content == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + contentId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.root.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (status != null && !status.equalsIgnoreCase(Catalogue.str(p, "status"))) continue;
            if (type != null && !type.equalsIgnoreCase(Catalogue.str(p, "packageType"))) continue;
            if (packageId != null && !Arrays.asList(packageId.split(",")).contains(Catalogue.str(p, "id"))) continue;
            if (discoverable != null && !"all".equalsIgnoreCase(discoverable)
                    && Boolean.parseBoolean(discoverable) != Catalogue.flag(p, "discoverable")) continue;
            if (content != null && !unlocks(p, content)) continue;
            list.add(p);
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", toArray(page(list, r)));
        rsp.add("metadata", pagination(r, list.size()));
        return Rsp.ok(rsp);
    }

    private Rsp subscriptionStatus(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        String transactionId = r.q("transactionId");
        if (Boolean.parseBoolean(r.q("enableSync"))) server.payments.syncPlay(user);
        JsonArray items = new JsonArray();
        for (JsonObject s : user.subscriptions.values()) {
            if (transactionId != null && !transactionId.equals(Catalogue.str(s, "transactionId"))) continue;
            refreshState(s);
            items.add(s);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("newSubscriber", user.subscriptions.isEmpty());
        JsonObject rsp = new JsonObject();
        rsp.add("items", items);
        rsp.add("metadata", meta);
        return Rsp.ok(rsp);
    }

    // ---- pages and contents ----

    private Rsp page(Req r) {
        JsonObject page = cat.page(r.params[0]);
        if (page == null) return Rsp.error(404, "PAGE_NOT_FOUND", "No page " + r.params[0]);
        JsonArray items = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("widgets")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject widget = w.deepCopy();
            widget.remove("contentIds");
            widget.remove("apiType");
            JsonObject source = new JsonObject();
            String apiType = Catalogue.str(w, "apiType");
            source.addProperty("apiType", apiType);
            if ("COMPLETE".equals(apiType)) {
                List<JsonObject> contents = cat.widgetContents(w);
                source.add("data", Catalogue.listItems(contents));
                if (!contents.isEmpty()) source.add("content", Catalogue.listItem(contents.get(0)));
                if ("PROMO".equals(Catalogue.str(w, "sourceType"))) source.add("promo", source.get("content"));  // the title whose trailer plays
            } else {
                source.addProperty("api", "ironman/api/v1/widget/" + Catalogue.str(w, "slug") + "?offset=0&limit=20");
            }
            widget.add("source", source);
            items.add(widget);
        }
        JsonObject rsp = new JsonObject();
        // trailers (teasers) stream from this server's media host, as a detail's streams do (Media.local)
        rsp.add("items", JsonParser.parseString(items.toString().replace(Media.CDN, r.base() + "cdn/")));
        return Rsp.ok(rsp);
    }

    /** The contents of a widget, page by page (serves both getWidgetDetails and a widget's source.api). */
    private Rsp widget(Req r) {
        if (server.failingWidgets.remove(r.params[0])) return Rsp.error(500, "SERVICE_UNAVAILABLE", "The widget service is down");
        JsonObject w = cat.widget(r.params[0]);
        if (w == null) return Rsp.error(404, "WIDGET_NOT_FOUND", "No widget " + r.params[0]);
        List<JsonObject> contents = cat.widgetContents(w);
        JsonObject meta = pagination(r, contents.size());
        JsonObject widget = new JsonObject();
        for (String key : new String[]{"name", "slug", "sizeType", "orientationType", "widgetType"}) {
            widget.add(key, w.get(key));
        }
        widget.addProperty("suffixName", Catalogue.str(w, "suffixName"));
        meta.add("widget", widget);
        JsonObject rsp = new JsonObject();
        rsp.add("items", Catalogue.listItems(page(contents, r)));
        rsp.add("metadata", meta.getAsJsonObject());
        return Rsp.ok(rsp);
    }

    /** Full details with stream urls; premium and pay-per-view contents only for an entitled user (else 403). */
    private Rsp contentDetail(Req r) {
        JsonObject c = cat.content(r.params[0]);
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.params[0]);
        Rsp denied = entitlement(user(r), c);
        if (denied != null) return denied;
        JsonObject detail = c.deepCopy();
        detail.remove("episodes");
        return Rsp.ok(Media.local(detail, r));
    }

    private Rsp findContents(Req r) {
        JsonElement ids = r.json().get("content_ids");
        List<JsonObject> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = cat.content(id.getAsString());
                if (c != null) list.add(c);
            }
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", Catalogue.listItems(list));
        rsp.add("metadata", pagination(r, list.size()));
        return Rsp.ok(rsp);
    }

    private Rsp season(Req r) {
        String programId = r.q("programId");
        JsonObject program = cat.content(programId);
        if (program == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No program " + programId);
        Integer season = r.q("season") == null || r.q("season").isEmpty() ? null : Integer.valueOf(r.q("season"));
        List<JsonObject> episodes = cat.episodes(programId, season);
        JsonObject meta = pagination(r, episodes.size());
        JsonObject prog = new JsonObject();
        prog.add("id", program.get("id"));
        JsonObject title = new JsonObject();
        title.add("en", program.get("title"));
        prog.add("title", title);
        int maxSeason = 0;
        for (JsonObject e : cat.episodes(programId, null)) maxSeason = Math.max(maxSeason, e.getAsJsonObject("vod").get("season").getAsInt());
        prog.addProperty("max_season", maxSeason);
        meta.add("program", prog);
        JsonObject rsp = new JsonObject();
        rsp.add("items", Catalogue.listItems(page(episodes, r)));
        rsp.add("metadata", meta);
        return Rsp.ok(rsp);
    }

    /** Contents sharing a genre with the given one (or in the given category), the content itself left out. */
    private Rsp similar(Req r) {
        JsonObject c = cat.content(r.q("contentId"));
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.q("contentId"));
        List<String> genres = genreNames(c);
        String categoryId = r.q("categoryId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : cat.allContents()) {
            if (o == c || isEpisode(o)) continue;
            boolean match = categoryId != null && categoryId.equals(Catalogue.str(category(o), "id"));
            for (String g : genreNames(o)) match |= genres.contains(g);
            if (match) list.add(o);
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", Catalogue.listItems(page(list, r)));
        rsp.add("metadata", pagination(r, list.size()));
        return Rsp.ok(rsp);
    }

    /** What plays next: the following episode of the program, else the first content sharing a genre. */
    private Rsp autoplay(Req r) {
        JsonObject c = cat.content(r.params[0]);
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.params[0]);
        JsonObject vod = c.getAsJsonObject("vod");
        if (isEpisode(c)) {
            List<JsonObject> episodes = cat.episodes(Catalogue.str(vod, "programId"), null);
            int at = episodes.indexOf(c);
            if (at >= 0 && at + 1 < episodes.size()) return Rsp.ok(Catalogue.listItem(episodes.get(at + 1)));
        }
        List<String> genres = genreNames(c);
        for (JsonObject o : cat.allContents()) {
            if (o == c || isEpisode(o) || !o.has("vod") || !o.getAsJsonObject("vod").has("activeEncode")) continue;
            for (String g : genreNames(o)) {
                if (genres.contains(g)) return Rsp.ok(Catalogue.listItem(o));
            }
        }
        return Rsp.error(404, "NO_SUGGESTION", "Nothing to play next");
    }

    /**
     * Case-insensitive match on titles, genres and cast names; highlight=true wraps title hits in <em>. An empty query
     * (the app's popular section) lists every title; contentType "all" filters nothing.
     */
    private Rsp search(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
        String contentType = "all".equalsIgnoreCase(r.q("contentType")) ? null : r.q("contentType");
        boolean highlight = Boolean.parseBoolean(r.q("highlight"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : cat.allContents()) {
            if (isEpisode(c)) continue;
            if (contentType != null && !contentType.isEmpty() && !contentType.equalsIgnoreCase(Catalogue.str(c, "contentType"))) continue;
            StringBuilder text = new StringBuilder(Catalogue.str(c, "title")).append('\n');
            for (String g : genreNames(c)) text.append(g).append('\n');
            JsonArray cast = c.getAsJsonArray("castAndCrew");
            if (cast != null) {
                for (JsonElement e : cast) {
                    JsonObject a = e.getAsJsonObject().getAsJsonObject("artist");
                    text.append(Catalogue.str(a, "firstName")).append(' ').append(Catalogue.str(a, "lastName")).append('\n');
                }
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(q)) hits.add(c);
        }
        JsonArray items = new JsonArray();
        for (JsonObject c : page(hits, r)) {
            JsonObject item = Catalogue.listItem(c);
            String title = Catalogue.str(c, "title");
            int at = title.toLowerCase(Locale.ROOT).indexOf(q);
            if (highlight && at >= 0 && !q.isEmpty()) {
                item.addProperty("title", title.substring(0, at) + "<em>" + title.substring(at, at + q.length())
                        + "</em>" + title.substring(at + q.length()));
            }
            items.add(item);
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", items);
        rsp.add("metadata", pagination(r, hits.size()));
        return Rsp.ok(rsp);
    }

    /** A content as the package list shows it, with its teaser (free to watch) as the trailer when it has one. */
    private Rsp contentTrailer(Req r) {
        JsonObject c = cat.content(r.params[0]);
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.params[0]);
        JsonObject rsp = new JsonObject();
        rsp.add("content", Catalogue.listItem(c));
        if (c.has("teaser")) {
            JsonObject trailer = Catalogue.listItem(c);
            trailer.add("vod", c.getAsJsonObject("teaser").deepCopy());
            trailer.addProperty("subscription", false);
            trailer.addProperty("payPerView", false);
            rsp.add("trailer", trailer);
        }
        rsp.addProperty("isTrailerView", c.has("teaser"));
        return Rsp.ok(rsp);
    }

    /** A widget's clips (every short when no widget is named) with their details; stream urls only for those the caller may watch. */
    private Rsp shorts(Req r) {
        String slug = r.q("widgetSlug");
        boolean all = slug == null || slug.isEmpty();
        JsonObject w = all ? null : cat.widget(slug);
        if (!all && w == null) return Rsp.error(404, "WIDGET_NOT_FOUND", "No widget " + slug);
        List<JsonObject> contents = all ? new ArrayList<>() : cat.widgetContents(w);
        if (all) for (JsonObject c : cat.allContents()) if ("VOD_SHORTS".equals(Catalogue.str(c, "contentType"))) contents.add(c);
        JsonArray items = new JsonArray();
        for (JsonObject c : page(contents, r)) {
            items.add(entitlement(user(r), c) == null ? Media.local(c.deepCopy(), r) : Catalogue.listItem(c));
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", items);
        rsp.add("metadata", pagination(r, contents.size()));
        return Rsp.ok(rsp);
    }

    /**
     * A live channel's programme guide from 12 hours back to 24 hours ahead: the service's programme
     * list from the catalogue repeats around the clock from local midnight.
     */
    private Rsp epg(Req r) {
        String serviceId = r.q("serviceId");
        JsonObject guide = cat.root.getAsJsonObject("epg");
        JsonArray programmes = serviceId == null ? null : guide.getAsJsonObject("services").getAsJsonArray(serviceId);
        JsonObject channel = null;
        for (JsonElement e : cat.root.getAsJsonArray("channels")) {
            JsonObject epg = e.getAsJsonObject().getAsJsonObject("feed").getAsJsonObject("epg");
            if (epg != null && serviceId != null && serviceId.equals(Catalogue.str(epg, "serviceId"))) channel = e.getAsJsonObject();
        }
        if (programmes == null || channel == null) return Rsp.error(404, "SERVICE_NOT_FOUND", "No service " + serviceId);
        java.time.ZoneId zone = java.time.ZoneId.of(Catalogue.str(guide, "timezone"));
        Instant now = Instant.now();
        Instant from = now.minus(12, ChronoUnit.HOURS), to = now.plus(24, ChronoUnit.HOURS);
        Instant start = java.time.LocalDate.now(zone).minusDays(1).atStartOfDay(zone).toInstant();
        List<JsonObject> events = new ArrayList<>();
        for (int i = 0; start.isBefore(to); i = (i + 1) % programmes.size()) {
            JsonObject p = programmes.get(i).getAsJsonObject();
            Instant end = start.plus(p.get("minutes").getAsLong(), ChronoUnit.MINUTES);
            if (end.isAfter(from)) {
                JsonObject ev = new JsonObject();
                ev.addProperty("eventId", serviceId + "-" + start.toEpochMilli());
                ev.add("eventLang", channel.getAsJsonObject("feed").get("language"));
                ev.addProperty("eventDuration", p.get("minutes").getAsInt() * 60);
                ev.add("start", epgTime(start, zone));
                ev.add("end", epgTime(end, zone));
                ev.add("eventName", p.get("eventName"));
                ev.addProperty("startTime", String.valueOf(start.toEpochMilli()));
                ev.addProperty("stopTime", String.valueOf(end.toEpochMilli()));
                ev.add("sText", p.get("sText"));
                events.add(ev);
            }
            start = end;
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", toArray(events));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("offset", 0);
        pagination.addProperty("limit", events.size());
        pagination.addProperty("totalCount", events.size());
        pagination.addProperty("pageCount", 1);
        pagination.addProperty("currentPage", 1);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        rsp.add("metadata", meta);
        return Rsp.ok(rsp);
    }

    private static JsonObject epgTime(Instant t, java.time.ZoneId zone) {
        JsonObject o = new JsonObject();
        o.addProperty("date", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.000000").format(t.atZone(zone)));
        o.addProperty("timezone", zone.getId());
        o.addProperty("timezone_type", 3);
        return o;
    }

    // ---- login ----

    private Rsp sendOtp(Req r) {
        JsonObject body = r.json();
        String msisdn = msisdn(Catalogue.str(body, "msisdn"), null);
        if (msisdn == null || msisdn.length() < 10 || msisdn.length() > 15) {
            return Rsp.error(400, "INVALID_MSISDN", "Enter a valid mobile number");
        }
        store.newOtp(msisdn, server.otpDigits);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", "success");
        rsp.addProperty("code", "200");
        rsp.addProperty("message", "A code was sent to " + msisdn);
        return Rsp.ok(rsp);
    }

    private Rsp profile(Req r) {
        if (!r.params[0].matches("en|bn")) return Rsp.error(404, "NOT_FOUND", "No such language: " + r.params[0]);
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject emb = new JsonObject();
        emb.add("profileInfo", profileInfo(user));
        JsonObject rsp = new JsonObject();
        rsp.add("_embedded", emb);
        return Rsp.ok(rsp);
    }

    /** ProfileInfo: the account's fixed fields with what the user set (names, birth date, avatar, ...). */
    JsonObject profileInfo(Store.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.numericId);
        info.addProperty("bongoId", user.uuid);
        info.addProperty("username", user.username);
        info.addProperty("phoneNo", user.msisdn);
        info.addProperty("firstName", "");
        info.addProperty("lastName", "");
        info.addProperty("fullName", "");
        info.addProperty("isMergedAccount", false);
        info.addProperty("phoneVerified", user.msisdn != null);
        info.addProperty("facebookVerified", user.facebookId != null);
        info.addProperty("emailVerified", false);
        info.addProperty("occupationVerified", false);
        info.addProperty("facebookId", user.facebookId);
        for (Map.Entry<String, JsonElement> e : user.profile.entrySet()) info.add(e.getKey(), e.getValue());
        return info;
    }

    private Rsp detectOperator(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        String operator = user.operator != null ? user.operator : operatorOf(user.msisdn);
        if (operator == null) return Rsp.error(404, "OPERATOR_NOT_FOUND", "No operator for this number");
        JsonObject rsp = new JsonObject();
        rsp.addProperty("operatorName", operator);
        JsonObject active = activeSubscription(user);
        rsp.addProperty("endDate", active == null ? null : Catalogue.str(active, "expiryDate"));
        return Rsp.ok(rsp);
    }

    private Rsp tvodList(Req r) {
        JsonArray contents = new JsonArray();
        Store.User user = r.user;
        if (user != null) {
            for (String id : user.rentals.keySet()) contents.add(id);
        }
        JsonObject rsp = new JsonObject();
        rsp.add("contents", contents);
        return Rsp.ok(rsp);
    }

    private Rsp rentItems(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        List<JsonObject> list = new ArrayList<>();
        for (String id : user.rentals.keySet()) list.add(cat.content(id));
        JsonObject rsp = new JsonObject();
        rsp.add("items", Catalogue.listItems(page(list, r)));
        return Rsp.ok(rsp);
    }

    // ---- favourites, history, watch time, remind-me, votes ----

    /** getFavoriteIds: the ids in a user's list, optionally only the given content (to learn if it is in the list). */
    private Rsp idList(Req r, Map<String, JsonObject> list) {
        if (list == null) return needLogin(r);
        String contentId = r.q("contentId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : list.values()) {
            if (contentId == null || contentId.isEmpty() || matches(entry, contentId)) found.add(entry);
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("count", found.size());
        rsp.add("items", toArray(page(newestFirst(found), r)));
        return Rsp.ok(rsp);
    }

    private Rsp addTo(Req r, Map<String, JsonObject> list) {
        if (list == null) return needLogin(r);
        JsonObject body = r.json();
        JsonObject c = cat.content(Catalogue.str(body, "contentId"));
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + Catalogue.str(body, "contentId"));
        JsonObject entry = entry(user(r), c, body.has("contentType") ? Catalogue.str(body, "contentType") : "VOD");
        if (body.has("programId")) entry.add("programId", body.get("programId"));
        list.remove(Catalogue.str(c, "id"));
        list.put(Catalogue.str(c, "id"), entry);
        return Rsp.ok(entry);
    }

    private Rsp removeFrom(Req r, Map<String, JsonObject> list) {
        if (list == null) return needLogin(r);
        JsonObject c = cat.content(r.params[0]);
        if (c == null || list.remove(Catalogue.str(c, "id")) == null) {
            return Rsp.error(404, "NOT_IN_LIST", "Content " + r.params[0] + " is not in the list");
        }
        return new Rsp(200, "{}");
    }

    private Rsp contentsOf(Req r, Map<String, JsonObject> list) {
        if (list == null) return needLogin(r);
        List<JsonObject> contents = new ArrayList<>();
        for (JsonObject entry : newestFirst(list.values())) contents.add(cat.content(Catalogue.str(entry, "contentId")));
        JsonObject rsp = new JsonObject();
        rsp.add("items", Catalogue.listItems(page(contents, r)));
        rsp.add("metadata", pagination(r, contents.size()));
        return Rsp.ok(rsp);
    }

    /** Records the play position; paid contents (content_paid_status: true) need an entitled user (else 403). */
    private Rsp updateWatchTime(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject body = r.json();
        JsonObject c = cat.content(r.params[0]);
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.params[0]);
        if (Boolean.parseBoolean(r.header("content_paid_status")) || Catalogue.flag(c, "subscription") || Catalogue.flag(c, "payPerView")) {
            Rsp denied = entitlement(user, c);
            if (denied != null) return denied;
        }
        String id = Catalogue.str(c, "id");
        JsonObject rsp = new JsonObject();
        rsp.addProperty("id", user.uuid + ":" + id);
        rsp.addProperty("contentId", id);
        rsp.add("seriesId", body.get("seriesId"));
        rsp.addProperty("duration", body.has("duration") ? body.get("duration").getAsLong() : 0L);
        rsp.addProperty("totalDuration", body.has("totalDuration") ? body.get("totalDuration").getAsLong() : 0L);
        user.watchTimes.remove(id);
        user.watchTimes.put(id, rsp);
        return Rsp.ok(rsp);
    }

    private Rsp watchTime(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject c = cat.content(r.params[0]);
        JsonObject saved = c == null ? null : user.watchTimes.get(Catalogue.str(c, "id"));
        if (saved == null) return Rsp.error(404, "WATCH_TIME_NOT_FOUND", "No watch time for " + r.params[0]);
        return Rsp.ok(watchTimeView(saved));
    }

    /** Watch times of the given contents (comma separated ids, or a program id for all its episodes); all when none given. */
    private Rsp watchTimeList(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        String ids = r.q("contentId") != null ? r.q("contentId") : r.q("contentIds");
        JsonArray items = new JsonArray();
        for (JsonObject saved : newestFirst(user.watchTimes.values())) {
            boolean wanted = ids == null || ids.isEmpty();
            if (!wanted) {
                for (String id : ids.split(",")) {
                    wanted |= matches(saved, id.trim()) || id.trim().equals(Catalogue.str(saved, "seriesId"));
                }
            }
            if (wanted) items.add(watchTimeView(saved));
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", items);
        return Rsp.ok(rsp);
    }

    private Rsp removeWatchTime(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject c = cat.content(r.params[0]);
        if (c == null || user.watchTimes.remove(Catalogue.str(c, "id")) == null) {
            return Rsp.error(404, "WATCH_TIME_NOT_FOUND", "No watch time for " + r.params[0]);
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("message", "Watch time removed");
        return Rsp.ok(rsp);
    }

    private Rsp addRemindMe(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject body = r.json();
        JsonObject c = cat.content(Catalogue.str(body, "contentId"));
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + Catalogue.str(body, "contentId"));
        JsonObject entry = entry(user, c, body.has("contentType") ? Catalogue.str(body, "contentType") : Catalogue.str(c, "contentType"));
        user.remindMe.put(Catalogue.str(c, "id"), entry);
        return Rsp.ok(entry);
    }

    private Rsp remindMeFlags(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        String contentId = r.q("contentId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : user.remindMe.values()) {
            if (contentId == null || contentId.isEmpty() || matches(entry, contentId)) found.add(entry);
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", toArray(page(found, r)));
        rsp.add("metadata", pagination(r, found.size()));
        return Rsp.ok(rsp);
    }

    /** A like or dislike; sending the same action again takes it back. */
    private Rsp vote(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject body = r.json();
        JsonObject c = cat.content(Catalogue.str(body, "contentId"));
        String action = Catalogue.str(body, "action");
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + Catalogue.str(body, "contentId"));
        if (action == null) return Rsp.error(400, "ACTION_REQUIRED", "action is required");
        String id = Catalogue.str(c, "id");
        if (action.equalsIgnoreCase(user.votes.get(id))) user.votes.remove(id);
        else user.votes.put(id, action.toUpperCase(Locale.ROOT));
        JsonObject rsp = new JsonObject();
        rsp.addProperty("action", user.votes.get(id));
        return Rsp.ok(rsp);
    }

    private Rsp voteStatus(Req r) {
        Store.User user = user(r);
        if (user == null) return needLogin(r);
        JsonObject c = cat.content(r.params[0]);
        if (c == null) return Rsp.error(404, "CONTENT_NOT_FOUND", "No content " + r.params[0]);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("action", user.votes.get(Catalogue.str(c, "id")));
        return Rsp.ok(rsp);
    }

    // ---- subscriptions and entitlement ----

    /** Records a finished purchase of a catalogue package (the test hook's path). */
    static void addSubscription(BackendServer server, Store.User user, String packageId) {
        JsonObject pack = Payments.pack(server.catalogue, packageId);
        if (pack == null) throw new IllegalArgumentException("No package " + packageId);
        Payments.activate(server.catalogue, user, Payments.newSubscription(user, pack, UUID.randomUUID().toString(), "STANDIN", "STANDIN", user.msisdn), null);
    }

    /** An ACTIVE subscription, or a CANCELED one (not renewing) until its expiry, turns EXPIRED after its expiry date. */
    static void refreshState(JsonObject s) {
        String state = Catalogue.str(s, "state");
        if (("ACTIVE".equals(state) || "CANCELED".equals(state)) && Instant.parse(Catalogue.str(s, "expiryDate")).isBefore(Instant.now())) {
            s.addProperty("state", "EXPIRED");
        }
    }

    static JsonObject activeSubscription(Store.User user) {
        for (JsonObject s : user.subscriptions.values()) {
            refreshState(s);
            String state = Catalogue.str(s, "state");
            if (("ACTIVE".equals(state) || "CANCELED".equals(state)) && "SUBSCRIPTION".equals(Catalogue.str(s, "packageType"))) return s;
        }
        return null;
    }

    /** Null when the user may watch the content; a 403 reply otherwise (anonymous callers included). */
    Rsp entitlement(Store.User user, JsonObject c) {
        boolean tvod = Catalogue.flag(c, "payPerView");
        boolean premium = Catalogue.flag(c, "subscription");
        if (!tvod && !premium) return null;
        if (user == null || user.isAnonymous()) return Rsp.error(403, "LOGIN_REQUIRED", "Log in to watch this content");
        if (tvod && user.rentals.containsKey(Catalogue.str(c, "id"))) return null;
        if (premium && !tvod && activeSubscription(user) != null) return null;
        return Rsp.error(403, tvod ? "NOT_PURCHASED" : "NOT_SUBSCRIBED",
                tvod ? "Rent this content to watch it" : "Subscribe to watch this content");
    }

    private boolean unlocks(JsonObject pack, JsonObject content) {
        if ("PAY_PER_VIEW".equals(Catalogue.str(pack, "packageType"))) {
            for (JsonElement id : pack.getAsJsonArray("contentIds")) {
                if (id.getAsString().equals(Catalogue.str(content, "id"))) return true;
            }
            return false;
        }
        return Catalogue.flag(content, "subscription");
    }

    // ---- helpers ----

    /** The logged-in (non-anonymous) caller, or null. */
    static Store.User user(Req r) {
        return r.user == null || r.user.isAnonymous() ? null : r.user;
    }

    /** 401 without a token; 403 for a valid anonymous token (a 401 makes the app drop its token and restart). */
    static Rsp needLogin(Req r) {
        return r.user == null ? Rsp.error(401, "LOGIN_REQUIRED", "Log in first")
                : Rsp.error(403, "LOGIN_REQUIRED", "Log in first");
    }

    static JsonObject entry(Store.User user, JsonObject c, String contentType) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", UUID.randomUUID().toString());
        entry.add("contentId", c.get("id"));
        entry.addProperty("contentType", contentType);
        entry.add("platformId", c.get("platformId"));
        entry.addProperty("userId", user.uuid);
        String now = Instant.now().toString();
        entry.addProperty("createdAt", now);
        entry.addProperty("updatedAt", now);
        return entry;
    }

    private JsonObject watchTimeView(JsonObject saved) {
        long duration = saved.get("duration").getAsLong();
        long total = saved.get("totalDuration").getAsLong();
        JsonObject o = new JsonObject();
        o.add("contentId", saved.get("contentId"));
        o.addProperty("duration", String.valueOf(duration));
        o.addProperty("percentage", String.valueOf(total <= 0 ? 0 : Math.min(100, duration * 100 / total)));
        return o;
    }

    /** True when the entry is for this content, given by id or system id. */
    private boolean matches(JsonObject entry, String id) {
        JsonObject c = cat.content(id);
        return c != null && Catalogue.str(c, "id").equals(Catalogue.str(entry, "contentId"));
    }

    static boolean isEpisode(JsonObject c) {
        JsonObject vod = c.getAsJsonObject("vod");
        return vod != null && vod.has("programId") && vod.has("episodeNo");
    }

    private static JsonObject category(JsonObject c) {
        JsonObject part = c.has("vod") ? c.getAsJsonObject("vod") : c.getAsJsonObject("feed");
        return part == null ? null : part.getAsJsonObject("category");
    }

    static List<String> genreNames(JsonObject c) {
        List<String> names = new ArrayList<>();
        JsonArray genres = c.getAsJsonArray("genre");
        if (genres != null) for (JsonElement g : genres) names.add(Catalogue.str(g.getAsJsonObject(), "name"));
        return names;
    }

    private static <T> List<T> newestFirst(Collection<T> values) {
        List<T> list = new ArrayList<>(values);
        java.util.Collections.reverse(list);
        return list;
    }

    static <T> List<T> page(List<T> list, Req r) {
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(0, r.qInt("limit", 20));
        if (offset >= list.size()) return new ArrayList<>();
        return list.subList(offset, Math.min(list.size(), offset + limit));
    }

    static JsonObject pagination(Req r, int total) {
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(1, r.qInt("limit", 20));
        JsonObject p = new JsonObject();
        p.addProperty("offset", offset);
        p.addProperty("limit", limit);
        p.addProperty("totalCount", total);
        p.addProperty("pageCount", (total + limit - 1) / limit);
        p.addProperty("currentPage", offset / limit + 1);
        if (offset > 0) p.addProperty("previousOffset", Math.max(0, offset - limit));
        if (offset + limit < total) p.addProperty("nextOffset", offset + limit);
        JsonObject meta = new JsonObject();
        meta.add("pagination", p);
        return meta;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }

    /** The phone number whose last code matches the body's otp; a used code is spent. */
    private String matchOtp(JsonObject body) {
        String phone = fullNumber(body);
        return phone != null && store.useOtp(phone, Catalogue.str(body, "otp")) ? phone : null;
    }

    private String fullNumber(JsonObject body) {
        return msisdn(Catalogue.str(body, "phone_no"), Catalogue.str(body, "phone_no_country_code"));
    }

    /**
     * A phone number in one form (digits with the country's dial code): a national number (leading 0)
     * gets the given country code, else the catalogue's region dialCode.
     */
    String msisdn(String number, String countryCode) {
        String d = digits(number);
        if (d == null || !d.startsWith("0")) return d;
        String cc = digits(countryCode);
        return (cc != null ? cc : Catalogue.str(cat.root.getAsJsonObject("region"), "dialCode")) + d;
    }

    private String operatorOr(JsonObject body, String msisdn) {
        String given = Catalogue.str(body, "operator");
        return given != null && !given.isEmpty() ? given : operatorOf(msisdn);
    }

    /** The operator owning the number's prefix, from the catalogue's operator table. */
    String operatorOf(String msisdn) {
        String number = msisdn(msisdn, null);
        if (number == null) return null;
        String best = null;
        int bestLength = 0;
        for (Map.Entry<String, JsonElement> e : cat.root.getAsJsonObject("operators").entrySet()) {
            if (number.startsWith(e.getKey()) && e.getKey().length() > bestLength) {
                best = e.getValue().getAsString();
                bestLength = e.getKey().length();
            }
        }
        return best;
    }

    static String digits(String s) {
        if (s == null) return null;
        String d = s.replaceAll("[^0-9]", "");
        return d.isEmpty() ? null : d;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        String d = part.replaceAll("[^0-9].*$", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
