/*
 * Room DAO for the amp_ads_stat table, which stores request URLs with a retry count. The
 * constructor prepares one compiled adapter per write kind. insert, update and delete each wrap
 * their adapter in a transaction, while findByUrl and getAll run queries and map cursor rows back.
 * AmpReqUrl fields map crosswise: url to the id column, title to req_url and status to
 * retry_count, in both writes and reads.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.AmpReqUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmpStatRequestDao_Impl implements AmpStatRequestDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public AmpStatRequestDao_Impl(RoomDatabase database) {
    this.database = database;
    // INSERT OR IGNORE skips a second insert with an existing id without error, so the stored
    // retry_count is kept.
    this.insertionAdapter = new EntityInsertionAdapter<AmpReqUrl>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `amp_ads_stat` (`id`,`req_url`,`retry_count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmpReqUrl value) {
        // Placeholder 1 is id, filled from url, and a null getter binds SQL NULL.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
      }
    };
    // Deletion matches only on id, so only the url field of the passed object matters.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AmpReqUrl>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `amp_ads_stat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmpReqUrl value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AmpReqUrl>(database) {
      @Override
      public String createQuery() {
        // The new id (placeholder 1) and the WHERE id (placeholder 4) both come from url, so the
        // key never changes. OR ABORT makes a constraint violation fail this statement.
        return "UPDATE OR ABORT `amp_ads_stat` SET `id` = ?,`req_url` = ?,`retry_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmpReqUrl value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    // Compiled once and reused, and it removes every row.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from amp_ads_stat";
        return _query;
      }
    };
  }

  // Empty because every column is bound and read as plain text or integer.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final AmpReqUrl AmpReqUrl) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the change back.
    try {
      updateAdapter.handle(AmpReqUrl);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final AmpReqUrl AmpReqUrl) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(AmpReqUrl);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final AmpReqUrl AmpReqUrl) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(AmpReqUrl);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public AmpReqUrl findByUrl(String url) {
    // The argument is compared with req_url, which maps to the entity's title, not its url.
    final String _sql = "select * from amp_ads_stat where req_url =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and since `= NULL` never matches in SQL, the method then returns
    // null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name so the mapping does not depend on column order, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "req_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      final AmpReqUrl _result;
      // Only the first row is read, and no rows gives null. If several rows share req_url, the
      // query does not fix which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new AmpReqUrl();
        final String _tmpUrl;
        // Reads use the same crosswise mapping as writes: a row (id "a", req_url "b", retry_count
        // 2) yields url "a", title "b", status 2.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfId);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setTitle(_tmpTitle);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          // retry_count stays nullable, so a NULL cell becomes a null Integer rather than 0.
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List getAll() {
    final String _sql = "select * from amp_ads_stat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "req_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      // The list is sized to the row count, and an empty table yields an empty list, never null.
      final List<AmpReqUrl> _result = new ArrayList<AmpReqUrl>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once.
      while(_cursor.moveToNext()) {
        final AmpReqUrl _item;
        _item = new AmpReqUrl();
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfId);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
