/*
 * Deletes the saved_articles row whose article_id and article_type match the stored pair. It uses
 * the dao's shared delete statement inside a transaction and returns Unit.
 */
package data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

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
        SharedSQLiteStatement query = savedArticleDao.deleteQuery;
        RoomDatabase database = savedArticleDao.database;
        SupportSQLiteStatement statement = query.acquire();
        // Binding follows the placeholder order of the delete SQL: the id goes to index 1 and the
        // type to index 2.
        statement.bindLong(1, this.articleId);
        statement.bindString(2, this.articleType);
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
            // Releasing hands the shared statement back, so the next acquire can reuse it instead
            // of compiling a new one; this runs whether the delete succeeded or threw.
            query.release(statement);
        }
    }
}
