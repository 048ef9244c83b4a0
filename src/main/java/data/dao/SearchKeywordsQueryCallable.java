/*
 * Reads the recent-keywords query into a list of entities for a Room flow. Each call opens a
 * cursor on the dao's database, maps the id and keyword columns of every row, and closes the
 * cursor. The flow may call it many times, so the pooled query goes back to the pool only when
 * this object is finalized.
 */
package data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.entity.SearchKeywordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class SearchKeywordsQueryCallable implements Callable {

    public final SearchKeywordDao dao;
    public final RoomSQLiteQuery statement;

    public SearchKeywordsQueryCallable(SearchKeywordDao searchKeywordDao, RoomSQLiteQuery query) {
        this.dao = searchKeywordDao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Column indexes are looked up once by name, so the mapping does not depend on the
            // select's column order. A missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new SearchKeywordEntity(cursor.getInt(idIndex), cursor.getString(keywordIndex)));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
