/*
 * Maps one row of the reminder_notification_data table, keyed by bongoId, holding a content item's
 * type, channel slug, title, premium flag, whether a reminder is on, and its publish time. Room
 * reads and writes the public fields directly; the getters and setters expose the same fields to
 * the rest of the app.
 */
package com.veltevia.ottandroidbuildvariant.home.persistent_data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * This class is used as Room Entity
 * This class contains the data structure required for Reminder
 */
@Entity(tableName = "reminder_notification_data")
public class ReminderNotificationData {

    /**
     * The primary key: saving a second row with the same bongoId takes the place of the first
     * under a replace strategy, and fails otherwise; the key must never be null.
     */
    @PrimaryKey
    @NonNull
    public String bongoId;
    public String contentType;
    public String channelSlug;
    public String title;
    public boolean isReminderSet;
    public boolean isPremium;
    /**
     * Publish time as milliseconds in a long; 0 is the default when never set.
     */
    public long publishTimeInMillis;

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getChannelSlug() {
        return channelSlug;
    }

    public void setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReminderSet() {
        return isReminderSet;
    }

    public void setReminderSet(boolean reminderSet) {
        isReminderSet = reminderSet;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public long getPublishTimeInMillis() {
        return publishTimeInMillis;
    }

    public void setPublishTimeInMillis(long publishTimeInMillis) {
        this.publishTimeInMillis = publishTimeInMillis;
    }

    /**
     * Lists every field in declaration order; for logging only, since Room does not use it.
     */
    @Override
    public String toString() {
        return "ReminderNotificationData{" +
                "bongoId='" + bongoId + '\'' +
                ", contentType='" + contentType + '\'' +
                ", channelSlug='" + channelSlug + '\'' +
                ", title='" + title + '\'' +
                ", isReminderSet=" + isReminderSet +
                ", isPremium=" + isPremium +
                ", publishTimeInMillis=" + publishTimeInMillis +
                '}';
    }
}
