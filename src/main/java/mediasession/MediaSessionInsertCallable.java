package mediasession;

import androidx.room.RoomDatabase;

import app.entity.MediaSessionEntity;

import data.dao.MediaSessionDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one media session through the DAO's insert adapter, using its INSERT OR REPLACE
 * statement, in a transaction, and returns Unit.
 */
public final class MediaSessionInsertCallable implements Callable {

    public final MediaSessionDao dao;
    public final MediaSessionEntity session;

    public MediaSessionInsertCallable(MediaSessionDao mediaSessionDao, MediaSessionEntity mediaSessionEntity) {
        this.dao = mediaSessionDao;
        this.session = mediaSessionEntity;
    }

    @Override
    public final Object call() {
        MediaSessionDao mediaSessionDao = this.dao;
        RoomDatabase database = mediaSessionDao.database;
        database.beginTransaction();
        try {
            mediaSessionDao.insertAdapter.insert(this.session);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
