/*
 * Concrete Room database, schema version 2, with two tables of the same shape: contents, keyed by
 * id, and serials, keyed by serial_id with id as a required but non-key column. createOpenHelper
 * hands RoomOpenHelper a delegate that creates, drops and checks both tables and relays lifecycle
 * events to registered callbacks. Writes to either table reach the invalidation tracker's
 * observers, clearAllTables empties both in one transaction, and contentDao hands out one lazily
 * built DAO tied to this database.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.ContentDao;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.ContentDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // Holds the single ContentDao for this database; volatile because contentDao reads it without
  // taking the lock.
  private volatile ContentDao _contentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 here and the two hashes at the end of this call are what RoomOpenHelper checks
    // against the file's stored version and room_master_table row to pick creation, migration or
    // validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`id` TEXT NOT NULL, `title` TEXT, `key` TEXT, `content_model` TEXT, `episode_key` TEXT, `quality` INTEGER NOT NULL, `downloaded_percentage` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike contents, serials is keyed by serial_id; id is NOT NULL but not unique, so
        // several rows may carry the same id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `serials` (`serial_id` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT, `key` TEXT, `content_model` TEXT, `episode_key` TEXT, `quality` INTEGER NOT NULL, `downloaded_percentage` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`serial_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row is the identity hash Room reads back on later opens; it must equal the first
        // hash passed to RoomOpenHelper or opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e896cad21e3abc66dcb7b80cad2c502')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both entity tables go before callbacks hear of the destructive migration;
        // room_master_table is left for createAllTables to overwrite.
        db.execSQL("DROP TABLE IF EXISTS `contents`");
        db.execSQL("DROP TABLE IF EXISTS `serials`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Storing the database and starting the invalidation tracker come before user callbacks,
        // so a callback that queries or observes tables works on an initialised database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room invokes this before running migrations; no post-migration work is needed, so
        // onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected contents layout: only id is in the key, and quality, downloaded_percentage and
        // is_selected are NOT NULL as in the CREATE statement; the capacity 8 equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnscontents = new HashMap<String, TableInfo.Column>(8);
        _columnscontents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("content_model", new TableInfo.Column("content_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("episode_key", new TableInfo.Column("episode_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("downloaded_percentage", new TableInfo.Column("downloaded_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscontents.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscontents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescontents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocontents = new TableInfo("contents", _columnscontents, _foreignKeyscontents, _indicescontents);
        final TableInfo _existingcontents = TableInfo.read(db, "contents");
        // A mismatch returns at once with both layouts in the message; Room treats an invalid
        // result as a fatal schema error.
        if (!_infocontents.equals(_existingcontents)) {
          return new RoomOpenHelper.ValidationResult(false, "contents(" + "contents" + ").\n"
                  + " Expected:\n" + _infocontents + "\n"
                  + " Found:\n" + _existingcontents);
        }
        // serials is checked only after contents passed, so a failure message names just the first
        // table that differs.
        final HashMap<String, TableInfo.Column> _columnsserials = new HashMap<String, TableInfo.Column>(9);
        // Here serial_id has key position 1 and id has position 0 with notNull true, matching the
        // NOT NULL id that is not part of the key.
        _columnsserials.put("serial_id", new TableInfo.Column("serial_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("content_model", new TableInfo.Column("content_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("episode_key", new TableInfo.Column("episode_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("downloaded_percentage", new TableInfo.Column("downloaded_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsserials.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysserials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesserials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoserials = new TableInfo("serials", _columnsserials, _foreignKeysserials, _indicesserials);
        final TableInfo _existingserials = TableInfo.read(db, "serials");
        if (!_infoserials.equals(_existingserials)) {
          return new RoomOpenHelper.ValidationResult(false, "serials(" + "serials" + ").\n"
                  + " Expected:\n" + _infoserials + "\n"
                  + " Found:\n" + _existingserials);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0e896cad21e3abc66dcb7b80cad2c502", "8893630d78cd870267c12b3d9910f159");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder's configuration creates the real helper; the callback above
    // runs each time that helper opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered for contents or serials are notified when either table is written
    // through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contents", "serials");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk work, so this assertion throws on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both DELETEs share one transaction: if the second throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the first as well.
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `serials`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies changes into the main file, and
      // VACUUM shrinks it unless an outer transaction is still open, where SQLite would reject it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Type converters are recorded per DAO class so Room can check them against the converters
    // supplied to the builder.
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ContentDao contentDao() {
    // Double-checked locking: the lock-free read is the fast path, and the repeated null test
    // inside the lock keeps two racing threads from building two DAOs.
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }
}
