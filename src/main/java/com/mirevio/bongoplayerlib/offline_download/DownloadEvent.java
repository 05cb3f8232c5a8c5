/*
 * A plain holder for one download's id, title, quality, size and state, all kept as strings with
 * no checks; the fields are public and also have getters and setters, and toString prints all
 * five.
 */
package com.mirevio.bongoplayerlib.offline_download;

public class DownloadEvent {
    public String id;
    public String title;
    public String quality;
    public String size;
    public String state;

    /**
     * Arguments run id, title, quality, size, state; size comes before state.
     */
    public DownloadEvent(String id, String title, String quality,String size, String state) {
        this.id = id;
        this.title = title;
        this.quality = quality;
        this.size = size;
        this.state = state;
    }

    public DownloadEvent() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuality() {
        return quality;
    }

    public String getState() {
        return state;
    }

    public String getSize() {
        return size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "DownloadEvent{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", quality='" + quality + '\'' +
                ", size='" + size + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
