package app.newspaper.issues;

import analytics.DateConverter;

import Z1.n_2;
import Z1.r_2;

import android.database.Cursor;

import app.entity.SavedArticleEntity;

import com.google.android.gms.internal.ads.dM;
import com.google.android.gms.internal.ads.jz;

import data.dao.SavedArticleDao;

import issue.IssueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * mode picks the job call() runs. 0 reads every issue through IssueDao, 1 acts on a jz/dM pair,
 * and any other value reads at most one saved article. source and argument are cast to different
 * types in each mode.
 */
public final class IssueQueryCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object argument;

    /**
     * This constructor always sets mode 1, so source must be a jz and argument a dM.
     */
    public IssueQueryCallable(jz source, dM argument) {
        this.mode = 1;
        this.source = source;
        this.argument = argument;
    }

    /**
     * For mode 0, argument must be an IssueDao; for other modes it must be a SavedArticleDao.
     * Passing 1 here would make call() cast the query to jz and fail with ClassCastException.
     */
    public IssueQueryCallable(Object argument, r_2 query, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.source = query;
    }

    @Override
    public void finalize() throws Throwable {
        // Only mode 2 calls i() here, while call() treats every mode other than 0 and 1 as the
        // saved-article lookup.
        switch (this.mode) {
            case 2:
                // The single-row lookup releases its query only when this callable is finalized
                ((r_2) this.source).i();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                n_2 database = ((IssueDao) this.argument).database;
                r_2 query = (r_2) this.source;
                Cursor cursor = d2.b_2.b(database, query, false);
                try {
                    // Columns are resolved by name once, before the loop, so the query's column
                    // order does not matter.
                    int idIndex = d2.a_2.b(cursor, "id");
                    int publicationIdIndex = d2.a_2.b(cursor, "publicationId");
                    int thumbnailUrlIndex = d2.a_2.b(cursor, "thumbnailUrl");
                    int publicationDateIndex = d2.a_2.b(cursor, "publicationDate");
                    int downloadedDateIndex = d2.a_2.b(cursor, "downloadedDate");
                    int zipDownloadedIndex = d2.a_2.b(cursor, "isZipFileDownloaded");
                    int unzipAttemptCountIndex = d2.a_2.b(cursor, "unzipAttemptCount");
                    int packageDirectoryIndex = d2.a_2.b(cursor, "packageDirectory");
                    int lastPageSeenIndex = d2.a_2.b(cursor, "lastPageSeen");
                    // An empty result gives an empty list, never null.
                    ArrayList issues = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        // publicationId, both dates and packageDirectory become null for SQL NULL.
                        // id and thumbnailUrl are read without that check.
                        String publicationId = cursor.isNull(publicationIdIndex) ? null : cursor.getString(publicationIdIndex);
                        String thumbnailUrl = cursor.getString(thumbnailUrlIndex);
                        String publicationDateText = cursor.isNull(publicationDateIndex) ? null : cursor.getString(publicationDateIndex);
                        Date publicationDate = DateConverter.toDate(publicationDateText);
                        // publicationDate is required. A NULL column, or text DateConverter turns
                        // into null, aborts the whole read and drops the rows already collected.
                        if (publicationDate != null) {
                            Date downloadedDate = DateConverter.toDate(cursor.isNull(downloadedDateIndex) ? null : cursor.getString(downloadedDateIndex));
                            // Any non-zero stored integer counts as downloaded.
                            boolean zipFileDownloaded = cursor.getInt(zipDownloadedIndex) != 0;
                            int unzipAttemptCount = cursor.getInt(unzipAttemptCountIndex);
                            String packageDirectory = cursor.isNull(packageDirectoryIndex) ? null : cursor.getString(packageDirectoryIndex);
                            int lastPageSeen = cursor.getInt(lastPageSeenIndex);
                            issues.add(new IssueEntity(id, publicationId, thumbnailUrl, publicationDate, downloadedDate, zipFileDownloaded, unzipAttemptCount, packageDirectory, lastPageSeen));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return issues;
                } finally {
                    // Runs on success and on exception. The cursor is closed first, then query.i()
                    // is called, so in this mode i() follows every call().
                    cursor.close();
                    query.i();
                }
            case 1:
                jz target = (jz) this.source;
                // The order is fixed: e receives TRUE, then I0(true) runs, then m() is read and
                // passed to p.b. Nothing is returned.
                target.e.a(Boolean.TRUE);
                ((dM) this.argument).I0(true);
                target.p.b(((dM) this.argument).m());
                return null;
            default:
                SavedArticleDao savedArticleDao = (SavedArticleDao) this.argument;
                r_2 articleQuery = (r_2) this.source;
                Cursor articleCursor = d2.b_2.b(savedArticleDao.database, articleQuery, false);
                try {
                    int articleIdIndex = d2.a_2.b(articleCursor, "article_id");
                    int articleTypeIndex = d2.a_2.b(articleCursor, "article_type");
                    SavedArticleEntity savedArticleEntity = null;
                    // Only the first row is used. With no rows the result is null.
                    if (articleCursor.moveToFirst()) {
                        savedArticleEntity = new SavedArticleEntity(articleCursor.getInt(articleIdIndex), articleCursor.getString(articleTypeIndex));
                    }
                    return savedArticleEntity;
                } finally {
                    // Unlike mode 0, the query is not passed to i() here.
                    articleCursor.close();
                }
        }
    }
}
