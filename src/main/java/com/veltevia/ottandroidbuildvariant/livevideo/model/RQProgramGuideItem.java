/*
 * Holds a service name and event id for a program guide request body. Gson maps the fields to the
 * JSON keys serviceName and eventId, and @Expose keeps both fields when Gson is set to serialize
 * only exposed fields.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RQProgramGuideItem {
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("eventId")
    @Expose
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
