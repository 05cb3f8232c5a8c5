/*
 * Gson data model holding the mpd, hls and mp4 addresses of one item; a key missing from the JSON
 * leaves its field null.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.SerializedName;

public class Urls {

    @SerializedName("mpd")
    private String mpd;

    @SerializedName("hls")
    private String hls;

    @SerializedName("mp4")
    private String mp4;

    public String getHls() {
        return hls;
    }

    public String getMp4() {
        return mp4;
    }

    public String getMpd() {
        return mpd;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setMpd(String mpd) {
        this.mpd = mpd;
    }

    /**
     * Wraps each value in single quotes, so a missing address prints as 'null' with the quotes.
     */
    @Override
    public String toString() {
        return "Urls{" +
                "mpd='" + mpd + '\'' +
                ", hls='" + hls + '\'' +
                ", mp4='" + mp4 + '\'' +
                '}';
    }
}
