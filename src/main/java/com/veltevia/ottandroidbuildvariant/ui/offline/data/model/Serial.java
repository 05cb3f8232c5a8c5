package com.veltevia.ottandroidbuildvariant.ui.offline.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A serial (a multipart content) of the offline database, keyed by its serial id. Its rows carry
 * the columns of a downloaded content.
 */
@Entity(tableName = "serials")
public class Serial extends OContent {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "serial_id")
    private String serialId = "";

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
}
