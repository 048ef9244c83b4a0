package app.newspaper.issues;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.MediaSessionEntity;

import data.dao.MediaSessionDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the media_sessions query into a list of MediaSessionEntity. mode 2 marks
 * the query as owned by this callable: it is released when the callable is finalized, as the
 * flow that runs it may call it again on every table change.
 */
public final class MediaSessionQueryCallable implements Callable {
    public final MediaSessionDao dao;
    public final int mode;
    public final RoomSQLiteQuery query;

    public MediaSessionQueryCallable(MediaSessionDao mediaSessionDao, int mode, RoomSQLiteQuery query) {
        this.dao = mediaSessionDao;
        this.mode = mode;
        this.query = query;
    }

    @Override
    public void finalize() throws Throwable {
        if (this.mode == 2) {
            this.query.release();
            return;
        }
        super.finalize();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timeElapsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_elapsed");
            int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            // An empty result gives an empty list, never null.
            ArrayList sessions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Any non-zero stored integer counts as completed.
                sessions.add(new MediaSessionEntity(cursor.getInt(idIndex), cursor.getLong(timeElapsedIndex), cursor.getInt(completedIndex) != 0));
            }
            return sessions;
        } finally {
            cursor.close();
        }
    }
}
