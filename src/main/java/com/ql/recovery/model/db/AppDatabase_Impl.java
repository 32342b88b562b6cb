/*
 * Builds the SQLite open helper with schema version 2 and identity hash fileWithType-2, and
 * supplies the invalidation tracker, the table wipe and a lazily created FileDao. On a fresh
 * database createAllTables writes that hash into room_master_table, and RoomOpenHelper checks it
 * on later opens.
 */
package com.ql.recovery.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ql.recovery.model.dao.FileDao;
import com.ql.recovery.model.dao.FileDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Room implementation of AppDatabase that Room.databaseBuilder looks up by name: it creates the
 * fileWithType table whose columns FileDao_Impl binds and reads, and hands out one FileDao_Impl.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The field is volatile so that the double-checked lock in fileDao gives other threads a fully
   * built instance.
   */
  private volatile FileDao _fileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every name is back-quoted, which also lets from and check, both SQL keywords, serve as
        // column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fileWithType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `album_name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `from` TEXT NOT NULL, `check` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Reusing the same id each time means INSERT OR REPLACE overwrites one row rather than
        // adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fileWithType-2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `fileWithType`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "fileWithType-2", "fileWithType-2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only fileWithType is
    // tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "fileWithType");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction makes the wipe all-or-nothing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fileWithType`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FileDao fileDao() {
    // Once the DAO exists it is returned without locking. The second check inside synchronized
    // stops two threads from each building one.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }
}
