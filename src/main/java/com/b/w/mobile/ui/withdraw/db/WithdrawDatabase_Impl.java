/*
 * Supplies Room with the open helper, the invalidation tracker and the DAO for the single
 * `withdraw_item_2` table. createOpenHelper builds a RoomOpenHelper delegate that creates, drops,
 * validates and opens the table, and it passes each of those events on to the registered database
 * callbacks. onOpen stores the open database and starts the invalidation tracker, which watches
 * only this table. withdrawItemDao builds one ItemDaoImpl per database instance when first asked
 * and hands it this object, so DAO queries share the same helper and tracker. clearAllTables
 * empties the table and then compacts the file.
 */
package com.b.w.mobile.ui.withdraw.db;

import app.reward.ItemDaoImpl;
import app.reward.WithdrawItemDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Hand-written Room implementation of WithdrawDatabase (no annotation processor in this build);
// Room.databaseBuilder looks this class up by name. Schema as app.reward.ItemEntity declares it.
public final class WithdrawDatabase_Impl extends WithdrawDatabase {
    // md5 of the CREATE statement below
    public static final String IDENTITY_HASH = "67f96f6634be0da01b8c20252947dc39";

    /**
     * Only withdrawItemDao writes this, and only under the lock; it is volatile so a thread
     * reading it outside the lock sees a fully built DAO.
     */
    public volatile WithdrawItemDao dao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate's version 1 matches the @Database version on WithdrawDatabase. The same
        // IDENTITY_HASH is passed as both the current and the legacy hash, and RoomOpenHelper
        // checks the hash stored in the database file against it, so the constant must change
        // whenever the CREATE statement does.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must agree with onValidateSchema
                // below, or a freshly created database fails its own validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `withdraw_item_2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` INTEGER NOT NULL, `reward` INTEGER NOT NULL, `flag` TEXT, `progress` INTEGER NOT NULL, `target` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `claimed` INTEGER NOT NULL, `visible` INTEGER NOT NULL)");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when Room recreates the database instead of migrating it; callbacks are
                // told only after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `withdraw_item_2`");
                if (WithdrawDatabase_Impl.this.mCallbacks != null) {
                    int size = WithdrawDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WithdrawDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WithdrawDatabase_Impl.this.mCallbacks != null) {
                    int size = WithdrawDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WithdrawDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the tracker initialised before any callback runs, so
                // a callback's queries hit a ready database and observers see them.
                WithdrawDatabase_Impl.this.mDatabase = _db;
                WithdrawDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WithdrawDatabase_Impl.this.mCallbacks != null) {
                    int size = WithdrawDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WithdrawDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before a migration runs; this schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, NOT NULL, primary-key position (1 for id, 0 for
                // the rest) and no default; the capacity of 10 is the column count.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(10);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("target", new TableInfo.Column("target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("claimed", new TableInfo.Column("claimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignTables = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("withdraw_item_2", _columns, _foreignTables, _indices);
                TableInfo _existing = TableInfo.read(_db, "withdraw_item_2");
                // Any difference fails validation. For example, a device table whose `flag` column
                // is NOT NULL, or one that lacks `visible`, yields false, and the message shows
                // both the expected and the found layout.
                if (!tableInfo.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "withdraw_item_2(app.reward.ItemEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The delegate becomes the SQLite callback, and the factory taken from the Room
        // configuration builds the helper under the configured file name.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so observers are told only about changes to
        // `withdraw_item_2`.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "withdraw_item_2");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room refuses this call on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            WithdrawDatabase_Impl.super.beginTransaction();
            _db.execSQL("DELETE FROM `withdraw_item_2`");
            WithdrawDatabase_Impl.super.setTransactionSuccessful();
        } finally {
            // The checkpoint runs even when the delete failed, flushing the WAL into the main file
            // before compaction.
            WithdrawDatabase_Impl.super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer transaction that endTransaction did not close.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.b.w.mobile.ui.withdraw.db.WithdrawDatabase
    public WithdrawItemDao withdrawItemDao() {
        WithdrawItemDao _dao;
        // Fast path without locking once the DAO exists; the second null check under the lock
        // stops two threads from each building a DAO.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new ItemDaoImpl(this);
            }
            _dao = this.dao;
        }
        return _dao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Room checks that every converter class listed for the DAO has been supplied to the
        // builder.
        _typeConvertersMap.put(WithdrawItemDao.class, ItemDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, so this is an empty list.
        return Arrays.asList(new Migration[0]);
    }
}
