/*
 * Gives Room-backed access to the media_sessions table. An insertion adapter writes rows and
 * replaces any conflicting row. observeArticles returns a Flow that re-runs a select of every row
 * whenever the table changes. insert runs a write callable inside a transaction on Room's
 * coroutine executor. The constructor builds the adapter once, and callables that receive this dao
 * reach it through the public field.
 */
package data.dao;

import androidx.room.CoroutinesRoom;

import mediasession.MediaSessionInsertCallable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import app.entity.MediaSessionEntity;
import app.newspaper.issues.MediaSessionQueryCallable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.TreeMap;
import kotlin.coroutines.Continuation;

public final class MediaSessionDao extends SavedArticlesDao {

    public final RoomDatabase database;
    public final MediaSessionInsertAdapter insertAdapter;

    public static final class MediaSessionInsertAdapter extends EntityInsertionAdapter {

        public MediaSessionInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // OR REPLACE makes a row that clashes with an existing key overwrite it rather than
            // raise a constraint error, so saving the same session again updates it.
            return "INSERT OR REPLACE INTO `media_sessions` (`id`,`time_elapsed`,`is_completed`) VALUES (?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object mediaSessionEntity) {
            MediaSessionEntity entity = (MediaSessionEntity) mediaSessionEntity;
            statement.bindLong(1, entity.getSessionId());
            statement.bindLong(2, entity.getTimeElapsed());
            // SQLite has no boolean column type, so the completed flag is stored as 1 for true and
            // 0 for false.
            statement.bindLong(3, entity.getCompleted() ? 1L : 0L);
        }
    }

    public MediaSessionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MediaSessionInsertAdapter(database);
    }

    @Override
    public final Flow observeArticles() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The pooled query takes no arguments. Because media_sessions is passed as the observed
        // table, createFlow runs it again each time Room invalidates that table.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM media_sessions", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"media_sessions"}, new MediaSessionQueryCallable(this, 2, query));
    }

    @Override
    public final Object insert(final MediaSessionEntity mediaSessionEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MediaSessionInsertCallable(this, mediaSessionEntity), continuation);
    }
}
