/*
 * Maps OContent objects to and from rows of the SQLite table `contents` through Room. The
 * constructor builds the prepared INSERT, UPDATE and DELETE statements once, and every later call
 * on the same database reuses them. Each write method wraps its statement in its own transaction.
 * The three reads build a RoomSQLiteQuery, and the private query helper turns the cursor rows back
 * into objects. bindContent fixes the order of the eight parameters shared by the insert and the
 * update, so their column lists must stay in the same order.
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

import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  // Every adapter, shared statement, transaction and query in this class runs on this database.
  public final RoomDatabase database;

  // With INSERT OR ABORT, a row that breaks a table constraint fails with an exception, and insert
  // then rolls back its transaction.
  public final EntityInsertionAdapter insertionAdapter;

  // Binds only the id, so the delete matches on `id` alone and ignores the other fields.
  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  // The id is bound twice: as parameter 1 in the SET list and as parameter 9 in the WHERE clause.
  // Both take the same getId value, so an update can never move a row to a new id.
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  // Compiled once and handed out through acquire/release, so repeated deleteAll calls share one
  // statement.
  public final SharedSQLiteStatement deleteAllStatement;

  public ContentDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<OContent>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contents` (`id`,`title`,`key`,`content_model`,`episode_key`,`quality`,`downloaded_percentage`,`is_selected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OContent value) {
        bindContent(stmt, value);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OContent>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contents` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OContent value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an object with
        // no id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OContent>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contents` SET `id` = ?,`title` = ?,`key` = ?,`content_model` = ?,`episode_key` = ?,`quality` = ?,`downloaded_percentage` = ?,`is_selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OContent value) {
        bindContent(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete  from contents";
        return _query;
      }
    };
  }

  // Fills parameters 1 to 8 in the column order of the INSERT and of the UPDATE's SET list. Null
  // strings bind as NULL. Column 3, `key`, takes getUrl. The boolean isDownloaded is stored in
  // `is_selected` as an integer: true binds 1, false binds 0.
  static void bindContent(SupportSQLiteStatement stmt, OContent value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUrl());
    }
    if (value.getContentModel() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getContentModel());
    }
    if (value.getEpisodeKey() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getEpisodeKey());
    }
    stmt.bindLong(6, value.getQuality());
    stmt.bindLong(7, value.getDownloadedPercentage());
    final int _tmp = value.isDownloaded() ? 1 : 0;
    stmt.bindLong(8, _tmp);
  }

  // The entity needs no type converters, so this list is empty.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OContent content) {
    database.assertNotSuspendingTransaction();
    // The commit depends on setTransactionSuccessful. If insert throws, that call is skipped and
    // endTransaction in the finally block rolls the row back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(content);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final OContent content) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle reports how many rows it changed, but the count is dropped, so an id with no
      // matching row changes nothing and raises no error.
      updateAdapter.handle(content);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final OContent content) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(content);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally block, so
    // it goes back to the shared slot even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<OContent> getAll() {
    final String _sql = "select * from `contents`";
    // The query takes no arguments. query releases it, so it must not be used again afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement, false);
  }

  @Override
  public OContent findById(final String id) {
    final String _sql = "select * from `contents` where  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL matches no row, so a null id yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // firstOnly stops mapping after one row, and the ternary maps an empty result to null.
    final List<OContent> _result = query(_statement, true);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public OContent findByKey(final String key) {
    // The `key` column is the one that query reads back through setUrl.
    final String _sql = "select * from contents where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final List<OContent> _result = query(_statement, true);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Runs the statement, finds each column by name, and builds one OContent per row. The cursor is
  // closed and the statement released in the finally block, which is why the callers never release
  // it themselves.
  private List<OContent> query(final RoomSQLiteQuery _statement, final boolean firstOnly) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, so a schema without one of these
      // eight columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_model");
      final int _cursorIndexOfEpisodeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_key");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_percentage");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      // Capacity comes from the full row count, even though firstOnly adds at most one item.
      final List<OContent> _result = new ArrayList<OContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OContent _item = new OContent();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setContentModel(_cursor.isNull(_cursorIndexOfContentModel) ? null : _cursor.getString(_cursorIndexOfContentModel));
        _item.setEpisodeKey(_cursor.isNull(_cursorIndexOfEpisodeKey) ? null : _cursor.getString(_cursorIndexOfEpisodeKey));
        _item.setQuality(_cursor.getInt(_cursorIndexOfQuality));
        _item.setDownloadedPercentage(_cursor.getInt(_cursorIndexOfDownloadedPercentage));
        // The stored integer maps back to a boolean: any non-zero value gives true, and 0 gives
        // false, which mirrors bindContent's 1/0.
        final int _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
        _item.setDownloaded(_tmp != 0);
        _result.add(_item);
        // Breaking here leaves any later rows unread and goes straight to the finally block.
        if (firstOnly) {
          break;
        }
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
