/*
 * Stores e-paper issues in newspaper_table through Room and reads them back. Writes run in an
 * explicit transaction inside CoroutinesRoom.execute with its transaction flag set: fetchArticles
 * inserts or replaces one issue, and saveArticles deletes by id. One-shot reads run through
 * CoroutinesRoom.execute with a cancellation signal, while getArticles and getSettings pass their
 * query to objects that watch newspaper_table. Each read acquires a RoomSQLiteQuery with as many
 * slots as it binds; fetchArticle releases its own, and the others pass it on. Dates are ordered
 * and compared as the text DateConverter writes.
 */
package app.newspaper.issues;

import analytics.DateConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import issue.IssueEntity;

import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import nl.selsaren.newspaperreader.data.NewspaperDatabase;

/**
 * The issue DAO of the e-paper database (newspaper_table), in the form Room gives its DAO
 * implementations. Dates are stored as text through DateConverter.
 */
public final class IssueDao implements ArticleRepository {

    /**
     * The database that every query and transaction here runs on; IssueLiveData also receives it
     * directly.
     */
    public final NewspaperDatabase database;
    /**
     * Built once, then reused for every insert that fetchArticles makes.
     */
    public final IssueInsertAdapter insertAdapter;

    /**
     * Writes one issue. A row with the same id is replaced, so saving an issue again updates it.
     */
    public static final class IssueInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            // Nine placeholders in this column order. bind fills them by position 1 to 9, so any
            // change to the column list must keep those indexes in step.
            return "INSERT OR REPLACE INTO `newspaper_table` (`id`,`publicationId`,`thumbnailUrl`,`publicationDate`,`downloadedDate`,`isZipFileDownloaded`,`unzipAttemptCount`,`packageDirectory`,`lastPageSeen`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object issueEntity) {
            // Room passes the entity as Object; anything other than an IssueEntity fails this cast
            // with ClassCastException.
            IssueEntity entity = (IssueEntity) issueEntity;
            // id and thumbnailUrl have no null branch, unlike the nullable columns. With the
            // framework statement, bindString throws IllegalArgumentException for a null value.
            statement.bindString(1, entity.getId());
            if (entity.getPublicationId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getPublicationId());
            }
            statement.bindString(3, entity.getThumbnailUrl());
            // DateConverter turns the Date into text, and a null result is stored as SQL NULL;
            // downloadedDate below follows the same rule.
            String publicationDate = DateConverter.fromDate(entity.getPublicationDate());
            if (publicationDate == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, publicationDate);
            }
            String downloadedDate = DateConverter.fromDate(entity.getDownloadedDate());
            if (downloadedDate == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, downloadedDate);
            }
            // SQLite has no boolean type, so the flag is stored as 1 or 0. getArticles filters on
            // = 1, and fetchArticle treats any non-zero value as true.
            statement.bindLong(6, entity.isZipFileDownloaded() ? 1L : 0L);
            statement.bindLong(7, entity.getUnzipAttemptCount());
            if (entity.getPackageDirectory() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.getPackageDirectory());
            }
            // lastSeenPageNumber goes into the lastPageSeen column, the name that fetchArticle
            // reads back.
            statement.bindLong(9, entity.getLastSeenPageNumber());
        }

        public IssueInsertAdapter(NewspaperDatabase database) {
            super(database);
        }
    }

    public IssueDao(NewspaperDatabase database) {
        this.database = database;
        this.insertAdapter = new IssueInsertAdapter(database);
    }

    /**
     * The issues whose package has been downloaded, newest publication first, again on every
     * change to the table.
     */
    @Override
    public final Flow getArticles() {
        // The query binds nothing, so it is acquired with zero slots. Sorting by publicationDate
        // compares the stored text, not a numeric date.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM newspaper_table WHERE isZipFileDownloaded = 1 ORDER BY publicationDate DESC", 0);
        // false means the query does not run in a transaction. IssueListCallable gets the query,
        // and the flow runs it again on each invalidation of newspaper_table.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"newspaper_table"}, new IssueListCallable(this, query));
    }

    /**
     * Saves one issue and suspends until the write is done: the issue is inserted, or the stored
     * row with the same id is replaced by it.
     */
    @Override
    public final Object fetchArticles(final IssueEntity issue, Continuation continuation) {
        // true asks Room to run the callable in its transaction context, because this callable
        // writes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                // If insert throws, endTransaction runs without setTransactionSuccessful, so the
                // write is rolled back and the exception goes to the caller.
                database.beginTransaction();
                try {
                    // Because the statement is INSERT OR REPLACE, every column, including
                    // lastPageSeen and the download flags, comes from the passed entity; none are
                    // kept from the old row.
                    insertAdapter.insert(issue);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The issue with this id, or null when none is stored.
     */
    @Override
    public final Object fetchArticle(String id, Continuation continuation) {
        // One slot, for the id. The query is released in this callable's finally block once the
        // row has been read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM newspaper_table WHERE id = ?", 1);
        query.bindString(1, id);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<IssueEntity>() {
            @Override // java.util.concurrent.Callable
            public final IssueEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up by name. A column missing from the result
                    // throws IllegalArgumentException rather than reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int publicationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationId");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                    int publicationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationDate");
                    int downloadedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedDate");
                    int zipDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZipFileDownloaded");
                    int unzipAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unzipAttemptCount");
                    int packageDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageDirectory");
                    int lastPageSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPageSeen");
                    // An id with no row gives null; only the first row of the cursor is read.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // A NULL column, or any text that DateConverter turns into null, ends in an
                    // exception, because IssueEntity needs a publication date.
                    java.util.Date publicationDate = DateConverter.toDate(cursor.isNull(publicationDateIndex) ? null : cursor.getString(publicationDateIndex));
                    if (publicationDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // Arguments follow the entity's constructor order. publicationId,
                    // downloadedDate and packageDirectory may be null, and any non-zero zip flag
                    // reads as true.
                    return new IssueEntity(
                            cursor.getString(idIndex),
                            cursor.isNull(publicationIdIndex) ? null : cursor.getString(publicationIdIndex),
                            cursor.getString(thumbnailUrlIndex),
                            publicationDate,
                            DateConverter.toDate(cursor.isNull(downloadedDateIndex) ? null : cursor.getString(downloadedDateIndex)),
                            cursor.getInt(zipDownloadedIndex) != 0,
                            cursor.getInt(unzipAttemptCountIndex),
                            cursor.isNull(packageDirectoryIndex) ? null : cursor.getString(packageDirectoryIndex),
                            cursor.getInt(lastPageSeenIndex));
                } finally {
                    // Both are closed or released even when mapping a row throws, so the acquired
                    // query always goes back to Room's pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Every stored issue, newest publication first, page by page.
     */
    @Override
    public final IssueLiveData getSettings() {
        // Acquired with zero slots. The query and the watched table name go to IssueLiveData,
        // which runs the query; this method does not release it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM newspaper_table ORDER BY publicationDate DESC", 0);
        return new IssueLiveData(this, query, this.database, "newspaper_table");
    }

    /**
     * Deletes the issues with these ids.
     */
    @Override
    public final Object saveArticles(final Set articles, Continuation continuation) {
        // Builds and runs a DELETE in Room's transaction context, because this callable writes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                // The IN list gets one placeholder per id, so the SQL text depends on the set
                // size: three ids give "IN (?,?,?)". An empty set gives "IN ()", which SQLite
                // accepts and which matches no rows.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM newspaper_table WHERE id IN (");
                StringUtil.appendPlaceholders(builder, articles.size());
                builder.append(")");
                // Compiled before the transaction starts. The binds below go by position from 1,
                // in the set's iteration order.
                SupportSQLiteStatement statement = database.compileStatement(builder.toString());
                int index = 1;
                for (Object id : articles) {
                    // Each element is cast to String, so a non-String element throws
                    // ClassCastException.
                    statement.bindString(index, (String) id);
                    index++;
                }
                database.beginTransaction();
                try {
                    // The count of deleted rows is not used. Ids with no stored row simply match
                    // nothing.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If the delete throws, ending the transaction without marking it successful
                    // rolls it back.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The stored issues with these ids (read before they are deleted, for their package
     * directories).
     */
    @Override
    public final Object deleteArticles(Set articles, Continuation continuation) {
        // The IN list is built the same way as in saveArticles, but here the ids bind on a
        // RoomSQLiteQuery, which must be acquired with exactly count slots.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM newspaper_table WHERE id IN (");
        int count = articles.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count);
        int index = 1;
        for (Object id : articles) {
            query.bindString(index, (String) id);
            index++;
        }
        // false means a plain read with no transaction. IssueQueryCallable runs the query and maps
        // the rows; the signal cancels the query with the coroutine.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new IssueQueryCallable(this, query, 0), continuation);
    }

    /**
     * The ids of the issues downloaded at least this many days ago.
     */
    @Override
    public final Object fetchPage(int days, Continuation continuation) {
        // julianday('now') is the current UTC time as a Julian day number, and
        // julianday(downloadedDate) parses the stored text, so their difference is a fractional
        // day count. With days = 7, an issue downloaded 7.5 days ago matches and one downloaded
        // 6.9 days ago does not. NULL dates, and text julianday cannot parse, drop out of the
        // comparison.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM newspaper_table WHERE downloadedDate IS NOT NULL AND julianday('now') - julianday(downloadedDate) >= ?", 1);
        // With days = 0, every issue with a download date up to now matches.
        query.bindLong(1, days);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new IssueIdCallable(this, 0, query), continuation);
    }
}
