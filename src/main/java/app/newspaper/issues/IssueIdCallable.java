/*
 * Runs one of two Room database jobs chosen by mode. Mode 0 runs the given query on IssueDao's
 * database and returns the first column of every row as a list of strings. Any other mode runs
 * SearchKeywordDao's shared delete statement with argument bound as a string, inside a
 * transaction, and returns Unit.
 */
package app.newspaper.issues;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import data.dao.SearchKeywordDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class IssueIdCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object argument;

    public IssueIdCallable(Object source, int mode, Object argument) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                RoomDatabase database = ((IssueDao) this.source).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Presized to the row count; an empty result returns an empty list.
                    ArrayList ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                    return ids;
                } finally {
                    cursor.close();
                    // release() is called after closing, whether the read succeeded or threw.
                    query.release();
                }
            default:
                SearchKeywordDao searchKeywordDao = (SearchKeywordDao) this.source;
                SharedSQLiteStatement deleteQuery = searchKeywordDao.deleteQuery;
                RoomDatabase keywordDatabase = searchKeywordDao.database;
                SupportSQLiteStatement statement = deleteQuery.acquire();
                // argument must be a String for this mode; it fills the statement's first
                // placeholder.
                statement.bindString(1, (String) this.argument);
                try {
                    keywordDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Marking success before endTransaction() commits the delete; if
                        // executeUpdateDelete() throws, this is skipped and endTransaction() rolls
                        // back.
                        keywordDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        keywordDatabase.endTransaction();
                    }
                } finally {
                    // Returns the statement to deleteQuery even when the transaction fails, so it
                    // can be acquired again.
                    deleteQuery.release(statement);
                }
        }
    }
}
