/*
 * Gson maps the snake_case JSON keys onto the public fields, and each getter returns its field as
 * stored.
 */
package com.veltevia.bioscope.profile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the earlier watch history: the content's id and type ("episode" or another), its
 * title, its cast line and whether it is premium.
 */
public class ContentItem {

    @SerializedName("content_id")
    public String contentId;
    /**
     * Kept as raw text; nothing here limits it to known values, so any comparison happens where it
     * is read.
     */
    @SerializedName("content_type")
    public String contentType;
    @SerializedName("title")
    public String title;
    @SerializedName("cast_name")
    public String castName;
    /**
     * A primitive, so when is_premium is missing or null Gson leaves it at false.
     */
    @SerializedName("is_premium")
    public boolean isPremium;

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getCastName() {
        return castName;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
