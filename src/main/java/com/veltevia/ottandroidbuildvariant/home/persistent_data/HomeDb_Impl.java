/*
 * Implements HomeDb on Room: an open helper that creates, validates and drops the
 * reminder_notification_data table, an invalidation tracker over that table, a clear-all routine
 * and a lazily made DAO. On open, RoomOpenHelper calls createAllTables and onCreate for a new file
 * or onValidateSchema for an existing one, and onOpen then stores the connection and starts
 * tracking. The version 1 here matches the @Database annotation, and the hash written in
 * createAllTables matches those passed to RoomOpenHelper, so a schema change has to update them
 * together.
 */
package com.veltevia.ottandroidbuildvariant.home.persistent_data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.veltevia.ottandroidbuildvariant.home.persistent_data.dao.ReminderNotificationDao;
import com.veltevia.ottandroidbuildvariant.home.persistent_data.dao.ReminderNotificationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDb_Impl extends HomeDb {
  // volatile so that a DAO stored inside the synchronized block is seen fully built by threads
  // that read it without the lock.
  private volatile ReminderNotificationDao _reminderNotificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the stored identity hash with the two hash arguments (current and
    // legacy) and uses the delegate's version to choose between creating, validating and
    // migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // bongoId is the NOT NULL primary key, so a second row with the same id conflicts; the two
        // booleans and the time are INTEGER, and the other columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_notification_data` (`bongoId` TEXT NOT NULL, `contentType` TEXT, `channelSlug` TEXT, `title` TEXT, `isReminderSet` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `publishTimeInMillis` INTEGER NOT NULL, PRIMARY KEY(`bongoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '798e27bcdbbff78b61ab10dcc971d1f3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; registered callbacks then hear of the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `reminder_notification_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Passes first creation on to any RoomDatabase.Callback added to the builder; the null
        // check covers a builder with none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up and the callbacks run, so both
        // already see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before a migration runs; this schema declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: 7 columns, with bongoId the sole primary-key column (position 1),
        // bongoId plus the three numeric columns NOT NULL, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsReminderNotificationData = new HashMap<String, TableInfo.Column>(7);
        _columnsReminderNotificationData.put("bongoId", new TableInfo.Column("bongoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("channelSlug", new TableInfo.Column("channelSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("isReminderSet", new TableInfo.Column("isReminderSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("publishTimeInMillis", new TableInfo.Column("publishTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderNotificationData = new TableInfo("reminder_notification_data", _columnsReminderNotificationData, _foreignKeysReminderNotificationData, _indicesReminderNotificationData);
        final TableInfo _existingReminderNotificationData = TableInfo.read(_db, "reminder_notification_data");
        // Any difference, such as an extra column or a changed type or nullability, fails
        // validation, and RoomOpenHelper then throws with this expected-versus-found text.
        if (! _infoReminderNotificationData.equals(_existingReminderNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder_notification_data(com.veltevia.ottandroidbuildvariant.home.persistent_data.model.ReminderNotificationData).\n"
                  + " Expected:\n" + _infoReminderNotificationData + "\n"
                  + " Found:\n" + _existingReminderNotificationData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "798e27bcdbbff78b61ab10dcc971d1f3", "798e27bcdbbff78b61ab10dcc971d1f3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminder_notification_data");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction; the checkpoint and VACUUM wait until after
      // endTransaction, because SQLite will not VACUUM inside a transaction.
      _db.execSQL("DELETE FROM `reminder_notification_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM compacts it;
      // the cursor is closed at once because no result is read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If an outer transaction is still open on this connection, VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReminderNotificationDao getReminderNotificationDao() {
    // Double-checked creation: after the first call the unlocked read returns at once, and the
    // re-check under the lock stops two threads from each making a DAO.
    if (_reminderNotificationDao != null) {
      return _reminderNotificationDao;
    } else {
      synchronized(this) {
        if(_reminderNotificationDao == null) {
          _reminderNotificationDao = new ReminderNotificationDao_Impl(this);
        }
        return _reminderNotificationDao;
      }
    }
  }
}
