/*
 * Room database implementation for a question/answer store. createOpenHelper wraps a
 * RoomOpenHelper delegate, which creates, drops, opens and validates the schema, in the SQLite
 * open helper built by the configured factory. onOpen stores the live database and starts the
 * tracker from createInvalidationTracker, so DAO queries can observe table changes. getDao lazily
 * builds one QuestionDaoImpl that every caller shares, using the volatile dao field with
 * double-checked locking. clearAllTables must run off the main thread and empties data inside a
 * transaction.
 */
package com.b.w.mobile.ui.qa.db;

import app.quiz.db.QuestionAnswerDao;
import app.quiz.db.QuestionDaoImpl;

import strings.StringDecoder;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QADatabase_Impl extends QADatabase {
    /**
     * Cached DAO instance; volatile so a thread reading it outside the lock in getDao sees a fully
     * constructed object rather than a partially published one.
     */
    public volatile QuestionAnswerDao dao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; the two decoded strings after the delegate are
        // the identity and legacy hashes RoomOpenHelper compares with those stored in the database
        // file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Three decoded SQL statements run in this order only when the database file is
                // first created.
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive migration: after the decoded drop statement, every
                // registered callback gets onDestructiveMigration, with the list size read once
                // before looping.
                _db.execSQL(StringDecoder.decode("", ""));
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int size = QADatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        QADatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int size = QADatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        QADatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised and before
                // user onOpen callbacks run, so both see the open connection.
                QADatabase_Impl.this.mDatabase = _db;
                QADatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int size = QADatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        QADatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before migrations run; onPostMigrate has nothing
                // to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema: four columns, all NOT NULL, the first with primary-key position
                // 1 and the rest 0, no default value, each marked as coming from the entity
                // definition.
                HashMap<String, TableInfo.Column> _columnsQuestionAnswerEntity = new HashMap<>(4);
                _columnsQuestionAnswerEntity.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                _columnsQuestionAnswerEntity.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsQuestionAnswerEntity.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsQuestionAnswerEntity.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignTables = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesQuestionAnswerEntity = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo(StringDecoder.decode("", ""), _columnsQuestionAnswerEntity, _foreignTables, _indicesQuestionAnswerEntity);
                // TableInfo.read loads the schema actually present in the file, so equality covers
                // columns, foreign keys and indices together.
                TableInfo _existingQuestionAnswerEntity = TableInfo.read(_db, StringDecoder.decode("", ""));
                if (!tableInfo.equals(_existingQuestionAnswerEntity)) {
                    // A mismatch yields a failing result whose message joins the expected and
                    // found table descriptions; RoomOpenHelper then refuses to open the database.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + tableInfo + StringDecoder.decode("", "") + _existingQuestionAnswerEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The context, file name and callback go into the SQLite configuration, and the factory
        // from the Room configuration creates the real helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only the one decoded table
        // name is tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete below is blocking I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            QADatabase_Impl.super.beginTransaction();
            _db.execSQL(StringDecoder.decode("", ""));
            QADatabase_Impl.super.setTransactionSuccessful();
        } finally {
            QADatabase_Impl.super.endTransaction();
            // Runs in finally so it happens even if the delete failed; the cursor is closed at
            // once, and the next statement is skipped while the connection is still inside an
            // outer transaction.
            _db.query(StringDecoder.decode("", "")).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode("", ""));
            }
        }
    }

    @Override // com.b.w.mobile.ui.qa.db.QADatabase
    public QuestionAnswerDao getDao() {
        QuestionAnswerDao questionAnswerDao;
        // Fast path without locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Second check inside the lock so two threads that both passed the first check create
            // only one DAO.
            if (this.dao == null) {
                this.dao = new QuestionDaoImpl(this);
            }
            questionAnswerDao = this.dao;
        }
        return questionAnswerDao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // QuestionAnswerDao needs no type converters, hence the empty list.
        _typeConvertersMap.put(QuestionAnswerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so an empty set is returned.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations exist; an empty list tells Room there is nothing to apply.
        return Arrays.asList(new Migration[0]);
    }
}
