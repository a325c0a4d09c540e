/*
 * Most calls pass straight to the wrapped database; the real work is turning Room's query objects
 * and argument arrays into framework statements. Queries go through a cursor factory that binds a
 * SupportSQLiteQuery's arguments onto the framework query by way of Program. Delete and update
 * build their own SQL text, compile it into a Statement, bind plain Object arguments with
 * SimpleSQLiteQuery.bind, and close the statement in a finally block. Statement extends Program,
 * so the same binding methods serve both queries and compiled statements. Transaction, version and
 * lock state live in the delegate, not here.
 */
package com.braririo.core.app.data.db.migrate_local_db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Hands Room's SupportSQLiteDatabase calls to a framework SQLiteDatabase opened by the asset
 * helper. Written here because the androidx class of this name has no public constructor.
 */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * Indexed by the framework's conflict constants, which run from CONFLICT_NONE (0) to
     * CONFLICT_REPLACE (5); for example, 5 gives "UPDATE  OR REPLACE t SET ...". A value outside
     * 0–5 throws ArrayIndexOutOfBoundsException before any SQL is built.
     */
    private static final String[] CONFLICT_VALUES = new String[]
            {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    /**
     * The framework binds these string arguments itself before it calls the cursor factory; an
     * empty array gives it nothing to bind, so the typed values bound in the factory are the only
     * ones.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * The only state the wrapper has; close() closes it, so the wrapper owns the database it is
     * handed.
     */
    private final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // The caller must close the returned statement; Room binds its arguments through the
        // Program methods.
        return new Statement(mDelegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        // Transaction calls pass through unchanged, so the framework's nesting rules hold: each
        // begin needs a matching endTransaction, and the work is kept only if
        // setTransactionSuccessful ran before that end.
        mDelegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        mDelegate.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        mDelegate.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        mDelegate.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public void endTransaction() {
        mDelegate.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return mDelegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return mDelegate.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mDelegate.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return mDelegate.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return mDelegate.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return mDelegate.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        mDelegate.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query) {
        // Each query overload wraps its input and falls through to the one that takes a
        // CancellationSignal, so there is a single path for binding.
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public Cursor query(final SupportSQLiteQuery supportQuery) {
        // A null signal means this query cannot be cancelled.
        return query(supportQuery, null);
    }

    /**
     * The query's arguments are bound through its own bindTo, so typed values (long, double,
     * blob) reach SQLite as they are and not as text.
     */
    @Override
    public Cursor query(final SupportSQLiteQuery supportQuery, CancellationSignal cancellationSignal) {
        // Runs when the framework creates the cursor, after the SQL is compiled. With "SELECT *
        // FROM t WHERE id = ?" and the argument 5L, bindTo ends in bindLong(1, 5).
        SQLiteDatabase.CursorFactory factory = (db, masterQuery, editTable, query) -> {
            supportQuery.bindTo(new Program(query));
            return new SQLiteCursor(masterQuery, editTable, query);
        };
        return mDelegate.rawQueryWithFactory(factory, supportQuery.getSql(), EMPTY_STRING_ARRAY, null,
                cancellationSignal);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
        // The conflict algorithm goes through unchanged; the framework returns the new row id, or
        // -1 when the insert fails.
        return mDelegate.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // The table name is pasted in as given. A null or empty whereClause gives "DELETE FROM t",
        // which removes every row of t.
        String query = "DELETE FROM " + table
                + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        Statement statement = new Statement(mDelegate.compileStatement(query));
        try {
            // SimpleSQLiteQuery.bind matches each argument's Java type to a bind call and counts
            // indices from 1, in the order of the ? marks.
            SimpleSQLiteQuery.bind(statement, whereArgs);
            return statement.executeUpdateDelete();
        } finally {
            // Closing in finally releases the compiled statement even when binding or execution
            // throws.
            statement.close();
        }
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause,
            Object[] whereArgs) {
        // With no values, the statement would be "UPDATE t SET" with nothing after it, which is
        // not valid SQL, so the method fails early here.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        StringBuilder sql = new StringBuilder(120);
        sql.append("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        int setValuesSize = values.size();
        // The SET values come first and the WHERE arguments after them, because the ? marks are
        // numbered in text order. For example, values {name, count} with whereArgs ["7"] give "SET
        // name=?,count=? WHERE id=?" and the binding order [name, count, "7"].
        int bindArgsSize = whereArgs == null ? setValuesSize : setValuesSize + whereArgs.length;
        Object[] bindArgs = new Object[bindArgsSize];
        int i = 0;
        // ContentValues does not promise any key order, but each column and its value are taken in
        // the same pass, so they stay paired.
        for (String colName : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(colName).append("=?");
            bindArgs[i++] = values.get(colName);
        }
        if (whereArgs != null) {
            for (i = setValuesSize; i < bindArgsSize; i++) {
                bindArgs[i] = whereArgs[i - setValuesSize];
            }
        }
        // With no where clause, every row of the table is updated; the result is the number of
        // rows changed.
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        Statement statement = new Statement(mDelegate.compileStatement(sql.toString()));
        try {
            SimpleSQLiteQuery.bind(statement, bindArgs);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        // Returns nothing; this is meant for statements that are not queries, such as schema
        // changes.
        mDelegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return mDelegate.needUpgrade(newVersion);
    }

    @Override
    public String getPath() {
        return mDelegate.getPath();
    }

    @Override
    public void setLocale(Locale locale) {
        mDelegate.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        mDelegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        mDelegate.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return mDelegate.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        mDelegate.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return mDelegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return mDelegate.getAttachedDbs();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return mDelegate.isDatabaseIntegrityOk();
    }

    @Override
    public void close() throws IOException {
        mDelegate.close();
    }

    /** Binds Room's arguments onto a framework program. */
    private static class Program implements SupportSQLiteProgram {
        /**
         * The same SQLiteProgram that Room's bind calls reach; SQLite numbers bind indices from 1.
         */
        private final SQLiteProgram mProgram;

        Program(SQLiteProgram program) {
            mProgram = program;
        }

        @Override
        public void bindNull(int index) {
            mProgram.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            mProgram.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            mProgram.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            mProgram.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            mProgram.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            mProgram.clearBindings();
        }

        @Override
        public void close() {
            mProgram.close();
        }
    }

    /** A compiled framework statement seen as Room's statement. */
    private static class Statement extends Program implements SupportSQLiteStatement {
        /**
         * This is the same object that super holds as an SQLiteProgram; it is kept here with its
         * statement type so the execute methods can reach it.
         */
        private final SQLiteStatement mStatement;

        Statement(SQLiteStatement statement) {
            super(statement);
            mStatement = statement;
        }

        @Override
        public void execute() {
            mStatement.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return mStatement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            // Returns the new row id, or -1 when no row was inserted.
            return mStatement.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            // Reads the first column of the first row; when there are no rows, the framework
            // throws SQLiteDoneException.
            return mStatement.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return mStatement.simpleQueryForString();
        }
    }
}
