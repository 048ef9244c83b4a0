package data.dao;

import analytics.ReflectUtils;

import kotlin.coroutines.Continuation;

import savedarticles.SavedArticlesInsertCallable;

import Z1.h_2;
import Z1.n_2;
import Z1.r_2;
import Z1.v_2;

import app.entity.SavedArticleEntity;
import app.newspaper.issues.IssueQueryCallable;

import g2.f_2;

import h9.d0_2;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SavedArticleDao extends SavedArticlesQueries {

    public final n_2 database;
    public final SavedArticleClearQuery clearQuery;
    public final SavedArticleDeleteQuery deleteQuery;
    public final SavedArticleInsertAdapter insertAdapter;

    /**
     * Deletes every saved article, because the statement has no WHERE clause.
     */
    public static final class SavedArticleClearQuery extends v_2 {
        @Override
        public final String b() {
            return "DELETE FROM saved_articles";
        }

        public SavedArticleClearQuery(n_2 database) {
            super(database);
        }
    }

    public static final class SavedArticleDeleteQuery extends v_2 {
        @Override
        public final String b() {
            // A row is removed only when both id and type match. Rows that share only one of the
            // two are kept.
            return "DELETE FROM saved_articles WHERE article_id = ? AND article_type = ?";
        }

        public SavedArticleDeleteQuery(n_2 database) {
            super(database);
        }
    }

    /**
     * Inserts one saved article. A row that conflicts on a unique key is replaced rather than
     * rejected.
     */
    public static final class SavedArticleInsertAdapter extends h_2 {
        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `saved_articles` (`article_id`,`article_type`) VALUES (?,?)";
        }

        @Override
        public final void d(f_2 statement, Object savedArticleEntity) {
            SavedArticleEntity entity = (SavedArticleEntity) savedArticleEntity;
            // Index order must match the column list in the statement above.
            statement.G(1, entity.articleId);
            statement.l(2, entity.articleType);
        }

        public SavedArticleInsertAdapter(n_2 database) {
            super(database);
        }
    }

    public SavedArticleDao(n_2 database) {
        this.database = database;
        this.insertAdapter = new SavedArticleInsertAdapter(database);
        this.deleteQuery = new SavedArticleDeleteQuery(database);
        this.clearQuery = new SavedArticleClearQuery(database);
    }

    @Override
    public final d0_2 observeByPage(final int articleId, final String articleType) {
        TreeMap<Integer, r_2> treeMap = r_2.i;
        // LIMIT 1 makes the query return at most one row for each id and type pair.
        r_2 query = r_2.a_2.a(2, "SELECT * FROM saved_articles WHERE article_id = ? AND article_type = ? LIMIT 1");
        query.G(1, articleId);
        query.l(2, articleType);
        return new d0_2(new Z1.b_2(this.database, new String[]{"saved_articles"}, new IssueQueryCallable(this, query, 2), null));
    }

    /**
     * The callable writes the article through insertAdapter, so an existing conflicting row is
     * replaced.
     */
    @Override
    public final Object upsert(final SavedArticleEntity article, SavedArticleUpsertContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new SavedArticleDeleteCallable(this, article), continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return ReflectUtils.executeSuspending(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                SavedArticleDao dao = SavedArticleDao.this;
                v_2 query = dao.clearQuery;
                n_2 database = dao.database;
                // The statement is handed back to the query in the outer finally, so it is
                // returned even if the delete throws.
                f_2 statement = query.a();
                Unit result;
                try {
                    database.c();
                    try {
                        statement.q();
                        // o() is reached only after q() returns. j() runs in the inner finally on
                        // both paths.
                        database.o();
                        result = Unit.INSTANCE;
                    } finally {
                        database.j();
                    }
                } finally {
                    query.c(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object findByPageAndTitle(int pageId, String title, SavedArticleRemoveContinuation continuation) {
        // Deletes rows whose article_id equals pageId and whose article_type equals title.
        return ReflectUtils.executeSuspending(this.database, new SavedArticleRemoveCallable(this, pageId, title), continuation);
    }

    @Override
    public final Object insertArticles(List items, ReplaceSavedArticlesContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new SavedArticlesInsertCallable(this, items), continuation);
    }
}
