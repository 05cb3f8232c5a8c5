// Stand-in for the app's backend (not part of the app): the in-memory state of the local backend
// server (users, one-time passwords, favourites, watch history and times, remind-me flags, votes,
// rentals and subscriptions). Nothing is written to disk; a restart starts empty.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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

        User(String msisdn, String operator, long numericId) {
            this.msisdn = msisdn;
            this.operator = operator;
            this.numericId = numericId;
            this.username = msisdn == null ? "anonymous" : msisdn;
            this.userType = msisdn == null ? "anonymous" : "regular";
            this.preferredUsername = msisdn == null ? "anonymous" : msisdn;
        }

        boolean isAnonymous() {
            return msisdn == null;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByUuid = new HashMap<>();
    private final Map<String, User> usersByMsisdn = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private long nextId = 1000;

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

    User byUuid(String uuid) {
        return usersByUuid.get(uuid);
    }

    User byMsisdn(String msisdn) {
        return usersByMsisdn.get(msisdn);
    }

    /** Makes and keeps a fresh six-digit code for the number; an older one stops working. */
    String newOtp(String msisdn) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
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
