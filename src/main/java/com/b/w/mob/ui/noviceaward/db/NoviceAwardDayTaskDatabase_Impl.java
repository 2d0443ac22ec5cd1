/*
 * Gives Room what it needs to open, check and clear a version-1 SQLite database whose only table
 * is novice_award_day_task. createOpenHelper wraps an anonymous delegate in RoomOpenHelper, which
 * calls back into it to create, drop, open and validate the table, and passes that callback to the
 * configured open-helper factory. createInvalidationTracker and clearAllTables work on the same
 * table name, and taskDao lazily builds one DAO bound to this instance. RoomOpenHelper compares
 * IDENTITY_HASH with the hash stored in the file to decide whether the schema still matches this
 * code.
 */
package com.b.w.mob.ui.noviceaward.db;

import SyteTec.NoviceAwardDayTaskDao;
import SyteTec.RecordDaoImpl;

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

// Hand-written Room implementation of NoviceAwardDayTaskDatabase (no annotation processor in this build);
// Room.databaseBuilder looks this class up by name. Schema as SyteTec.NoviceAwardDayTask declares it.
public final class NoviceAwardDayTaskDatabase_Impl extends NoviceAwardDayTaskDatabase {
    // md5 of the CREATE statement below
    public static final String IDENTITY_HASH = "8ec5597bee2f4bb04af43a6ecc6277ad";

    /**
     * Cached DAO, volatile so that the unlocked null check in taskDao sees an instance fully
     * published by another thread.
     */
    public volatile NoviceAwardDayTaskDao dao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version and must equal version = 1 on the
        // @Database annotation; the hash is passed twice, as both the current and the legacy
        // identity hash.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs on a new file before onCreate, and again after a destructive drop; the
                // column list must stay in step with onValidateSchema or the next validation
                // fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `novice_award_day_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `day_mode` INTEGER NOT NULL, `lock_status` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `task_name` TEXT NOT NULL, `task_progress_total` INTEGER NOT NULL, `task_progress_current` INTEGER NOT NULL, `task_receive` INTEGER NOT NULL, `task_reward` INTEGER NOT NULL)");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room falls back to a destructive migration; each registered callback
                // is told after the drop, and createAllTables then rebuilds the table.
                _db.execSQL("DROP TABLE IF EXISTS `novice_award_day_task`");
                if (NoviceAwardDayTaskDatabase_Impl.this.mCallbacks != null) {
                    int size = NoviceAwardDayTaskDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        NoviceAwardDayTaskDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (NoviceAwardDayTaskDatabase_Impl.this.mCallbacks != null) {
                    int size = NoviceAwardDayTaskDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        NoviceAwardDayTaskDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before user callbacks run, so
                // a callback that queries or observes the table finds both ready.
                NoviceAwardDayTaskDatabase_Impl.this.mDatabase = _db;
                NoviceAwardDayTaskDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (NoviceAwardDayTaskDatabase_Impl.this.mCallbacks != null) {
                    int size = NoviceAwardDayTaskDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        NoviceAwardDayTaskDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before a migration; this schema declares no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of the table, one Column per CREATE column: the boolean is NOT
                // NULL and the number is the primary-key position, 1 for id and 0 for every other
                // column.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(10);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("day_mode", new TableInfo.Column("day_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("lock_status", new TableInfo.Column("lock_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("task_type", new TableInfo.Column("task_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("task_name", new TableInfo.Column("task_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("task_progress_total", new TableInfo.Column("task_progress_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("task_progress_current", new TableInfo.Column("task_progress_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("task_receive", new TableInfo.Column("task_receive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("task_reward", new TableInfo.Column("task_reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignTables = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("novice_award_day_task", _columns, _foreignTables, _indices);
                // TableInfo.read describes the live file the same way, so equality compares names,
                // types, nullability and key positions; a file whose task_reward allowed NULL
                // would have notNull false there and fail.
                TableInfo _existing = TableInfo.read(_db, "novice_award_day_task");
                if (!tableInfo.equals(_existing)) {
                    // Both descriptions go into the message so a mismatch can be diagnosed from
                    // the error RoomOpenHelper raises for an invalid result.
                    return new RoomOpenHelper.ValidationResult(false, "novice_award_day_task(SyteTec.NoviceAwardDayTask).\n Expected:\n" + tableInfo + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the Room builder configuration, and every lifecycle event of
        // the file goes through the RoomOpenHelper built above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty and the tracker watches only
        // novice_award_day_task.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novice_award_day_task");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails on the main thread because the delete, checkpoint and VACUUM below block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            NoviceAwardDayTaskDatabase_Impl.super.beginTransaction();
            _db.execSQL("DELETE FROM `novice_award_day_task`");
            NoviceAwardDayTaskDatabase_Impl.super.setTransactionSuccessful();
        } finally {
            NoviceAwardDayTaskDatabase_Impl.super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before VACUUM rebuilds
            // it; VACUUM is skipped while an outer transaction is open, because SQLite cannot
            // vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.b.w.mob.ui.noviceaward.db.NoviceAwardDayTaskDatabase
    public NoviceAwardDayTaskDao taskDao() {
        NoviceAwardDayTaskDao _dao;
        // Double-checked locking: the fast path returns the cached DAO without a lock, and the
        // second null check inside the lock makes racing threads share one RecordDaoImpl.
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
        // Keyed by the DAO interface; Room checks the converter classes the implementation reports
        // against those supplied to the builder.
        _typeConvertersMap.put(NoviceAwardDayTaskDao.class, RecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * At version 1 there are no auto-migrations, so both this list and the spec set are empty.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
