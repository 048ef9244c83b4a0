package app.newspaper.issues;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import analytics.DateConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.entity.SavedArticleEntity;


import data.dao.SavedArticleDao;

import issue.IssueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * mode picks the job call() runs. 0 reads every issue through IssueDao, and any other value reads
 * at most one saved article. source and argument are cast to different types in each mode.
 */
public final class IssueQueryCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object argument;


    /**
     * For mode 0, argument must be an IssueDao; for other modes it must be a SavedArticleDao.
     */
    public IssueQueryCallable(Object argument, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.source = query;
    }

    @Override
    public void finalize() throws Throwable {
        // Only mode 2 calls release() here, while call() treats every mode other than 0 as the
        // saved-article lookup.
        switch (this.mode) {
            case 2:
                // The single-row lookup releases its query only when this callable is finalized
                ((RoomSQLiteQuery) this.source).release();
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
                RoomDatabase database = ((IssueDao) this.argument).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.source;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Columns are resolved by name once, before the loop, so the query's column
                    // order does not matter.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int publicationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationId");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                    int publicationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationDate");
                    int downloadedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedDate");
                    int zipDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZipFileDownloaded");
                    int unzipAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unzipAttemptCount");
                    int packageDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageDirectory");
                    int lastPageSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPageSeen");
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
                    // Runs on success and on exception. The cursor is closed first, then query.release()
                    // is called, so in this mode release() follows every call().
                    cursor.close();
                    query.release();
                }

            default:
                SavedArticleDao savedArticleDao = (SavedArticleDao) this.argument;
                RoomSQLiteQuery articleQuery = (RoomSQLiteQuery) this.source;
                Cursor articleCursor = DBUtil.query(savedArticleDao.database, articleQuery, false);
                try {
                    int articleIdIndex = CursorUtil.getColumnIndexOrThrow(articleCursor, "article_id");
                    int articleTypeIndex = CursorUtil.getColumnIndexOrThrow(articleCursor, "article_type");
                    SavedArticleEntity savedArticleEntity = null;
                    // Only the first row is used. With no rows the result is null.
                    if (articleCursor.moveToFirst()) {
                        savedArticleEntity = new SavedArticleEntity(articleCursor.getInt(articleIdIndex), articleCursor.getString(articleTypeIndex));
                    }
                    return savedArticleEntity;
                } finally {
                    // Unlike mode 0, the query is not passed to release() here.
                    articleCursor.close();
                }
        }
    }
}
