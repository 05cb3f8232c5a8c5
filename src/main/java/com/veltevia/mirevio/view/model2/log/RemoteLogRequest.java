/*
 * Builds the body of a remote log request, whose fields Gson writes under the keys named in each
 * @SerializedName. Callers go through newInstance, which calls the private constructor with a null
 * system_id. The constructor fixes operation to "log" and application to "mobile", and wraps the
 * message in an Error at level "LOG_MSG". The message is prefixed with a readable device name that
 * getDeviceName builds from the build's manufacturer and model.
 */
package com.veltevia.mirevio.view.model2.log;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class RemoteLogRequest {

    @SerializedName("operation")
    private String operation;
    @SerializedName("application")
    private String application;
    @SerializedName("system_id")
    private String system_id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("country")
    private String country;
    @SerializedName("ip")
    private String ip;
    @SerializedName("error")
    private Error error;
    @SerializedName("namespace")
    private String namespace;
    @SerializedName("version")
    private String version;

    private RemoteLogRequest(String system_id, String user_id, String country, String ip, String namespace, String version, String msg) {
        operation = "log";
        application = "mobile";
        this.namespace = namespace;
        this.version = version;
        // Through newInstance this value is always null, so system_id stays null unless
        // setSystem_id assigns it later.
        if (system_id != null)
            this.system_id = system_id;
        this.user_id = user_id;
        this.country = country;
        this.ip = ip;

        Error error = new Error();
        error.setLevel("LOG_MSG");
        // For manufacturer "acme", model "Z2" and msg "sync failed", the message becomes "Acme Z2
        // sync failed".
        error.setMessage(getDeviceName() + " " + msg);
        this.error = error;
    }

    /**
     * Arguments arrive in a different order than the constructor takes them: namespace comes first
     * here, and versionCode is stored as version.
     */
    public static RemoteLogRequest newInstance(String namespace, String userId, String country, String ip, String versionCode, String msg) {
        return new RemoteLogRequest(null, userId, country, ip, namespace, versionCode, msg);
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getSystem_id() {
        return system_id;
    }

    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns "" for null or empty input and returns s untouched when its first char is already
     * upper case; otherwise it upper-cases only that first char, so "acme" becomes "Acme".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-blind prefix check keeps the manufacturer from being repeated: manufacturer
        // "acme" with model "acme X1" gives "Acme X1", while model "Z2" gives "Acme Z2".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
}
