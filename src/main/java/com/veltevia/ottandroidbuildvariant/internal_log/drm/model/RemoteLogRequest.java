/*
 * Builds the body of a remote log entry for Gson. The constructor fixes operation, application,
 * namespace and version, copies the caller's ids, country and ip, and wraps the message in an
 * Error object whose level is LOG_MSG and whose text starts with the device name. createForMessage
 * fills those ids from BaseSingleton state and passes no system id. getDeviceName and
 * capitalizeFirst turn Build fields into a readable prefix.
 */
package com.veltevia.ottandroidbuildvariant.internal_log.drm.model;

import android.os.Build;

import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.google.gson.annotations.SerializedName;

public class RemoteLogRequest {


    @SerializedName("namespace")
    private String namespace;
    @SerializedName("ip")
    private String ip;
    @SerializedName("system_id")
    private String system_id;
    @SerializedName("country")
    private String country;
    @SerializedName("error")
    private Error error;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("application")
    private String application;
    @SerializedName("version")
    private String version;
    @SerializedName("operation")
    private String operation;


    public RemoteLogRequest(String systemId, String msisdn, String country, String ip, String logMsg) {
        setOperation("log");
        setApplication("mobile");
        setNamespace("com.veltevia.bioscope");
        setVersion("4.3.5");
        // Skipped for null, so system_id stays null, and Gson by default leaves null fields out of
        // the JSON; createForMessage always takes this path.
        if (systemId != null)
            setSystemId(systemId);
        setUserId(msisdn);
        setCountry(country);
        setIp(ip);

        Error error = new Error();
        error.setLevel("LOG_MSG");
        // The message is the device name, a space, then logMsg, e.g. device "Foo X1" and logMsg
        // "hello" give "Foo X1 hello".
        error.setMessage(getDeviceName() + " " + logMsg);
        setError(error);
    }


    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSystemId(String system_id) {
        this.system_id = system_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public static String capitalizeFirst(String str) {
        // Null and empty input both give the empty string instead of failing on charAt(0).
        if (str == null || str.length() == 0) return "";
        char f = str.charAt(0);
        // Only the first char changes, e.g. "foo bar" gives "Foo bar"; a string already starting
        // upper-case comes back unchanged.
        return Character.isUpperCase(f) ? str : Character.toUpperCase(f) + str.substring(1);
    }


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A case-insensitive prefix check keeps the maker from being repeated: maker "foo" with
        // model "Foo X1" gives "Foo X1", while model "X1" gives "Foo X1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }
    }

    public static RemoteLogRequest createForMessage(String message) {
        // Reads the stored msisdn, country and request ip at call time and passes null as
        // systemId.
        return new RemoteLogRequest(null, BaseSingleton.getAppPrefs().getMsisdn(), BaseSingleton.getCountry(), BaseSingleton.requestIp, message);
    }
}
