/*
 * Runs the reminder DAO against the RoomDatabase passed in. insert binds all seven fields of a
 * ReminderNotificationData into one INSERT OR REPLACE statement run inside a transaction.
 * getByBongoId binds the id into a pooled query and copies the first row onto a new object.
 * Neither may be called while a suspending transaction holds the database.
 */
package com.veltevia.ottandroidbuildvariant.home.persistent_data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veltevia.ottandroidbuildvariant.home.persistent_data.model.ReminderNotificationData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderNotificationDao_Impl implements ReminderNotificationDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ReminderNotificationData> insertionAdapter;

  public ReminderNotificationDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReminderNotificationData>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE removes an existing row with the same bongoId before writing, so each id
        // keeps at most one reminder.
        return "INSERT OR REPLACE INTO `reminder_notification_data` (`bongoId`,`contentType`,`channelSlug`,`title`,`isReminderSet`,`isPremium`,`publishTimeInMillis`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderNotificationData value) {
        // A null id is bound as NULL; the column is NOT NULL with no default, so SQLite aborts the
        // insert even under REPLACE.
        if (value.bongoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bongoId);
        }
        if (value.contentType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contentType);
        }
        if (value.channelSlug == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.channelSlug);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        // Booleans go in as 1 or 0; the read side treats any non-zero value as true.
        stmt.bindLong(5, value.isReminderSet ? 1 : 0);
        stmt.bindLong(6, value.isPremium ? 1 : 0);
        // Indexes 1 to 7 follow the column list in createQuery, so a new column needs the same
        // position in both.
        stmt.bindLong(7, value.publishTimeInMillis);
      }
    };
  }

  @Override
  public void insert(ReminderNotificationData data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the write back.
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ReminderNotificationData getByBongoId(String bongoId) {
    final String _sql = "SELECT * FROM reminder_notification_data WHERE bongoId = ?";
    // Borrows a pooled query with one argument slot; the release call in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and because NULL = NULL is never true in SQL, the lookup then returns
    // null.
    if (bongoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bongoId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A missing column throws here instead of a wrong field being read.
      final int _cursorIndexOfBongoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bongoId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSlug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsReminderSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminderSet");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfPublishTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTimeInMillis");
      final ReminderNotificationData _result;
      // bongoId is the primary key, so at most one row matches; no match gives null.
      if (_cursor.moveToFirst()) {
        _result = new ReminderNotificationData();
        _result.bongoId = _cursor.isNull(_cursorIndexOfBongoId) ? null : _cursor.getString(_cursorIndexOfBongoId);
        _result.contentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
        _result.channelSlug = _cursor.isNull(_cursorIndexOfChannelSlug) ? null : _cursor.getString(_cursorIndexOfChannelSlug);
        _result.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _result.isReminderSet = _cursor.getInt(_cursorIndexOfIsReminderSet) != 0;
        _result.isPremium = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
        _result.publishTimeInMillis = _cursor.getLong(_cursorIndexOfPublishTimeInMillis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
