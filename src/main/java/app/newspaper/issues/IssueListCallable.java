/*
 * Reads every issue row for the given query through the DAO's database and maps each row to an
 * IssueEntity, returning them as a list. Column indexes are resolved once by name, then each row
 * is converted in order, and the cursor is closed whether mapping succeeds or throws.
 */
package app.newspaper.issues;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import analytics.DateConverter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import issue.IssueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Same row mapping as mode 0 of IssueQueryCallable. call() never calls query.release(); that happens
 * only when this object is finalized.
 */
public final class IssueListCallable implements Callable {
    public final IssueDao dao;
    public final RoomSQLiteQuery query;

    public IssueListCallable(IssueDao issueDao, RoomSQLiteQuery query) {
        this.dao = issueDao;
        this.query = query;
    }

    /**
     * Called by the garbage collector at no fixed time; until then the same query can be run by
     * repeated call()s.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a named
            // column, so a query selecting too few columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int publicationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationId");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int publicationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationDate");
            int downloadedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedDate");
            int zipDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZipFileDownloaded");
            int unzipAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unzipAttemptCount");
            int packageDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageDirectory");
            int lastPageSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPageSeen");
            // Presized to the cursor's row count; no rows gives an empty list.
            ArrayList issues = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                // publicationId, publicationDate, downloadedDate and packageDirectory are read
                // with an isNull check; id and thumbnailUrl are read directly.
                String publicationId = cursor.isNull(publicationIdIndex) ? null : cursor.getString(publicationIdIndex);
                String thumbnailUrl = cursor.getString(thumbnailUrlIndex);
                String publicationDateText = cursor.isNull(publicationDateIndex) ? null : cursor.getString(publicationDateIndex);
                Date publicationDate = DateConverter.toDate(publicationDateText);
                // A row whose publicationDate converts to null aborts the whole call with
                // IllegalStateException, and rows already mapped are discarded.
                if (publicationDate != null) {
                    Date downloadedDate = DateConverter.toDate(cursor.isNull(downloadedDateIndex) ? null : cursor.getString(downloadedDateIndex));
                    // Stored as an integer: any nonzero value, such as 1, maps to true and 0 maps
                    // to false.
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
            cursor.close();
        }
    }
}
