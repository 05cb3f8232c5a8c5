/*
 * Request body describing an anonymous client, written by Gson under the snake_case keys given in
 * the annotations. The static factory takes only the client id and gives the other four fields the
 * same constants on every call. Each setter can change a field afterwards.
 */
package com.veltevia.ottandroidbuildvariant.login.model;

import com.google.gson.annotations.SerializedName;

public class AnonymousRqBody {

    /**
     * The JSON keys come from these annotations, so renaming a Java field leaves the wire format
     * unchanged, while editing an annotation changes it.
     */
    @SerializedName("anonymous_id")
    private String anonymousId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("client_type")
    private String clientType;
    @SerializedName("authentication_type")
    private String authenticationType;
    @SerializedName("client_id")
    private String clientId;

    /**
     * Only the anonymous id is set here, and the other four fields stay null until their setters
     * run.
     */
    public AnonymousRqBody(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    /**
     * Example: a call with client id "abc" gives anonymous_id bioscope_anonymous, client_type
     * android, authentication_type anonymous, channel bioscope and client_id abc. A null client id
     * is kept as null.
     */
    public static AnonymousRqBody getAnonymousRequestBody(String clientId) {
        AnonymousRqBody body = new AnonymousRqBody("bioscope_anonymous");
        body.setClientType("android");
        body.setAuthenticationType("anonymous");
        body.setClientId(clientId);
        body.setChannel("bioscope");
        return body;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    @Override
    public String toString() {
        // The text labels each field with its JSON key, so logged output lines up with the
        // serialized body, and it includes all five fields.
        return "AnonymousRqBody{" +
                "anonymous_id = '" + anonymousId + '\'' +
                ",channel = '" + channel + '\'' +
                ",client_type = '" + clientType + '\'' +
                ",authentication_type = '" + authenticationType + '\'' +
                ",client_id = '" + clientId + '\'' +
                "}";
    }
}
