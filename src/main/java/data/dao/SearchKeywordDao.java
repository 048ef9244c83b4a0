/*
 * Keeps the search_keywords table through Room. Writes run as transactional callables on Room's
 * coroutine executor, using statements the constructor builds once. observeState streams the five
 * entries with the highest ids and queries again on each table change. A trim statement deletes
 * every row whose keyword is outside those five newest rows, so calling finish after inserts
 * shrinks the table back. saveArticle instead hands the entity to the base class's saveWithDetails
 * inside a suspending transaction.
 */
package data.dao;

import androidx.room.CoroutinesRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.entity.SearchKeywordEntity;
import app.newspaper.issues.IssueIdCallable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.TreeMap;

public final class SearchKeywordDao extends SavedArticlesRepository {

    public final RoomDatabase database;
    public final SearchKeywordDeleteQuery deleteQuery;
    public final SearchKeywordInsertAdapter insertAdapter;
    public final SearchKeywordClearQuery clearQuery;
    public final SearchKeywordTrimQuery trimQuery;

    public static final class SearchKeywordClearQuery extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM search_keywords";
        }

        public SearchKeywordClearQuery(RoomDatabase database) {
            super(database);
        }
    }

    public static final class SearchKeywordDeleteQuery extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // Removes every row holding exactly this keyword, whatever its id.
            return "DELETE FROM search_keywords WHERE keyword = ?";
        }

        public SearchKeywordDeleteQuery(RoomDatabase database) {
            super(database);
        }
    }

    public static final class SearchKeywordInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            // nullif turns a bound id of 0 into NULL. If id is the table's INTEGER PRIMARY KEY, an
            // entity created with id 0 gets a value assigned by SQLite, while a nonzero id
            // replaces the row that already holds that id.
            return "INSERT OR REPLACE INTO `search_keywords` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object searchKeywordEntity) {
            SearchKeywordEntity entity = (SearchKeywordEntity) searchKeywordEntity;
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getKeyword());
        }

        public SearchKeywordInsertAdapter(RoomDatabase database) {
            super(database);
        }
    }

    public static final class SearchKeywordTrimQuery extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // The subquery picks the keywords of the five rows with the largest ids, and every row
            // whose keyword is not among them is deleted. Example: ids 1 to 7 holding keywords a
            // to g keep c through g and drop a and b.
            return "DELETE FROM search_keywords WHERE keyword NOT IN (SELECT keyword FROM search_keywords ORDER BY id DESC LIMIT 5)";
        }

        public SearchKeywordTrimQuery(RoomDatabase database) {
            super(database);
        }
    }

    public SearchKeywordDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SearchKeywordInsertAdapter(database);
        this.deleteQuery = new SearchKeywordDeleteQuery(database);
        this.trimQuery = new SearchKeywordTrimQuery(database);
        this.clearQuery = new SearchKeywordClearQuery(database);
    }

    @Override
    public final Object lookupByKey(String keyword, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new IssueIdCallable(this, 1, keyword), continuation);
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        // Empties the whole table in one transaction through the shared clear statement. The
        // statement is released afterwards even if the delete throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                SupportSQLiteStatement statement = clearQuery.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertEntry(SearchKeywordEntity searchKeywordEntity, Continuation continuation) {
        // Inserts through the adapter inside a transaction. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(searchKeywordEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveArticle(SearchKeywordEntity articleEntity, Continuation continuation) {
        // withTransaction runs SearchKeywordFunction with a continuation bound to the open
        // transaction. As a result, the writes that saveWithDetails makes through this database
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new SearchKeywordFunction(this, articleEntity), continuation);
    }

    @Override
    public final Object finish(Continuation continuation) {
        // Applies the trim statement, keeping only rows whose keyword belongs to the five newest
        // ids. On an empty table, or one with five or fewer rows, nothing is deleted.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                SupportSQLiteStatement statement = trimQuery.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    trimQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeState() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Rows come newest first by id and are capped at five. The flow runs this query again
        // whenever search_keywords changes, and SearchKeywordsQueryCallable turns each cursor into
        // a list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_keywords ORDER BY id DESC LIMIT 5", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"search_keywords"}, new SearchKeywordsQueryCallable(this, query));
    }
}
