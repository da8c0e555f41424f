/*
 * Opens the SQLite file through Room's open helper, which creates backgroundJob_2 on first use,
 * and hands out one shared BackgroundJobDao_Impl. When a connection opens, the callback stores it
 * and starts the invalidation tracker, which watches the same single table. clearAllTables empties
 * that table inside a transaction and then compacts the file.
 */
package com.ixtazo.plugins.healthfitness.background.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor writes for BackgroundJobDatabase, written by hand: the processor
 * would also write BackgroundJobDao_Impl again.
 */
@SuppressWarnings("unchecked")
public final class BackgroundJobDatabase_Impl extends BackgroundJobDatabase {
  /**
   * volatile, so a thread that sees it non-null also sees a fully built DAO; backgroundJobDao()
   * reads it once without taking the lock.
   */
  private volatile BackgroundJobDao _backgroundJobDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version and matches version = 1 on
    // BackgroundJobDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // value, notification_frequency_grouping, next_notification_timestamp and isActive are
        // read without a null check, so they never hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `backgroundJob_2` (`id` TEXT NOT NULL, `variable` TEXT, `comparison` TEXT, `value` REAL NOT NULL, `time_unit` TEXT, `time_unit_grouping` INTEGER, `notification_id` INTEGER, `notification_frequency` TEXT, `notification_frequency_grouping` INTEGER NOT NULL, `next_notification_timestamp` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `backgroundJob_2`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "backgroundJob_2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "backgroundJob_2");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `backgroundJob_2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the delete succeeded; the checkpoint copies the
      // write-ahead log back into the file before the file is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BackgroundJobDao.class, BackgroundJobDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BackgroundJobDao backgroundJobDao() {
    if (_backgroundJobDao != null) {
      return _backgroundJobDao;
    }
    // Second check under the lock: when two threads both saw null, only one BackgroundJobDao_Impl
    // is built.
    synchronized (this) {
      if (_backgroundJobDao == null) {
        _backgroundJobDao = new BackgroundJobDao_Impl(this);
      }
      return _backgroundJobDao;
    }
  }
}
