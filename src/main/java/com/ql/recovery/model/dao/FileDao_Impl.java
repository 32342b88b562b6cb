/*
 * Stores and reads FileWithType rows in the SQLite table fileWithType through Room. The
 * constructor builds four reusable statements on the shared RoomDatabase: an insert-or-replace, a
 * delete by id, an update by id and a delete of every row. The write methods run those statements
 * inside a transaction that commits only if no exception escapes. Each read acquires a pooled
 * query, binds the album name (and, for one lookup, the path), turns each cursor row column by
 * column into a new FileWithType, and then closes the cursor and releases the query in a finally
 * block. Six of the reads differ only in their ORDER BY column and direction.
 */
package com.ql.recovery.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ql.recovery.bean.FileWithType;

import i1.u_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FileDao over one RoomDatabase. Every method runs synchronously on the calling thread,
 * and no result is cached, so each call reflects the table as it is at that moment.
 */
public final class FileDao_Impl implements FileDao {
  /**
   * Shared database handle for every query, transaction and statement; the adapters below are
   * built on this same instance, so their writes join the transactions opened here.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement that insert uses.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFileWithType;

  /**
   * Deletes the row matching an entity's id; only the id of each passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFileWithType;

  /**
   * Overwrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFileWithType;

  /**
   * Parameterless statement that empties the table; delete() acquires it and releases it on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileWithType = new EntityInsertionAdapter<FileWithType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh key if id is an INTEGER
        // PRIMARY KEY; an id of 7 is written as 7. OR REPLACE means a row that clashes on a unique
        // column, such as an existing id 7, is deleted and the new row is stored in its place.
        return "INSERT OR REPLACE INTO `fileWithType` (`id`,`name`,`path`,`album_name`,`size`,`date`,`type`,`from`,`check`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileWithType value) {
        // Placeholders are 1-based and follow the column list of the query above. Reordering
        // columns there means renumbering every bind here.
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, so the readers below get it back as null rather than
        // as text.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getAlbum_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbum_name());
        }
        // size and date are primitive longs, so rows written here always carry a value for them.
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getDate());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        // SQLite has no boolean type, so check is stored as 1 for true and 0 for false.
        final int _tmp = value.getCheck() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfFileWithType = new EntityDeletionOrUpdateAdapter<FileWithType>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row. If no row has that id, the statement affects nothing and
        // raises no error.
        return "DELETE FROM `fileWithType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileWithType value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileWithType = new EntityDeletionOrUpdateAdapter<FileWithType>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once as the new value and once in the WHERE clause, and both come
        // from the same getter, so an update never moves a row to another id. OR REPLACE makes a
        // unique-constraint clash with another row delete that row instead of failing.
        return "UPDATE OR REPLACE `fileWithType` SET `id` = ?,`name` = ?,`path` = ?,`album_name` = ?,`size` = ?,`date` = ?,`type` = ?,`from` = ?,`check` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileWithType value) {
        // Parameters 1 to 9 repeat the insert binding, so a change to one binder must be mirrored
        // in the other.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getAlbum_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbum_name());
        }
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getDate());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        final int _tmp = value.getCheck() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Parameter 10 fills the WHERE clause with the same id as parameter 1.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed in one statement.
        final String _query = "DELETE from fileWithType";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction. A second insert with the same id replaces the stored
   * row instead of failing. The transaction commits only once setTransactionSuccessful has run, so
   * an exception from the adapter rolls the write back in endTransaction.
   */
  @Override
  public void insert(final FileWithType file) {
    // Room's guard against this blocking call running while a suspending transaction is open. It
    // runs before any transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileWithType.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by id in one transaction, so either every row goes or, on an
   * exception, none does. An empty argument list commits a transaction that changes nothing.
   */
  @Override
  public void delete(final FileWithType... file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per array element. Entities whose id matches no row are
      // simply not counted.
      __deletionAdapterOfFileWithType.handleMultiple(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies each entity's values to the row with the same id, all in one transaction. An entity
   * whose id matches no row changes nothing, because an UPDATE that touches zero rows is not an
   * error in SQLite.
   */
  @Override
  public void update(final FileWithType... file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binding and execution repeat per element, so with three entities three updates run inside
      // the single transaction opened above.
      __updateAdapterOfFileWithType.handleMultiple(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row in the order SQLite yields it, each as a new FileWithType. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<FileWithType> getAll() {
    final String _sql = "SELECT * FROM fileWithType";
    // Acquires a pooled query with zero bind arguments. It must be released once the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null second argument runs the query without a cancellation signal.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Each column's position is fetched once before the loop and reused for every row.
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list is sized to the row count up front, so adding rows never grows it.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result skips the loop and returns the
      // empty list.
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        // id is read as an int to match the first constructor argument.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable text column keeps SQL NULL as Java null instead of reading it as a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        // size and date are read without a null check; the insert path never leaves them empty.
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        // Any nonzero stored value becomes true: 1 gives true and 0 gives false.
        _tmpCheck = _tmp != 0;
        // Arguments follow the same column order the insert binder uses.
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled statement goes back only
      // after nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose album_name equals the argument, in no guaranteed order. A null argument
   * binds SQL NULL, and because = is never true against NULL, the result is then empty, even for
   * rows whose album_name is NULL.
   */
  @Override
  public List<FileWithType> find(final String albumName) {
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?)";
    // The 1 reserves a single bind slot for the album name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction, so it sees only committed writes and those of the
    // current thread's open transaction.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // Presized from the cursor count, as in getAll.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        // check is decoded the same way as in getAll: nonzero means true.
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up at most one row by album and path. When several rows match, the row returned is
   * whichever SQLite yields first, because there is no ORDER BY. Returns null when nothing
   * matches, which is always the case if either argument is null.
   */
  @Override
  public FileWithType find(final String albumName, final String path) {
    final String _sql = "SELECT * FROM fileWithType WHERE album_name=(?) AND path = (?)";
    // Two bind slots: the album name first, then the path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    // The second placeholder takes the path; each argument has its own 1-based slot.
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      final FileWithType _result;
      // Only the first row is read. moveToFirst returns false on an empty cursor, which leads to
      // the null result.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        // Only this single object is built. Any further matching rows stay unread and are
        // discarded when the cursor closes.
        _result = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
      } else {
        // No match is not an error here, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties the table inside a transaction. The statement is acquired before the transaction
   * starts and released in the finally block after it ends, so it is returned even when the delete
   * throws.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, so the shared statement is not handed to another caller while it is
      // still in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Uses the same filter as find(albumName) but puts the newest date first, so dates 100, 300, 200
   * come back as 300, 200, 100. Rows with equal dates have no defined order among themselves.
   */
  @Override
  public List<FileWithType> findByDateDesc(final String albumName) {
    // Only the ORDER BY clause differs from find(albumName); the row conversion below is
    // identical.
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?) order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list keeps the cursor's order, so the sort done by SQLite is what callers receive.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Puts the oldest date first, so dates 100, 300, 200 come back as 100, 200, 300. The filter and
   * null handling match find(albumName).
   */
  @Override
  public List<FileWithType> findByDateAsc(final String albumName) {
    // Ascending order on date, a column this DAO always fills, so no NULL dates take part in the
    // sort.
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?) order by date asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list is filled in cursor order, preserving the ascending date sort.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sorts by name from last to first under SQLite's default BINARY collation, which compares
   * bytes. For example, 'b', 'B', 'a' come back as 'b', 'a', 'B'. Rows with a NULL name come last,
   * because SQLite ranks NULL below every value.
   */
  @Override
  public List<FileWithType> findByNameDesc(final String albumName) {
    // The name order is case-sensitive under the default collation, since no COLLATE clause is
    // given.
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?) order by name desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list is built in cursor order, so the descending name sort is kept.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Ascending name order with the same byte-wise comparison, so 'b', 'B', 'a' come back as 'B',
   * 'a', 'b', and NULL names come first.
   */
  @Override
  public List<FileWithType> findByNameAsc(final String albumName) {
    // Only the sort direction differs from findByNameDesc.
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?) order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list is built in cursor order, so the ascending name sort is kept.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Puts the smallest size first, so sizes 2048, 10, 512 come back as 10, 512, 2048. Rows of equal
   * size have no defined order among themselves.
   */
  @Override
  public List<FileWithType> findBySizeAsc(final String albumName) {
    // size is compared as an integer, so 10 sorts before 512 rather than after it as text would.
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?) order by size asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list is built in cursor order, so the ascending size sort is kept.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Puts the largest size first, so sizes 2048, 10, 512 come back as 2048, 512, 10.
   */
  @Override
  public List<FileWithType> findBySizeDesc(final String albumName) {
    // Only the direction differs from findBySizeAsc; the filter and null handling are the same.
    final String _sql = "SELECT * FROM fileWithType WHERE album_name = (?) order by size desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = u_2.o(_cursor, "id");
      final int _cursorIndexOfName = u_2.o(_cursor, "name");
      final int _cursorIndexOfPath = u_2.o(_cursor, "path");
      final int _cursorIndexOfAlbumName = u_2.o(_cursor, "album_name");
      final int _cursorIndexOfSize = u_2.o(_cursor, "size");
      final int _cursorIndexOfDate = u_2.o(_cursor, "date");
      final int _cursorIndexOfType = u_2.o(_cursor, "type");
      final int _cursorIndexOfFrom = u_2.o(_cursor, "from");
      final int _cursorIndexOfCheck = u_2.o(_cursor, "check");
      // The list is built in cursor order, so the descending size sort is kept.
      final List<FileWithType> _result = new ArrayList<FileWithType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileWithType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpAlbum_name;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbum_name = null;
        } else {
          _tmpAlbum_name = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        _item = new FileWithType(_tmpId,_tmpName,_tmpPath,_tmpAlbum_name,_tmpSize,_tmpDate,_tmpType,_tmpFrom,_tmpCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because each column maps to a long, int, boolean or String that the
   * binders and readers above handle directly, so no converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
