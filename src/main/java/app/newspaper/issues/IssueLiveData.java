/*
 * Room paging source for issue rows: the LimitOffsetPagingSource superclass runs the query one
 * page at a time and hands each page's cursor to convertRows, which maps every row to an
 * IssueEntity. The tables passed in are the ones watched for changes that invalidate this source.
 * Row mapping uses the same column names and null rules as IssueListCallable.
 */
package app.newspaper.issues;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.CursorUtil;

import analytics.DateConverter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import issue.IssueEntity;

import java.util.ArrayList;
import java.util.Date;

import nl.selsaren.newspaperreader.data.NewspaperDatabase;

public final class IssueLiveData extends LimitOffsetPagingSource<IssueEntity> {
    public final IssueDao dao;

    /**
     * query and database go straight to the superclass, which runs the query; dao is only stored.
     */
    public IssueLiveData(IssueDao issueDao, RoomSQLiteQuery query, NewspaperDatabase database, String... tables) {
        super(query, database, tables);
        this.dao = issueDao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indexes are looked up again for each page by column name; a missing column throws
        // IllegalArgumentException.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int publicationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationId");
        int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        int publicationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationDate");
        int downloadedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedDate");
        int zipDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZipFileDownloaded");
        int unzipAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unzipAttemptCount");
        int packageDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageDirectory");
        int lastPageSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPageSeen");
        // Presized to the page's row count.
        ArrayList issues = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String publicationId = cursor.isNull(publicationIdIndex) ? null : cursor.getString(publicationIdIndex);
            String thumbnailUrl = cursor.getString(thumbnailUrlIndex);
            String publicationDateText = cursor.isNull(publicationDateIndex) ? null : cursor.getString(publicationDateIndex);
            Date publicationDate = DateConverter.toDate(publicationDateText);
            // A null publicationDate fails the whole page load with IllegalStateException instead
            // of skipping the row.
            if (publicationDate != null) {
                String downloadedDateText = cursor.isNull(downloadedDateIndex) ? null : cursor.getString(downloadedDateIndex);
                Date downloadedDate = DateConverter.toDate(downloadedDateText);
                // Nonzero means true: a stored 1 gives true, 0 gives false.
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
    }
}
