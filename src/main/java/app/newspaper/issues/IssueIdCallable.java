package app.newspaper.issues;

import Z1.n_2;
import Z1.r_2;
import Z1.v_2;

import android.database.Cursor;

import data.dao.SearchKeywordDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Mode 0 lists issue ids. Any other mode runs the SearchKeywordDao delete, with argument bound as
 * a String.
 */
public final class IssueIdCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object argument;

    public IssueIdCallable(Object source, int mode, Object argument) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                n_2 database = ((IssueDao) this.source).database;
                r_2 query = (r_2) this.argument;
                Cursor cursor = d2.b_2.b(database, query, false);
                try {
                    ArrayList ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so the query must select the id first.
                        ids.add(cursor.getString(0));
                    }
                    return ids;
                } finally {
                    cursor.close();
                    // i() is called after closing, whether the read succeeded or threw.
                    query.i();
                }
            default:
                SearchKeywordDao searchKeywordDao = (SearchKeywordDao) this.source;
                v_2 deleteQuery = searchKeywordDao.deleteQuery;
                n_2 keywordDatabase = searchKeywordDao.database;
                g2.f_2 statement = deleteQuery.a();
                // Bind indexes start at 1, so this fills the first placeholder.
                statement.l(1, (String) this.argument);
                try {
                    keywordDatabase.c();
                    try {
                        // o() runs only if q() returns normally. j() runs in every case.
                        statement.q();
                        keywordDatabase.o();
                        return x7.r_2.a;
                    } finally {
                        keywordDatabase.j();
                    }
                } finally {
                    // The statement is handed back to deleteQuery even if anything above throws.
                    deleteQuery.c(statement);
                }
        }
    }
}
