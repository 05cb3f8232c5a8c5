/*
 * Declares the two reminder operations on reminder_notification_data: write a row keyed by
 * bongoId, and read one row back by that key.
 */
package com.veltevia.ottandroidbuildvariant.home.persistent_data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veltevia.ottandroidbuildvariant.home.persistent_data.model.ReminderNotificationData;

/**
 * Both methods block the caller; HomeDbController lets them run on the main thread.
 */
@Dao
public interface ReminderNotificationDao {
    /**
     * A reminder set again for the same content replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReminderNotificationData data);

    /**
     * Returns null when no reminder is stored for the id.
     */
    @Query("SELECT * FROM reminder_notification_data WHERE bongoId = :bongoId")
    ReminderNotificationData getByBongoId(String bongoId);
}
