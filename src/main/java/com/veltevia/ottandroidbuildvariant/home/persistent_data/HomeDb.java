/*
 * Declares the Room database holding only the reminder_notification_data table, at schema version
 * 1, with no exported schema file.
 */
package com.veltevia.ottandroidbuildvariant.home.persistent_data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.veltevia.ottandroidbuildvariant.home.persistent_data.dao.ReminderNotificationDao;
import com.veltevia.ottandroidbuildvariant.home.persistent_data.model.ReminderNotificationData;

/**
 * Room database of the home screen: the content reminders the user has set.
 */
@Database(entities = {ReminderNotificationData.class}, version = 1, exportSchema = false)
public abstract class HomeDb extends RoomDatabase {
    // The implementation creates this DAO once and returns that same instance afterwards.
    public abstract ReminderNotificationDao getReminderNotificationDao();
}
