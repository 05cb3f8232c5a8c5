package com.veltevia.ottandroidbuildvariant.ui.offline.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A serial (a multipart content) of the offline database, keyed by its id. */
@Entity(tableName = "serials")
public class Serial {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "serial_id")
    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
