package data.dao;

import Z1.n_2;
import Z1.v_2;

import g2.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the saved article matching both id and type. If no row matches, nothing is deleted and
 * Unit is still returned.
 */
public final class SavedArticleRemoveCallable implements Callable {

    public final SavedArticleDao dao;
    public final int articleId;
    public final String articleType;

    public SavedArticleRemoveCallable(SavedArticleDao savedArticleDao, int articleId, String articleType) {
        this.dao = savedArticleDao;
        this.articleId = articleId;
        this.articleType = articleType;
    }

    @Override
    public final Object call() {
        SavedArticleDao savedArticleDao = this.dao;
        v_2 query = savedArticleDao.deleteQuery;
        n_2 database = savedArticleDao.database;
        f_2 statement = query.a();
        statement.G(1, this.articleId);
        statement.l(2, this.articleType);
        try {
            database.c();
            try {
                statement.q();
                database.o();
                return Unit.INSTANCE;
            } finally {
                database.j();
            }
        } finally {
            // The statement goes back to the query on every path, after j() has run.
            query.c(statement);
        }
    }
}
