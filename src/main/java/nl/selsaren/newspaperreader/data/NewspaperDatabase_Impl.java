/*
 * Backs NewspaperDatabase with a single SQLite table, newspaper_table, plus the bookkeeping Room
 * needs around it. createOpenHelper wraps NewspaperDatabaseOpenDelegate in a RoomOpenHelper. That
 * helper calls the delegate to create the tables on a fresh file, drop them on a destructive
 * migration, check the schema after opening or migrating, and run the registered callbacks. The
 * delegate reaches back into this database for its callback list and to store the opened
 * connection. dao() lazily builds one IssueDao shared by all callers, and clearAllTables empties
 * the table off the main thread.
 */
package nl.selsaren.newspaperreader.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.newspaper.issues.ArticleRepository;
import app.newspaper.issues.IssueDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up for NewspaperDatabase (its name plus "_Impl").
 * It creates newspaper_table as the issue rows are read and written, checks it on open and hands
 * out the issue DAO.
 */
public final class NewspaperDatabase_Impl extends NewspaperDatabase {

    /**
     * Written once under the lock in dao(); volatile so a thread reading it outside the lock sees
     * a fully built IssueDao.
     */
    public volatile IssueDao issueDao;

    /**
     * Room's open callbacks for this schema; it holds the owning database to reach its callback
     * list and to hand it the opened connection.
     */
    public static final class NewspaperDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
        public final NewspaperDatabase_Impl database;

        public NewspaperDatabaseOpenDelegate(NewspaperDatabase_Impl database) {
            // RoomOpenHelper compares this version with the file's version to decide whether
            // migrations run.
            super(NewspaperDatabase.VERSION);
            this.database = database;
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // Dates are ISO 8601 text (DateConverter). publicationId and lastPageSeen carry the
            // defaults their migrations give them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `newspaper_table` (`id` TEXT NOT NULL, `publicationId` TEXT DEFAULT NULL, `thumbnailUrl` TEXT NOT NULL, `publicationDate` TEXT NOT NULL, `downloadedDate` TEXT, `isZipFileDownloaded` INTEGER NOT NULL, `unzipAttemptCount` INTEGER NOT NULL, `packageDirectory` TEXT, `lastPageSeen` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Id 42 is the single row of room_master_table, and INSERT OR REPLACE overwrites it,
            // so repeated creation still leaves one stored identity hash.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only newspaper_table is dropped; room_master_table stays, and the callbacks below
            // then learn that the stored rows were discarded.
            db.execSQL("DROP TABLE IF EXISTS `newspaper_table`");
            // The callback list may be null, so each loop over it is guarded.
            List<? extends RoomDatabase.Callback> callbacks = this.database.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> callbacks = this.database.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // The connection is stored and the invalidation tracker set up before the callbacks
            // run, so a callback that queries or observes the database finds it ready.
            this.database.mDatabase = db;
            this.database.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = this.database.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Clears any full-text-search sync triggers before migrations run; no FTS table is
            // declared in this schema.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Mirrors the CREATE statement: TEXT or INTEGER types, the not-null flag matching NOT
            // NULL, and id as primary-key column 1. No foreign keys or indices are expected, hence
            // the two empty sets.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("publicationId", new TableInfo.Column("publicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("publicationDate", new TableInfo.Column("publicationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("downloadedDate", new TableInfo.Column("downloadedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isZipFileDownloaded", new TableInfo.Column("isZipFileDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("unzipAttemptCount", new TableInfo.Column("unzipAttemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("packageDirectory", new TableInfo.Column("packageDirectory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("lastPageSeen", new TableInfo.Column("lastPageSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("newspaper_table", columns, new HashSet<>(0), new HashSet<>(0));
            // Reads the table as it exists in the file; a difference in any column or in the key
            // fails the check.
            TableInfo existing = TableInfo.read(db, "newspaper_table");
            if (!expected.equals(existing)) {
                // RoomOpenHelper rejects the open with this message, which prints the expected and
                // the found table side by side.
                return new RoomOpenHelper.ValidationResult(false, "newspaper_table(issue.IssueEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /** Written to room_master_table; a database made by another schema fails the open check. */
    public static final String IDENTITY_HASH = "9b2e4d61c0a84f7f8e35d2c6a1b70c43";

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same hash is given as both the current and the legacy identity, so only a file whose
        // room_master_table holds exactly IDENTITY_HASH passes.
        RoomOpenHelper callback = new RoomOpenHelper(config, new NewspaperDatabaseOpenDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; newspaper_table is the only table whose writes notify
        // observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "newspaper_table");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the DELETE and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `newspaper_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Checkpoints the write-ahead log into the main file, closing the cursor at once
            // because only the side effect matters, so VACUUM can reclaim the freed pages.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // IssueDao maps to an empty list: it needs no type converter supplied through the builder.
        converters.put(IssueDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public final ArticleRepository dao() {
        // Fast path without locking once the DAO exists; the second check under the lock stops two
        // threads from each building one.
        if (this.issueDao != null) {
            return this.issueDao;
        }
        synchronized (this) {
            if (this.issueDao == null) {
                this.issueDao = new IssueDao(this);
            }
            return this.issueDao;
        }
    }
}
