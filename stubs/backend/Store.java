// Stand-in for the app's backend (not part of the app): the in-memory state of the local backend
// server (users, one-time passwords, favourites, watch history and times, remind-me flags, votes,
// rentals, subscriptions, payments, coupon use, chat users and rooms, TV pairings). Nothing is
// written to disk; a restart starts empty.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final class User {
        final String uuid = UUID.randomUUID().toString();
        final String username;
        final String userType;
        final String preferredUsername;
        final String msisdn;
        final long numericId;
        String operator;
        /** Keyed by content id, newest last. */
        final Map<String, JsonObject> favourites = new LinkedHashMap<>();
        final Map<String, JsonObject> watchHistory = new LinkedHashMap<>();
        final Map<String, JsonObject> watchTimes = new LinkedHashMap<>();
        final Map<String, JsonObject> remindMe = new LinkedHashMap<>();
        final Map<String, String> votes = new HashMap<>();
        /** Ids of pay-per-view contents bought by this user. */
        final Map<String, String> rentals = new LinkedHashMap<>();
        /** Subscriptions in the app's Subscription shape, by transaction id. */
        final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
        /** Payments in the app's PaymentItem shape, oldest first. */
        final List<JsonObject> invoices = new ArrayList<>();
        /** Profile fields the user set (ProfileInfo names), the saved preferences and the coupons used. */
        final JsonObject profile = new JsonObject();
        final Map<String, JsonObject> preferences = new LinkedHashMap<>();
        final Set<String> couponsUsed = new HashSet<>();
        String adjustId;
        String facebookId;

        User(String msisdn, String operator, long numericId) {
            this(msisdn, operator, numericId, msisdn);
        }

        /** A user named by phone number or by another login (Facebook); neither makes an anonymous user. */
        User(String msisdn, String operator, long numericId, String name) {
            this.msisdn = msisdn;
            this.operator = operator;
            this.numericId = numericId;
            this.username = name == null ? "anonymous" : name;
            this.userType = name == null ? "anonymous" : "regular";
            this.preferredUsername = name == null ? "anonymous" : name;
        }

        boolean isAnonymous() {
            return "anonymous".equals(userType);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByUuid = new HashMap<>();
    private final Map<String, User> usersByMsisdn = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private long nextId = 1000;
    /** Payment one-time passwords by subscription uuid. */
    final Map<String, String> paymentOtps = new HashMap<>();
    /** Redemptions per coupon code. */
    final Map<String, Integer> couponUses = new HashMap<>();
    /** Open consent pages: reference id to the user and transaction id. */
    final Map<String, String[]> consents = new HashMap<>();
    /** Purchases Google Play reported (test hook): purchase token to {productId, obfuscatedProfileId}. */
    final Map<String, String[]> playPurchases = new HashMap<>();
    /** TV pairings by user code: the TV's device name, device code, the user's uuid once answered ("" when refused), expiry millis. */
    final Map<String, String[]> tvCodes = new LinkedHashMap<>();
    /** Users by Facebook id (the stand-in's Facebook tokens are "fb-" + id). */
    final Map<String, User> usersByFacebookId = new HashMap<>();

    /** A fresh random code of the given number of digits. */
    String code(int digits) {
        return String.format(Locale.ROOT, "%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
    }

    /** A user known by Facebook id only (no phone number), created on first login. */
    User facebookUser(String facebookId) {
        User user = usersByFacebookId.get(facebookId);
        if (user == null) {
            user = new User(null, null, nextId++, "fb-" + facebookId);
            user.facebookId = facebookId;
            usersByFacebookId.put(facebookId, user);
            usersByUuid.put(user.uuid, user);
        }
        return user;
    }

    User anonymous() {
        User user = new User(null, null, nextId++);
        usersByUuid.put(user.uuid, user);
        return user;
    }

    /** The registered user of this phone number, created on first login. */
    User registered(String msisdn, String operator) {
        User user = usersByMsisdn.get(msisdn);
        if (user == null) {
            user = new User(msisdn, operator, nextId++);
            usersByMsisdn.put(msisdn, user);
            usersByUuid.put(user.uuid, user);
        }
        return user;
    }

    /** After a merge: the Facebook id leads to the kept account and the merged one is gone. */
    void replaceFacebookUser(User merged, User kept) {
        usersByFacebookId.put(merged.facebookId, kept);
        usersByUuid.remove(merged.uuid);
    }

    User byUuid(String uuid) {
        return usersByUuid.get(uuid);
    }

    User byMsisdn(String msisdn) {
        return usersByMsisdn.get(msisdn);
    }

    /** Makes and keeps a fresh code of the given length (the OTP length of the build served) for the number; an older one stops working. */
    String newOtp(String msisdn, int digits) {
        String otp = code(digits);
        otps.put(msisdn, otp);
        return otp;
    }

    String lastOtp(String msisdn) {
        return otps.get(msisdn);
    }

    /** True when the code matches; a matched code is used up. */
    boolean useOtp(String msisdn, String otp) {
        String expected = otps.get(msisdn);
        if (expected == null || otp == null || !expected.equals(otp)) return false;
        otps.remove(msisdn);
        return true;
    }
}
