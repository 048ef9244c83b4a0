package data.dao;

import analytics.ReflectUtils;

import mediasession.MediaSessionInsertCallable;

import Z1.n_2;
import Z1.r_2;
import Z1.h_2;

import app.entity.MediaSessionEntity;
import app.newspaper.issues.MediaSessionQueryCallable;

import g2.f_2;

import h9.d0_2;

import java.util.TreeMap;

public final class MediaSessionDao extends SavedArticlesDao {

    public final n_2 database;
    public final MediaSessionInsertAdapter insertAdapter;

    /**
     * Writes one media session row. INSERT OR REPLACE replaces a row that conflicts on a unique
     * key instead of failing.
     */
    public static final class MediaSessionInsertAdapter extends h_2 {

        public MediaSessionInsertAdapter(n_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `media_sessions` (`id`,`time_elapsed`,`is_completed`) VALUES (?,?,?)";
        }

        @Override
        public final void d(f_2 statement, Object mediaSessionEntity) {
            MediaSessionEntity entity = (MediaSessionEntity) mediaSessionEntity;
            // Bind indexes start at 1 and must follow the column order in the INSERT above.
            statement.G(1, entity.sessionId);
            statement.G(2, entity.timeElapsed);
            // SQLite has no boolean type, so completed is stored as 1 or 0.
            statement.G(3, entity.completed ? 1L : 0L);
        }
    }

    public MediaSessionDao(n_2 database) {
        this.database = database;
        this.insertAdapter = new MediaSessionInsertAdapter(database);
    }

    @Override
    public final d0_2 observeArticles() {
        TreeMap<Integer, r_2> treeMap = r_2.i;
        final r_2 query = r_2.a_2.a(0, "SELECT * FROM media_sessions");
        return new d0_2(new Z1.b_2(this.database, new String[]{"media_sessions"}, new MediaSessionQueryCallable(this, 2, query), null));
    }

    @Override
    public final Object insert(final MediaSessionEntity mediaSessionEntity, MediaSessionInsertContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new MediaSessionInsertCallable(this, mediaSessionEntity), continuation);
    }
}
