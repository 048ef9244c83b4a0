package data.dao;

import Z1.n_2;
import Z1.r_2;

import android.database.Cursor;

import app.entity.SearchKeywordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Turns every result row into a SearchKeywordEntity. An empty result gives an empty list, never
 * null.
 */
public final class SearchKeywordsQueryCallable implements Callable {

    public final SearchKeywordDao dao;
    public final r_2 statement;

    public SearchKeywordsQueryCallable(SearchKeywordDao searchKeywordDao, r_2 query) {
        this.dao = searchKeywordDao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        n_2 database = this.dao.database;
        r_2 query = this.statement;
        Cursor cursor = d2.b_2.b(database, query, false);
        try {
            int idIndex = d2.a_2.b(cursor, "id");
            int keywordIndex = d2.a_2.b(cursor, "keyword");
            // The list is sized from getCount up front. The cursor is closed in the finally, even
            // when reading a row throws.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new SearchKeywordEntity(cursor.getInt(idIndex), cursor.getString(keywordIndex)));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * The query gets i() only when this callable is finalized, so call() can run many times
     * against the same query.
     */
    @Override
    public final void finalize() {
        this.statement.i();
    }
}
