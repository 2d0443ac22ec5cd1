/*
 * Provides Room with a version-1 database whose only table, group_message, stores message rows in
 * which every column, including the `_id` key, may hold NULL. The anonymous delegate in
 * createOpenHelper is called by RoomOpenHelper to create or drop the table, publish the opened
 * database, start invalidation tracking and compare the file's schema with the expected one, and
 * IDENTITY_HASH marks which schema a file was built for. groupMessageDao lazily creates a single
 * DAO for the table, and clearAllTables removes all rows and compacts the file.
 */
package com.b.w.mobile.ui.gchat.simple.db;

import app.chat.db.GroupMessageDao;
import app.chat.db.RecordDaoImpl;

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

// Hand-written Room implementation of MessageDatabase (no annotation processor in this build);
// Room.databaseBuilder looks this class up by name. Schema as app.chat.GroupMessage declares it.
public final class MessageDatabase_Impl extends MessageDatabase {
    // md5 of the CREATE statement below
    public static final String IDENTITY_HASH = "5dca71f88fb0cec07e30c5d4caf37fc3";

    /**
     * Cached DAO; volatile so the unsynchronized check in groupMessageDao can safely return an
     * instance made on another thread.
     */
    public volatile GroupMessageDao dao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Version 1 must match the @Database annotation; IDENTITY_HASH is given as both the
        // current and the legacy hash.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Unlike the other columns' declarations elsewhere in this project, no column here
                // carries NOT NULL, and onValidateSchema expects exactly that, so adding NOT NULL
                // to one side alone would fail validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `group_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `next` INTEGER, `type` INTEGER, `name` TEXT, `npc_face` TEXT, `desc_text` TEXT, `desc_url` TEXT)");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // On a destructive migration all stored messages are lost; callbacks are notified
                // after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `group_message`");
                if (MessageDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MessageDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MessageDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MessageDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database and the invalidation tracker are set before user callbacks,
                // so a callback querying group_message already has both.
                MessageDatabase_Impl.this.mDatabase = _db;
                MessageDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MessageDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MessageDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's pre-migration cleanup of FTS sync triggers; group_message is not an FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Seven expected columns, each with notNull false; `_id` has primary-key position
                // 1 and the rest 0, so `_id` is the key even though it is nullable in the
                // declaration.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(7);
                _columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("next", new TableInfo.Column("next", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("npc_face", new TableInfo.Column("npc_face", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("desc_text", new TableInfo.Column("desc_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("desc_url", new TableInfo.Column("desc_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignTables = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("group_message", _columns, _foreignTables, _indices);
                // The live table is read from the file and compared; if, say, desc_url had been
                // created as NOT NULL, its notNull flag would be true and the comparison would
                // fail.
                TableInfo _existing = TableInfo.read(_db, "group_message");
                if (!tableInfo.equals(_existing)) {
                    // The message lists the expected and the found description side by side so the
                    // differing column is visible.
                    return new RoomOpenHelper.ValidationResult(false, "group_message(app.chat.GroupMessage).\n Expected:\n" + tableInfo + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The Room builder's context and file name configure the SQLite helper, and the
        // RoomOpenHelper above receives all its lifecycle events.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views; group_message is
        // the one observed table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "group_message");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Deleting, checkpointing and vacuuming block on disk, so main-thread calls are refused
        // first.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful never runs and endTransaction rolls
            // the delete back.
            MessageDatabase_Impl.super.beginTransaction();
            _db.execSQL("DELETE FROM `group_message`");
            MessageDatabase_Impl.super.setTransactionSuccessful();
        } finally {
            MessageDatabase_Impl.super.endTransaction();
            // The full checkpoint copies write-ahead log pages into the main file, then VACUUM
            // reclaims the freed space, but only when no outer transaction is open, because SQLite
            // cannot vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
    public GroupMessageDao groupMessageDao() {
        GroupMessageDao _dao;
        // Fast path after the first call; the locked second check stops two threads from each
        // building a RecordDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new RecordDaoImpl(this);
            }
            _dao = this.dao;
        }
        return _dao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The converters RecordDaoImpl reports are registered under GroupMessageDao so Room can
        // check them against those given to its builder.
        _typeConvertersMap.put(GroupMessageDao.class, RecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Version 1 has no earlier schema, so no auto-migrations exist.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
