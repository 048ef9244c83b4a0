/*
 * Inserts one saved article through the dao's shared insert adapter inside a transaction,
 * replacing any conflicting row. It returns Unit for the coroutine wrapper that runs it.
 */
package data.dao;

import androidx.room.RoomDatabase;

import app.entity.SavedArticleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SavedArticleDeleteCallable implements Callable {

    public final SavedArticleDao dao;
    public final SavedArticleEntity article;

    public SavedArticleDeleteCallable(SavedArticleDao savedArticleDao, SavedArticleEntity savedArticleEntity) {
        this.dao = savedArticleDao;
        this.article = savedArticleEntity;
    }

    @Override
    public final Object call() {
        SavedArticleDao savedArticleDao = this.dao;
        RoomDatabase database = savedArticleDao.database;
        database.beginTransaction();
        try {
            savedArticleDao.insertAdapter.insert(this.article);
            // Without this mark, endTransaction in the finally block rolls the insert back. The
            // same rollback happens if insert throws.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
