/*
 * Implements Room access to saved_articles for the abstract base class. The constructor creates
 * two shared delete statements and an insert-or-replace adapter once per dao, and the write
 * methods reuse them. Each write runs in a transaction on Room's coroutine executor and completes
 * with Unit. Reads come back as a Flow that queries again whenever the table is invalidated.
 * Writes are handed to small callables that reach back into this dao's public fields, so those
 * fields must be set before any method runs; the constructor sets them.
 */
package data.dao;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import savedarticles.SavedArticlesInsertCallable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.entity.SavedArticleEntity;
import app.newspaper.issues.IssueQueryCallable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedArticleDao extends SavedArticlesQueries {

    public final RoomDatabase database;
    /**
     * A SharedSQLiteStatement compiles its SQL once and hands out the same statement while nobody
     * is using it, so every acquire must be matched by a release.
     */
    public final SavedArticleClearQuery clearQuery;
    public final SavedArticleDeleteQuery deleteQuery;
    public final SavedArticleInsertAdapter insertAdapter;

    public static final class SavedArticleClearQuery extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM saved_articles";
        }

        public SavedArticleClearQuery(RoomDatabase database) {
            super(database);
        }
    }

    public static final class SavedArticleDeleteQuery extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM saved_articles WHERE article_id = ? AND article_type = ?";
        }

        public SavedArticleDeleteQuery(RoomDatabase database) {
            super(database);
        }
    }

    public static final class SavedArticleInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            // A conflicting row is replaced instead of causing a constraint error, so saving an
            // article that is already present does not throw.
            return "INSERT OR REPLACE INTO `saved_articles` (`article_id`,`article_type`) VALUES (?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object savedArticleEntity) {
            SavedArticleEntity entity = (SavedArticleEntity) savedArticleEntity;
            statement.bindLong(1, entity.getArticleId());
            statement.bindString(2, entity.getArticleType());
        }

        public SavedArticleInsertAdapter(RoomDatabase database) {
            super(database);
        }
    }

    public SavedArticleDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SavedArticleInsertAdapter(database);
        this.deleteQuery = new SavedArticleDeleteQuery(database);
        this.clearQuery = new SavedArticleClearQuery(database);
    }

    @Override
    public final Flow observeByPage(final int articleId, final String articleType) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // LIMIT 1 caps the result at a single row for the id and type pair. The two bound values
        // fill the placeholders in order, matching the argument count of 2 passed to acquire.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM saved_articles WHERE article_id = ? AND article_type = ? LIMIT 1", 2);
        query.bindLong(1, articleId);
        query.bindString(2, articleType);
        // With inTransaction set to false, createFlow runs the callable on Room's query executor,
        // and runs it again on each change to saved_articles.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"saved_articles"}, new IssueQueryCallable(this, query, 2));
    }

    @Override
    public final Object upsert(final SavedArticleEntity article, Continuation continuation) {
        // The callable inserts the entity, or replaces a conflicting row, through insertAdapter
        // inside its own transaction.
        return CoroutinesRoom.execute(this.database, true, new SavedArticleDeleteCallable(this, article), continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Clears the whole table. executeUpdateDelete returns the number of deleted rows, and that
        // count is discarded.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                SavedArticleDao dao = SavedArticleDao.this;
                SharedSQLiteStatement query = dao.clearQuery;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement statement = query.acquire();
                Unit result;
                try {
                    // beginTransaction sits inside the outer try, so the statement is released
                    // even if starting the transaction fails. endTransaction rolls back unless
                    // setTransactionSuccessful was reached.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    query.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object findByPageAndTitle(int pageId, String title, Continuation continuation) {
        // Deletes the row whose article_id equals pageId and whose article_type equals title,
        // using the shared delete statement in SavedArticleRemoveCallable.
        return CoroutinesRoom.execute(this.database, true, new SavedArticleRemoveCallable(this, pageId, title), continuation);
    }

    @Override
    public final Object insertArticles(List items, Continuation continuation) {
        // The list is passed unchanged to SavedArticlesInsertCallable, together with this dao.
        return CoroutinesRoom.execute(this.database, true, new SavedArticlesInsertCallable(this, items), continuation);
    }

    /**
     * The delete and the insert of the base method commit together, as Room does for @Transaction.
     */
    @Override
    public final Object replaceSavedArticles(final List articles, Continuation continuation) {
        // withTransaction supplies the continuation to invoke, and invoke forwards it to the base
        // implementation, so that method's suspending calls share the open transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object cont) {
                return SavedArticleDao.super.replaceSavedArticles(articles, (Continuation) cont);
            }
        }, continuation);
    }
}
