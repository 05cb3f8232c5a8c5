// Stand-in for the app's backend (not part of the app): the subscription and payment endpoints of the
// local backend server (SubsApiEndpoint): gateways, coupons, telco OTP charging, the consent page,
// Google Play purchases, unsubscribe, sync and invoices. A subscription turns ACTIVE only through
// these flows (or the server's grantSubscription test hook).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

final class Payments {

    private final BackendServer server;
    private final Catalogue cat;
    private final Store store;

    Payments(BackendServer server) {
        this.server = server;
        this.cat = server.catalogue;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "payment/api/v1/payment/gateways", this::gateways);
        server.route("GET", "coupon/api/v1/codes/{code}", this::couponCheck);
        server.route("POST", "subscription/api/v1/subscriptions/free-coupons", this::couponRedeem);
        server.route("POST", "subscription/api/v1/subscriptions/send-otp", this::otpSend);
        server.route("POST", "subscription/api/v1/subscriptions/{id}/verify-otp", this::otpVerify);
        server.route("POST", "subscription/api/v1/subscriptions/{id}/resend-otp", this::otpResend);
        server.route("POST", "subscription/api/v1/subscriptions/consent-url", this::consentUrl);
        server.openRoute("GET", "payment/consent/{ref}", this::consentPage);
        server.openRoute("POST", "payment/consent/{ref}/{answer}", this::consentAnswer);
        server.route("POST", "subscription/api/v1/subscriptions/in-app-purchase", this::inAppPurchase);
        server.route("POST", "subscription/api/v1/subscriptions/{id}/unsubscribe", this::unsubscribe);
        server.route("PATCH", "subscription/api/v1/subscriptions", this::close);
        server.route("POST", "subscription/api/v1/subscriptions/sync", this::sync);
        server.route("POST", "subscription/api/v1/tracking-devices", this::trackingDevice);
        server.route("GET", "subscription/api/v1/invoices", this::invoices);
    }

    // ---- gateways and coupons ----

    /** The gateways that can charge this package on this device and in this country, with the price each would charge. */
    private Rsp gateways(Req r) {
        JsonObject pack = pack(cat, r.q("packageId"));
        if (pack == null) return Rsp.error(404, "PACKAGE_NOT_FOUND", "No package " + r.q("packageId"));
        String device = r.q("deviceType");
        String country = r.q("countryCode") != null ? r.q("countryCode") : server.clientCountry;
        boolean single = "PAY_PER_VIEW".equals(Catalogue.str(pack, "packageType"));
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.root.getAsJsonArray("gateways")) {
            JsonObject g = e.getAsJsonObject();
            if (device != null && !contains(g.getAsJsonArray("allowedDevices"), device)) continue;
            if (g.getAsJsonArray("allowedCountries").size() > 0 && !contains(g.getAsJsonArray("allowedCountries"), country)) continue;
            if (contains(g.getAsJsonArray("restrictedCountries"), country)) continue;
            if (!Catalogue.flag(g, single ? "singlePayment" : "subscription")) continue;
            String serviceId = serviceId(g, pack);
            if (serviceId == null) continue;
            double base = price(pack, r.q("couponCode"));
            JsonObject price = new JsonObject();
            price.addProperty("basePrice", base);
            price.add("currency", pack.get("currency"));
            price.addProperty("serviceId", serviceId);
            price.addProperty("vatSdSc", Math.round(base * g.get("vatPercent").getAsDouble()) / 100.0);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"gateway", "type", "singlePayment", "subscription", "isSelfManaged", "paymentMethod",
                    "paymentFlow", "allowedCountries", "allowedDevices", "restrictedCountries"}) {
                item.add(key, g.get(key));
            }
            item.add("price", price);
            list.add(item);
        }
        return Rsp.ok(list);
    }

    private Rsp couponCheck(Req r) {
        JsonObject c = coupon(r.params[0]);
        if (c == null) return Rsp.error(404, "COUPON_NOT_FOUND", "Invalid Coupon");
        JsonObject rsp = new JsonObject();
        for (String key : new String[]{"countryCode", "couponCode", "couponId", "currency", "discount", "discountType", "from", "to", "usageLimit"}) {
            rsp.add(key, c.get(key));
        }
        JsonArray packages = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("packageIds")) packages.add(pack(cat, id.getAsString()));
        rsp.add("packages", packages);
        rsp.addProperty("platformId", "streamapp-platform");
        rsp.addProperty("status", couponStatus(c));
        rsp.addProperty("totalUsed", store.couponUses.getOrDefault(Catalogue.str(c, "couponCode"), 0));
        rsp.addProperty("uuid", Catalogue.str(c, "couponId"));
        return Rsp.ok(rsp);
    }

    /** A full-discount coupon gives its package free; the error messages are the ones the app tells apart. */
    private Rsp couponRedeem(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        JsonObject c = coupon(Catalogue.str(body, "couponCode"));
        JsonObject pack = pack(cat, Catalogue.str(body, "packageId"));
        if (c == null || pack == null) return Rsp.error(400, "INVALID_COUPON", "Invalid Coupon");
        String status = couponStatus(c);
        if ("EXPIRED".equals(status)) return Rsp.error(400, "COUPON_EXPIRED", "EXPIRED");
        if (!"ACTIVE".equals(status) || !covers(c, pack) || c.get("discount").getAsInt() < 100) {
            return Rsp.error(400, "INVALID_COUPON", "Invalid Coupon");
        }
        String code = Catalogue.str(c, "couponCode");
        if (store.couponUses.getOrDefault(code, 0) >= c.get("usageLimit").getAsInt() || user.couponsUsed.contains(code)) {
            return Rsp.error(400, "COUPON_LIMIT", "usage limit exceed");
        }
        if (taken(user, body)) return Rsp.error(409, "DUPLICATE_TRANSACTION", "This transaction id is already used");
        store.couponUses.merge(code, 1, Integer::sum);
        user.couponsUsed.add(code);
        JsonObject s = newSubscription(user, pack, transactionId(body), "COUPON", "COUPON", user.msisdn);
        s.addProperty("activationChannel", channel(body));
        activate(cat, user, s, code);
        return Rsp.ok(s);
    }

    // ---- telco OTP charging ----

    /** Starts a charge to the number's mobile balance: the operator sends a code (read by tests with server.lastPaymentOtp). */
    private Rsp otpSend(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        JsonObject pack = pack(cat, Catalogue.str(body, "packageId"));
        JsonObject g = gateway(Catalogue.str(body, "gatewayName"));
        if (pack == null) return Rsp.error(404, "PACKAGE_NOT_FOUND", "No package " + Catalogue.str(body, "packageId"));
        if (g == null || !"TELCO".equals(Catalogue.str(g, "type"))) return Rsp.error(400, "INVALID_GATEWAY", "This gateway does not charge by code");
        String number = server.api.msisdn(Catalogue.str(body, "chargingMsisdn") != null ? Catalogue.str(body, "chargingMsisdn") : user.msisdn, null);
        if (number == null || !Catalogue.str(g, "operator").equals(server.api.operatorOf(number))) {
            return Rsp.error(400, "OPERATOR_MISMATCH", "This number cannot be charged by " + Catalogue.str(g, "gateway"));
        }
        if (taken(user, body)) return Rsp.error(409, "DUPLICATE_TRANSACTION", "This transaction id is already used");
        JsonObject s = newSubscription(user, pack, transactionId(body), Catalogue.str(g, "gateway"), Catalogue.str(g, "paymentMethod"), number);
        s.addProperty("activationChannel", channel(body));
        store.paymentOtps.put(Catalogue.str(s, "uuid"), store.code(6));
        return Rsp.ok(otpView(s));
    }

    private Rsp otpVerify(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject s = find(user, r.params[0]);
        if (s == null || !"INPROGRESS".equals(Catalogue.str(s, "state"))) return Rsp.error(404, "SUBSCRIPTION_NOT_FOUND", "No pending charge " + r.params[0]);
        String expected = store.paymentOtps.get(Catalogue.str(s, "uuid"));
        if (expected == null || !expected.equals(Catalogue.str(r.json(), "otp"))) return Rsp.error(400, "INVALID_OTP", "Invalid OTP!");
        store.paymentOtps.remove(Catalogue.str(s, "uuid"));
        activate(cat, user, s, null);
        return Rsp.ok(s);
    }

    private Rsp otpResend(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject s = find(user, r.params[0]);
        if (s == null || !store.paymentOtps.containsKey(Catalogue.str(s, "uuid"))) {
            return Rsp.error(404, "SUBSCRIPTION_NOT_FOUND", "No pending charge " + r.params[0]);
        }
        store.paymentOtps.put(Catalogue.str(s, "uuid"), store.code(6));
        return Rsp.ok(otpView(s));
    }

    // ---- consent page (wallets) ----

    private Rsp consentUrl(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        JsonObject pack = pack(cat, Catalogue.str(body, "packageId"));
        JsonObject g = gateway(Catalogue.str(body, "gatewayName"));
        if (pack == null) return Rsp.error(404, "PACKAGE_NOT_FOUND", "No package " + Catalogue.str(body, "packageId"));
        // Wallets and the operators that charge by consent (GP, Robi, ...: the app sends these here) have a consent page.
        if (g == null || !("CONSENT".equals(Catalogue.str(g, "type")) || "TELCO".equals(Catalogue.str(g, "type"))))
            return Rsp.error(400, "INVALID_GATEWAY", "This gateway has no consent page");
        String number = server.api.msisdn(Catalogue.str(body, "chargingMsisdn") != null ? Catalogue.str(body, "chargingMsisdn") : user.msisdn, null);
        if (taken(user, body)) return Rsp.error(409, "DUPLICATE_TRANSACTION", "This transaction id is already used");
        JsonObject s = newSubscription(user, pack, transactionId(body), Catalogue.str(g, "gateway"), Catalogue.str(g, "paymentMethod"), number);
        s.addProperty("activationChannel", channel(body));
        // the page asks the package's price with the coupon the app applied
        s.addProperty("packagePrice", price(pack, Catalogue.str(body, "couponCode")));
        String ref = UUID.randomUUID().toString();
        store.consents.put(ref, new String[]{user.uuid, Catalogue.str(s, "transactionId")});
        JsonObject consent = new JsonObject();
        consent.addProperty("consentUrl", r.base() + "payment/consent/" + ref);
        consent.addProperty("failedCallbackUrl", Catalogue.str(body, "failedCallbackUrl") != null ? Catalogue.str(body, "failedCallbackUrl") : "");
        consent.addProperty("referenceId", ref);
        consent.addProperty("successCallbackUrl", Catalogue.str(body, "successCallbackUrl") != null ? Catalogue.str(body, "successCallbackUrl") : "");
        s.add("consentInfo", consent);
        JsonObject rsp = s.deepCopy();
        rsp.addProperty("id", Catalogue.str(s, "uuid"));
        rsp.addProperty("isSelfManaged", false);
        for (Map.Entry<String, JsonElement> e : consent.entrySet()) rsp.add(e.getKey(), e.getValue());
        return Rsp.ok(rsp);
    }

    /** The wallet's page: what will be charged, with Pay and Cancel. */
    private Rsp consentPage(Req r) {
        JsonObject s = consent(r.params[0]);
        if (s == null) return Rsp.html("<html><body><p>This payment link is no longer valid.</p></body></html>");
        String action = "/payment/consent/" + r.params[0] + "/";
        return Rsp.html("<html><body><h3>" + Catalogue.str(s, "gateway") + "</h3><p>Pay " + Catalogue.str(s, "packagePrice") + " "
                + Catalogue.str(s, "packageCurrency") + " for " + Catalogue.str(pack(cat, Catalogue.str(s, "packageId")), "name") + "</p>"
                + "<form method=\"post\" action=\"" + action + "pay\"><button type=\"submit\">Pay</button></form>"
                + "<form method=\"post\" action=\"" + action + "cancel\"><button type=\"submit\">Cancel</button></form></body></html>");
    }

    /** Pay activates the subscription; either answer closes the page and sends the browser on to the app's status page. */
    private Rsp consentAnswer(Req r) {
        String ref = r.params[0];
        JsonObject s = consent(ref);
        if (s == null) return Rsp.error(404, "CONSENT_NOT_FOUND", "This payment link is no longer valid");
        String[] owner = store.consents.remove(ref);
        String status = "pay".equals(r.params[1]) ? "success" : "failed";
        if ("success".equals(status)) {
            activate(cat, store.byUuid(owner[0]), s, null);
        } else {
            s.addProperty("state", "FAILED");
            invoice(store.byUuid(owner[0]), s, "FAILED", null, "Cancelled by the user");
        }
        String url = Catalogue.str(cat.root.getAsJsonObject("payment"), "statusPage") + status + "?status=" + status
                + ("failed".equals(status) ? "&reason=cancelled" : "") + "&transaction_id=" + Catalogue.str(s, "transactionId")
                + "&reference_id=" + ref + "&request_id=" + Catalogue.str(s, "uuid");
        // A page that navigates on (not an HTTP redirect of the form's POST): the WebView asks the app about
        // this navigation, which is how ConsentPageFragment sees the status page.
        return Rsp.html("<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + url + "\"></head><body>"
                + "<script>window.location.replace(\"" + url + "\");</script><a href=\"" + url + "\">Continue</a></body></html>");
    }

    // ---- Google Play ----

    /**
     * Before the billing flow the app records the purchase it is about to make (no token): a pending
     * subscription. With a token, the purchase must be one Google Play reported (server.recordPlayPurchase).
     */
    private Rsp inAppPurchase(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        JsonObject pack = pack(cat, Catalogue.str(body, "packageId"));
        JsonObject g = gateway("GOOGLE_PLAY");
        String productId = pack == null ? null : serviceId(g, pack);
        if (productId == null) return Rsp.error(400, "PRODUCT_NOT_FOUND", "This package is not sold on Google Play");
        String transactionId = Catalogue.str(body, "transactionId");
        if (transactionId == null) return Rsp.error(400, "TRANSACTION_ID_REQUIRED", "transactionId is required");
        JsonObject s = user.subscriptions.get(transactionId);
        if (s == null) s = newSubscription(user, pack, transactionId, "GOOGLE_PLAY", "GOOGLE_PLAY", user.msisdn);
        if (!"GOOGLE_PLAY".equals(Catalogue.str(s, "gateway")) || !Catalogue.str(pack, "id").equals(Catalogue.str(s, "packageId"))) {
            return Rsp.error(409, "DUPLICATE_TRANSACTION", "This transaction id is already used");
        }
        String token = Catalogue.str(body, "purchaseToken");
        if (token == null) return Rsp.ok(s);
        String[] purchase = store.playPurchases.get(token);
        if (purchase == null || !purchase[0].equals(productId) || !transactionId.equals(purchase[1])) {
            return Rsp.error(400, "PURCHASE_NOT_VERIFIED", "The purchase could not be verified with Google Play");
        }
        if ("INPROGRESS".equals(Catalogue.str(s, "state"))) activate(cat, user, s, null);
        return Rsp.ok(s);
    }

    /** Activates pending Google Play subscriptions whose purchase Google Play has reported; returns how many. */
    int syncPlay(Store.User user) {
        int n = 0;
        for (JsonObject s : user.subscriptions.values()) {
            if (!"INPROGRESS".equals(Catalogue.str(s, "state")) || !"GOOGLE_PLAY".equals(Catalogue.str(s, "gateway"))) continue;
            String productId = serviceId(gateway("GOOGLE_PLAY"), pack(cat, Catalogue.str(s, "packageId")));
            for (String[] purchase : store.playPurchases.values()) {
                if (purchase[0].equals(productId) && purchase[1].equals(Catalogue.str(s, "transactionId"))) {
                    activate(cat, user, s, null);
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private Rsp sync(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("message", syncPlay(user) + " subscription(s) synced");
        return Rsp.ok(rsp);
    }

    // ---- unsubscribe, close, devices, invoices ----

    /** Stops renewal: the subscription stays usable (CANCELED) until its expiry date. */
    private Rsp unsubscribe(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject s = find(user, r.params[0]);
        if (s == null) return Rsp.error(404, "SUBSCRIPTION_NOT_FOUND", "No subscription " + r.params[0]);
        Api.refreshState(s);
        if (!"ACTIVE".equals(Catalogue.str(s, "state"))) return Rsp.error(400, "NOT_ACTIVE", "Only an active subscription can be stopped");
        s.addProperty("state", "CANCELED");
        s.addProperty("recurringEnabled", false);
        s.addProperty("unsubscriptionDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        String channel = Catalogue.str(r.json(), "expiryChannel");
        s.addProperty("expiryChannel", channel != null ? channel : "ANDROID-MOBILE");
        return Rsp.ok(s);
    }

    /** Sets the state of a charge that is not running (pending, failed, expired: the purchase list's remove); a paid, running one cannot be changed here. */
    private Rsp close(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        JsonObject body = r.json();
        JsonObject s = user.subscriptions.get(String.valueOf(Catalogue.str(body, "transactionId")));
        if (s == null) return Rsp.error(404, "SUBSCRIPTION_NOT_FOUND", "No subscription " + Catalogue.str(body, "transactionId"));
        String state = Catalogue.str(body, "state");
        Api.refreshState(s);
        String current = Catalogue.str(s, "state");
        if ("ACTIVE".equals(current) || "CANCELED".equals(current) || "ACTIVE".equals(state)) {
            return Rsp.error(400, "STATE_CHANGE_REFUSED", "A running subscription cannot be changed here");
        }
        s.addProperty("state", state != null ? state : "CANCELED");
        store.paymentOtps.remove(Catalogue.str(s, "uuid"));
        return Rsp.ok(new JsonObject());
    }

    private Rsp trackingDevice(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        user.adjustId = Catalogue.str(r.json(), "adjustId");
        return Rsp.ok(new JsonObject());
    }

    private Rsp invoices(Req r) {
        Store.User user = Api.user(r);
        if (user == null) return Api.needLogin(r);
        List<JsonObject> list = new ArrayList<>();
        for (int i = user.invoices.size() - 1; i >= 0; i--) {
            JsonObject p = user.invoices.get(i);
            if (r.q("state") == null || r.q("state").equalsIgnoreCase(Catalogue.str(p, "state"))) list.add(p);
        }
        JsonObject rsp = new JsonObject();
        rsp.add("items", Api.toArray(Api.page(list, r)));
        rsp.add("metadata", Api.pagination(r, list.size()));
        return Rsp.ok(rsp);
    }

    // ---- subscriptions ----

    /** A pending (INPROGRESS) subscription to the package in the app's Subscription shape, kept under its transaction id. */
    static JsonObject newSubscription(Store.User user, JsonObject pack, String transactionId, String gateway, String method, String msisdn) {
        JsonObject s = new JsonObject();
        s.addProperty("activationChannel", "APP");
        s.addProperty("activationDate", "");
        s.addProperty("chargingMsisdn", msisdn != null ? msisdn : "");
        // Until it is charged, the end date is the one a charge now would give (the app shows it as a date).
        s.addProperty("expiryDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(pack.get("numberOfDays").getAsInt(), ChronoUnit.DAYS).toString());
        s.add("consentInfo", new JsonObject());
        s.addProperty("expiryChannel", "SYSTEM");
        s.addProperty("gateway", gateway);
        s.add("packageBillingPeriod", pack.get("billingPeriod"));
        s.add("packageCurrency", pack.get("currency"));
        s.add("packageId", pack.get("id"));
        s.add("packagePrice", pack.get("standardPrice"));
        s.add("packageType", pack.get("packageType"));
        s.addProperty("paymentMethod", method);
        s.addProperty("platformId", "streamapp-platform");
        s.addProperty("recurringEnabled", "SUBSCRIPTION".equals(Catalogue.str(pack, "packageType")) && !"COUPON".equals(gateway));
        s.addProperty("renewalDate", "");
        s.addProperty("state", "INPROGRESS");
        s.addProperty("graceState", false);
        s.addProperty("subscriptionFrom", "APP");
        s.addProperty("transactionId", transactionId);
        s.addProperty("unsubscriptionDate", "");
        s.addProperty("userId", user.uuid);
        s.addProperty("uuid", UUID.randomUUID().toString());
        user.subscriptions.put(transactionId, s);
        return s;
    }

    /** The charge went through: the subscription runs from now for the package's days; a rental unlocks its contents. */
    static void activate(Catalogue cat, Store.User user, JsonObject s, String couponCode) {
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        JsonObject pack = pack(cat, Catalogue.str(s, "packageId"));
        Instant expiry = now.plus(pack.get("numberOfDays").getAsInt(), ChronoUnit.DAYS);
        s.addProperty("activationDate", now.toString());
        s.addProperty("expiryDate", expiry.toString());
        s.addProperty("renewalDate", expiry.toString());
        s.addProperty("state", "ACTIVE");
        if ("PAY_PER_VIEW".equals(Catalogue.str(pack, "packageType"))) {
            for (JsonElement id : pack.getAsJsonArray("contentIds")) user.rentals.put(id.getAsString(), Catalogue.str(pack, "id"));
        }
        invoice(user, s, "SUCCEEDED", couponCode, null);
    }

    private static void invoice(Store.User user, JsonObject s, String state, String couponCode, String failureReason) {
        double price = s.get("packagePrice").getAsDouble();
        JsonObject p = new JsonObject();
        p.addProperty("basePrice", price);
        p.addProperty("couponCode", couponCode);
        p.addProperty("discount", couponCode != null ? price : 0.0);
        p.addProperty("failureReason", failureReason);
        p.add("gateway", s.get("gateway"));
        p.addProperty("gatewayFees", 0.0);
        p.add("packageCurrency", s.get("packageCurrency"));
        p.add("packageId", s.get("packageId"));
        p.add("packageType", s.get("packageType"));
        p.addProperty("paymentDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        p.addProperty("paymentId", UUID.randomUUID().toString());
        p.add("paymentMethod", s.get("paymentMethod"));
        p.add("platformId", s.get("platformId"));
        p.addProperty("state", state);
        p.add("subscriptionId", s.get("uuid"));
        p.addProperty("tax", 0.0);
        p.addProperty("userId", user.uuid);
        p.addProperty("uuid", UUID.randomUUID().toString());
        user.invoices.add(p);
    }

    // ---- helpers ----

    static JsonObject pack(Catalogue cat, String id) {
        if (id == null) return null;
        for (JsonElement e : cat.root.getAsJsonArray("packages")) {
            if (id.equals(Catalogue.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject gateway(String name) {
        for (JsonElement e : cat.root.getAsJsonArray("gateways")) {
            if (Catalogue.str(e.getAsJsonObject(), "gateway").equalsIgnoreCase(String.valueOf(name))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The id the gateway charges the package under (Google Play's product id); null when it does not sell it. */
    private static String serviceId(JsonObject g, JsonObject pack) {
        JsonObject products = g.getAsJsonObject("productIds");
        if (products == null) return Catalogue.str(g, "gateway") + ":" + Catalogue.str(pack, "id");
        return Catalogue.str(products, Catalogue.str(pack, "id"));
    }

    private JsonObject coupon(String code) {
        if (code == null) return null;
        for (JsonElement e : cat.root.getAsJsonArray("coupons")) {
            if (code.trim().equalsIgnoreCase(Catalogue.str(e.getAsJsonObject(), "couponCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The package's price less an active coupon's percentage that covers it, in whole units as the app shows it. */
    private double price(JsonObject pack, String couponCode) {
        JsonObject coupon = coupon(couponCode);
        int discount = coupon != null && "ACTIVE".equals(couponStatus(coupon)) && covers(coupon, pack) ? coupon.get("discount").getAsInt() : 0;
        double standard = pack.get("standardPrice").getAsDouble();
        return discount == 0 ? standard : Math.floor(standard * (100 - discount) / 100);
    }

    private static String couponStatus(JsonObject c) {
        Instant now = Instant.now();
        if (now.isAfter(Instant.parse(Catalogue.str(c, "to")))) return "EXPIRED";
        return now.isBefore(Instant.parse(Catalogue.str(c, "from"))) ? "INACTIVE" : "ACTIVE";
    }

    private static boolean covers(JsonObject coupon, JsonObject pack) {
        return contains(coupon.getAsJsonArray("packageIds"), Catalogue.str(pack, "id"));
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equalsIgnoreCase(String.valueOf(value))) return true;
        }
        return false;
    }

    /** The user's subscription by uuid (the app's subscription id) or transaction id. */
    private static JsonObject find(Store.User user, String id) {
        JsonObject s = user.subscriptions.get(id);
        if (s != null) return s;
        for (JsonObject o : user.subscriptions.values()) {
            if (id.equals(Catalogue.str(o, "uuid"))) return o;
        }
        return null;
    }

    /** The pending subscription behind an open consent page. */
    private JsonObject consent(String ref) {
        String[] owner = store.consents.get(ref);
        Store.User user = owner == null ? null : store.byUuid(owner[0]);
        JsonObject s = user == null ? null : user.subscriptions.get(owner[1]);
        return s != null && "INPROGRESS".equals(Catalogue.str(s, "state")) ? s : null;
    }

    private static String transactionId(JsonObject body) {
        String id = Catalogue.str(body, "transactionId");
        return id != null && !id.isEmpty() ? id : UUID.randomUUID().toString();
    }

    private static boolean taken(Store.User user, JsonObject body) {
        return user.subscriptions.containsKey(String.valueOf(Catalogue.str(body, "transactionId")));
    }

    private static String channel(JsonObject body) {
        String channel = Catalogue.str(body, "activationChannel");
        return channel != null ? channel : "ANDROID-MOBILE";
    }

    /** OtpSendRsp: the pending subscription with its id and record dates. */
    private static JsonObject otpView(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("consentInfo");
        o.remove("graceState");
        o.add("id", s.get("uuid"));
        o.addProperty("isSelfManaged", false);
        o.add("referenceId", s.get("transactionId"));
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        o.addProperty("createdAt", now);
        o.addProperty("updatedAt", now);
        return o;
    }
}
