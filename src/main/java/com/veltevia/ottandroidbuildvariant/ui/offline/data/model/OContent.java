/*
 * Room entity for the contents table, with one row per id; Room reads and writes each column
 * through the matching getter and setter pair. The content object is kept as text in
 * content_model, and the two @Ignore methods derive values from it instead of storing them.
 * getContent hands the whole row to CommonUtilsOld.parseOfflineContent, and getDuration calls
 * getContent, so each duration lookup parses the model again.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;

/**
 * One downloaded content: its id, title, stream url (the download key), the content as JSON, the
 * selected episode as JSON, the quality and the last known download percentage.
 */
@Entity(tableName = "contents")
public class OContent {
    /**
     * Starts empty so a freshly built row already has a value for the non-null key.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    private String id = "";

    @ColumnInfo(name = "title")
    private String title;

    /**
     * The Java name is url but the column is named key, so queries must use key.
     */
    @ColumnInfo(name = "key")
    private String url;

    @ColumnInfo(name = "content_model")
    private String contentModel;

    @ColumnInfo(name = "episode_key")
    private String episodeKey;

    @ColumnInfo(name = "quality")
    private int quality;

    /**
     * A primitive int, so it reads 0 until a progress value is set, never null.
     */
    @ColumnInfo(name = "downloaded_percentage")
    private int downloadedPercentage;

    /**
     * Stored in the is_selected column even though the accessors call it downloaded; queries must
     * use the column name.
     */
    @ColumnInfo(name = "is_selected")
    private boolean downloaded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentModel() {
        return contentModel;
    }

    public void setContentModel(String contentModel) {
        this.contentModel = contentModel;
    }

    public String getEpisodeKey() {
        return episodeKey;
    }

    public void setEpisodeKey(String episodeKey) {
        this.episodeKey = episodeKey;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getDownloadedPercentage() {
        return downloadedPercentage;
    }

    public void setDownloadedPercentage(int downloadedPercentage) {
        this.downloadedPercentage = downloadedPercentage;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /** The stored content model, parsed. */
    @Ignore
    public Content getContent() {
        // Nothing is cached here: every call runs the parse on the current contentModel, so a
        // setContentModel change shows up on the next call.
        return CommonUtilsOld.parseOfflineContent(this);
    }

    /** The duration of the stored content model, in seconds as text. */
    @Ignore
    public String getDuration() {
        // A null result from getContent gives a null duration instead of a NullPointerException.
        Content content = getContent();
        return content == null ? null : content.getDuration();
    }
}
