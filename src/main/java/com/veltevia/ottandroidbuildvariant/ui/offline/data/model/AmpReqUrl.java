/*
 * Room entity for the amp_ads_stat table. Each row is keyed by a non-null text id and also holds a
 * request address and an integer retry count, all read and written through plain getters and
 * setters.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A failed ad-tracking request kept for a retry: url holds its time stamp (the key), title the
 * tracking address and status the number of retries.
 */
@Entity(tableName = "amp_ads_stat")
public class AmpReqUrl {
    /**
     * Starts as an empty string so a new object already has a value for the non-null primary key
     * before setUrl is called.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    private String url = "";

    @ColumnInfo(name = "req_url")
    private String title;

    /**
     * Boxed Integer, so this column can hold null and callers that unbox it must allow for that.
     */
    @ColumnInfo(name = "retry_count")
    private Integer status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
