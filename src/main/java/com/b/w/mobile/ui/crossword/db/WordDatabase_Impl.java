/*
 * Implements a version-1 Room database with a single table, word_bank, of autoincrementing ids and
 * non-null words. createOpenHelper hands RoomOpenHelper a delegate that creates or drops the
 * table, records the opened database, starts invalidation tracking and checks the on-disk schema,
 * while IDENTITY_HASH lets Room detect a file built from another schema. wordDao creates one
 * LabelDaoImpl on first use and returns it on every later call, and clearAllTables deletes all
 * rows and compacts the file.
 */
package com.b.w.mobile.ui.crossword.db;

import app.dao.WordDao;
import app.dao.LabelDaoImpl;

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

// Hand-written Room implementation of WordDatabase (no annotation processor in this build);
// Room.databaseBuilder looks this class up by name. Schema as app.dao.WordEntity declares it.
public final class WordDatabase_Impl extends WordDatabase {
    // md5 of the CREATE statement below
    public static final String IDENTITY_HASH = "a8efad07be415f958cfb9c1937aad194";

    /**
     * Shared DAO, set once by wordDao; volatile so readers outside the lock never see a partly
     * built object.
     */
    public volatile WordDao dao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Passing 1 declares the schema version this code builds, matching the annotation on
        // WordDatabase.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Must produce exactly the columns listed in onValidateSchema; a changed column
                // here without a matching change there fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only reached when Room rebuilds the file destructively, after which
                // createAllTables recreates an empty word_bank.
                _db.execSQL("DROP TABLE IF EXISTS `word_bank`");
                if (WordDatabase_Impl.this.mCallbacks != null) {
                    int size = WordDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WordDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WordDatabase_Impl.this.mCallbacks != null) {
                    int size = WordDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WordDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are ready before user callbacks
                // run, so those callbacks can read word_bank.
                WordDatabase_Impl.this.mDatabase = _db;
                WordDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WordDatabase_Impl.this.mCallbacks != null) {
                    int size = WordDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WordDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's FTS sync triggers before a migration; no FTS table is declared in
                // this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Two expected columns: id with primary-key position 1 and word with 0, both NOT
                // NULL.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(2);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignTables = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("word_bank", _columns, _foreignTables, _indices);
                // Compares the expected table with the one read from the file; any difference in a
                // column's type, nullability or key position makes them unequal.
                TableInfo _existing = TableInfo.read(_db, "word_bank");
                if (!tableInfo.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "word_bank(app.dao.WordEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The builder's file name and context go into the SQLite configuration, so this helper
        // opens the same file Room was asked for.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so observers are notified only for writes to word_bank.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_bank");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects a main-thread call before any disk work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete sits in a transaction, so an exception before setTransactionSuccessful
            // leaves every row in place once endTransaction runs.
            WordDatabase_Impl.super.beginTransaction();
            _db.execSQL("DELETE FROM `word_bank`");
            WordDatabase_Impl.super.setTransactionSuccessful();
        } finally {
            WordDatabase_Impl.super.endTransaction();
            // After the transaction ends, the log is checkpointed so VACUUM can rebuild a file
            // holding all pages; VACUUM is skipped if a caller's transaction is still open, since
            // SQLite forbids it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.b.w.mobile.ui.crossword.db.WordDatabase
    public WordDao wordDao() {
        WordDao _dao;
        // Returns the cached DAO without locking; only while it is still null do threads take the
        // lock, where the repeated check keeps a single LabelDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new LabelDaoImpl(this);
            }
            _dao = this.dao;
        }
        return _dao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Registers the converters LabelDaoImpl reports under the WordDao interface for Room's
        // startup check.
        _typeConvertersMap.put(WordDao.class, LabelDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Version 1 has nothing to auto-migrate, so an empty list is returned.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
