/*
 * Concrete Room database holding a single table, amp_ads_stat, whose rows have a text id plus
 * req_url and retry_count columns. createOpenHelper gives RoomOpenHelper a delegate that creates,
 * drops and validates that table and relays open, create and destructive-migration events to
 * registered callbacks. The invalidation tracker watches the same table, clearAllTables empties
 * it, and ampStatRequestDao lazily builds the one DAO bound to this database.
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

import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.AmpStatRequestDao;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.AmpStatRequestDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmpAnalyticsDb_Impl extends AmpAnalyticsDb {
  // Cached DAO, null until the first ampStatRequestDao call; volatile so a thread reading it
  // outside the lock sees a fully built object.
  private volatile AmpStatRequestDao _ampStatRequestDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1 here and the two hashes at the end of this call are what RoomOpenHelper
    // compares with the file to decide between creating, migrating or validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is the non-null text primary key while req_url and retry_count accept NULL;
        // onValidateSchema expects exactly these types, nullability and key positions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amp_ads_stat` (`id` TEXT NOT NULL, `req_url` TEXT, `retry_count` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so recreating the schema overwrites the stored
        // identity hash; it must equal the first hash passed to RoomOpenHelper or later opens
        // fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b467e118d34153fd2adf4cb3b200464')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity table is dropped, room_master_table stays; callbacks learn of the
        // destructive migration after the drop.
        db.execSQL("DROP TABLE IF EXISTS `amp_ads_stat`");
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected layout: id is NOT NULL with primary key position 1, the other two columns are
        // nullable with position 0, meaning outside the key; no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsampadsstat = new HashMap<String, TableInfo.Column>(3);
        _columnsampadsstat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsampadsstat.put("req_url", new TableInfo.Column("req_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsampadsstat.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysampadsstat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesampadsstat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoampadsstat = new TableInfo("amp_ads_stat", _columnsampadsstat, _foreignKeysampadsstat, _indicesampadsstat);
        final TableInfo _existingampadsstat = TableInfo.read(db, "amp_ads_stat");
        // TableInfo.read reflects the file on disk; any difference, such as retry_count turned NOT
        // NULL, yields an invalid result listing both layouts, and Room refuses to open.
        if (!_infoampadsstat.equals(_existingampadsstat)) {
          return new RoomOpenHelper.ValidationResult(false, "amp_ads_stat(" + "amp_ads_stat" + ").\n"
                  + " Expected:\n" + _infoampadsstat + "\n"
                  + " Found:\n" + _existingampadsstat);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b467e118d34153fd2adf4cb3b200464", "a3a4d4c760df12540e701a7471648a79");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only amp_ads_stat is observed; there are no views or shadow tables, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "amp_ads_stat");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `amp_ads_stat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint first writes pending changes into the main file; VACUUM runs only
      // when no outer transaction is open, because SQLite rejects it inside one.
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
    _typeConvertersMap.put(AmpStatRequestDao.class, AmpStatRequestDao_Impl.getRequiredConverters());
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
  public AmpStatRequestDao ampStatRequestDao() {
    // Double-checked locking: the lock-free read serves the common case, and the second null test
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_ampStatRequestDao != null) {
      return _ampStatRequestDao;
    } else {
      synchronized(this) {
        if(_ampStatRequestDao == null) {
          _ampStatRequestDao = new AmpStatRequestDao_Impl(this);
        }
        return _ampStatRequestDao;
      }
    }
  }
}
