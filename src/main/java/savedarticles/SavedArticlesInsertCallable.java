package savedarticles;

import androidx.room.RoomDatabase;

import data.dao.SavedArticleDao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes every given article through the DAO's insert adapter, in one transaction, and returns
 * Unit. A row that conflicts on a unique key is replaced.
 */
public final class SavedArticlesInsertCallable implements Callable {

    public final SavedArticleDao dao;
    public final List articles;

    public SavedArticlesInsertCallable(SavedArticleDao savedArticleDao, List list) {
        this.dao = savedArticleDao;
        this.articles = list;
    }

    @Override
    public final Object call() {
        SavedArticleDao savedArticleDao = this.dao;
        RoomDatabase database = savedArticleDao.database;
        database.beginTransaction();
        try {
            savedArticleDao.insertAdapter.insert((Iterable) this.articles);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
