/*
 * Implements the app's Room database with three tables: video_data, offline_video_data and
 * reminder_notification_data. createOpenHelper wraps a RoomOpenHelper, whose delegate creates,
 * drops and validates these tables for schema version 3 and records an identity hash in
 * room_master_table. The open helper itself comes from the configuration's factory. The
 * invalidation tracker watches the same three tables, clearAllTables empties them in one
 * transaction, and each DAO accessor lazily creates a single instance per database object.
 */
package com.veltevia.bioscope.persistent_data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.veltevia.bioscope.persistent_data.dao.OfflineContentDao;
import com.veltevia.bioscope.persistent_data.dao.OfflineContentDaoImpl;
import com.veltevia.bioscope.persistent_data.dao.ReminderDao;
import com.veltevia.bioscope.persistent_data.dao.ReminderDaoImpl;
import com.veltevia.bioscope.persistent_data.dao.VideoDataDao;
import com.veltevia.bioscope.persistent_data.dao.VideoDataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // The DAO fields are volatile so the unsynchronized first read in each accessor sees a fully
  // constructed instance.
  private volatile VideoDataDao _videoDataDao;

  private volatile OfflineContentDao _offlineContentDao;

  private volatile ReminderDao _reminderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version given to RoomOpenHelper. The helper uses it together with the stored
    // identity hash to choose between creating, migrating or validating. The two strings after the
    // delegate are the hashes it compares against the master table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Boolean-like and numeric fields are INTEGER NOT NULL. Quality strings are nullable TEXT,
        // and video_id alone is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_data` (`video_id` TEXT NOT NULL, `previous_video_position` INTEGER NOT NULL, `previous_video_quality` TEXT, `current_video_quality` TEXT, `is_data_saver_enabled` INTEGER NOT NULL, `is_gesture_enabled` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        // Only id, quality, is_episode, downloaded_percentage and the two download flags are NOT
        // NULL. Models, dates, path and size may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_video_data` (`id` TEXT NOT NULL, `title` TEXT, `content_model` TEXT, `selected_episode_model` TEXT, `url` TEXT, `quality` INTEGER NOT NULL, `size` REAL, `is_episode` INTEGER NOT NULL, `serial_id` TEXT, `path` TEXT, `downloaded_percentage` INTEGER NOT NULL, `is_download_only_wifi` INTEGER NOT NULL, `is_download_pause` INTEGER NOT NULL, `expire_date` TEXT, `created_date` TEXT, `updated_date` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_notification_data` (`bongo_id` TEXT NOT NULL, `content_type` TEXT, `channel_slug` TEXT, `title` TEXT, `is_reminder_set` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `reminder_time_in_millis` INTEGER NOT NULL, PRIMARY KEY(`bongo_id`))");
        // room_master_table holds one row, id 42, with the identity hash. This value must equal
        // the hash passed to RoomOpenHelper so a later open recognizes the same schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2aa12e55f29214f2632cfd29fa61539e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping is used when data may be discarded instead of migrated. Registered callbacks
        // are told afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `video_data`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_video_data`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder_notification_data`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialized before the callbacks run, so
        // user onOpen callbacks see a ready database.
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
        // Full-text sync triggers are dropped before a migration so it runs without them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is described by its expected columns and compared with TableInfo.read of the
        // real table. The first mismatch returns an invalid result whose message lists both sides.
        // Column arguments are name, type, notNull, primary-key position and default. For example,
        // video_id is notNull with key position 1, while previous_video_quality is nullable with
        // position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVideoData = new HashMap<String, TableInfo.Column>(6);
        _columnsVideoData.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoData.put("previous_video_position", new TableInfo.Column("previous_video_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoData.put("previous_video_quality", new TableInfo.Column("previous_video_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoData.put("current_video_quality", new TableInfo.Column("current_video_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoData.put("is_data_saver_enabled", new TableInfo.Column("is_data_saver_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoData.put("is_gesture_enabled", new TableInfo.Column("is_gesture_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets declare that the table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoData = new TableInfo("video_data", _columnsVideoData, _foreignKeysVideoData, _indicesVideoData);
        final TableInfo _existingVideoData = TableInfo.read(_db, "video_data");
        if (! _infoVideoData.equals(_existingVideoData)) {
          return new RoomOpenHelper.ValidationResult(false, "video_data(com.veltevia.bioscope.persistent_data.model.VideoData).\n"
                  + " Expected:\n" + _infoVideoData + "\n"
                  + " Found:\n" + _existingVideoData);
        }
        // The capacity of 16 matches the 16 columns declared in the CREATE statement for
        // offline_video_data.
        final HashMap<String, TableInfo.Column> _columnsOfflineVideoData = new HashMap<String, TableInfo.Column>(16);
        _columnsOfflineVideoData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("content_model", new TableInfo.Column("content_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("selected_episode_model", new TableInfo.Column("selected_episode_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("size", new TableInfo.Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("is_episode", new TableInfo.Column("is_episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("downloaded_percentage", new TableInfo.Column("downloaded_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("is_download_only_wifi", new TableInfo.Column("is_download_only_wifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("is_download_pause", new TableInfo.Column("is_download_pause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("expire_date", new TableInfo.Column("expire_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideoData.put("updated_date", new TableInfo.Column("updated_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineVideoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineVideoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineVideoData = new TableInfo("offline_video_data", _columnsOfflineVideoData, _foreignKeysOfflineVideoData, _indicesOfflineVideoData);
        final TableInfo _existingOfflineVideoData = TableInfo.read(_db, "offline_video_data");
        // The message names the table and the model class it maps, followed by the expected and
        // found schemas.
        if (! _infoOfflineVideoData.equals(_existingOfflineVideoData)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_video_data(com.veltevia.bioscope.persistent_data.model.OContent).\n"
                  + " Expected:\n" + _infoOfflineVideoData + "\n"
                  + " Found:\n" + _existingOfflineVideoData);
        }
        // The capacity of 7 matches the seven columns of reminder_notification_data, keyed by
        // bongo_id.
        final HashMap<String, TableInfo.Column> _columnsReminderNotificationData = new HashMap<String, TableInfo.Column>(7);
        _columnsReminderNotificationData.put("bongo_id", new TableInfo.Column("bongo_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("channel_slug", new TableInfo.Column("channel_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("is_reminder_set", new TableInfo.Column("is_reminder_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderNotificationData.put("reminder_time_in_millis", new TableInfo.Column("reminder_time_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderNotificationData = new TableInfo("reminder_notification_data", _columnsReminderNotificationData, _foreignKeysReminderNotificationData, _indicesReminderNotificationData);
        final TableInfo _existingReminderNotificationData = TableInfo.read(_db, "reminder_notification_data");
        if (! _infoReminderNotificationData.equals(_existingReminderNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder_notification_data(com.veltevia.bioscope.persistent_data.model.ReminderNotificationData).\n"
                  + " Expected:\n" + _infoReminderNotificationData + "\n"
                  + " Found:\n" + _existingReminderNotificationData);
        }
        // All three tables matched their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2aa12e55f29214f2632cfd29fa61539e", "6761a50d3fd0c39aea6c08d5065083b5");
    // The open callback is attached to a helper configuration that uses the database name from the
    // Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from whichever factory the Room configuration carries.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the three named tables are
    // tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_data","offline_video_data","reminder_notification_data");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables end up empty or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_data`");
      _db.execSQL("DELETE FROM `offline_video_data`");
      _db.execSQL("DELETE FROM `reminder_notification_data`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a delete throws. The WAL checkpoint then writes the
      // changes into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so shrinking the file is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDataDao videoDataDao() {
    // Double-checked locking: the fast path returns the existing DAO without locking. The
    // synchronized block on this ensures that concurrent first calls build only one
    // VideoDataDaoImpl.
    if (_videoDataDao != null) {
      return _videoDataDao;
    } else {
      synchronized(this) {
        if(_videoDataDao == null) {
          _videoDataDao = new VideoDataDaoImpl(this);
        }
        return _videoDataDao;
      }
    }
  }

  @Override
  public OfflineContentDao offlineContentDao() {
    // Same lazy single-instance pattern, here for the offline content DAO used by the player
    // activity.
    if (_offlineContentDao != null) {
      return _offlineContentDao;
    } else {
      synchronized(this) {
        if(_offlineContentDao == null) {
          _offlineContentDao = new OfflineContentDaoImpl(this);
        }
        return _offlineContentDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // Same pattern for the reminder DAO, sharing the lock on this with the other two accessors.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }
}
