/*
 * Gson model of one artist: bongoId, name and defaultName are filled from JSON keys of the same
 * names and read or replaced through getters and setters.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("defaultName")
    @Expose
    private String defaultName;
    @SerializedName("name")
    @Expose
    private String name;

    public String getBongoId() {
        return bongoId;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getName() {
        return name;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints name before defaultName, unlike the field order; a null field shows as null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "Artist{" +
                "bongoId='" + bongoId + '\'' +
                ", name='" + name + '\'' +
                ", defaultName='" + defaultName + '\'' +
                '}';
    }
}
