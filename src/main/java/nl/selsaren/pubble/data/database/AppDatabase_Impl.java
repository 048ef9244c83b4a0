/*
 * Backs AppDatabase with SQLite through Room. createOpenHelper wraps the open delegate in a
 * RoomOpenHelper, which calls the delegate to create, drop, validate and open the saved_articles,
 * media_sessions and search_keywords tables. On open, the delegate stores the database in this
 * instance and starts the invalidation tracker, which watches those same three tables. The DAO
 * getters build each DAO lazily, at most once per instance, and pass this database to it.
 * clearAllTables empties all three tables in one transaction, then checkpoints and vacuums.
 */
package nl.selsaren.pubble.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.dao.MediaSessionDao;
import data.dao.SavedArticleDao;
import data.dao.SearchKeywordDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase (its name plus "_Impl"). It
 * creates the three tables the DAOs read and write, checks them on open and hands out one DAO of
 * each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * These fields are volatile so that a DAO assigned inside the synchronized block is seen by
     * the unlocked null check in the getters. Each stays null until first requested.
     */
    public volatile SavedArticleDao savedArticleDao;
    public volatile MediaSessionDao mediaSessionDao;
    public volatile SearchKeywordDao searchKeywordDao;

    public static final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
        public final AppDatabase_Impl database;

        public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
            // The schema version comes from AppDatabase.VERSION, so it is set in one place.
            // RoomOpenHelper compares it with the version stored in the file to choose between
            // create, migrate and plain open.
            super(AppDatabase.VERSION);
            this.database = database;
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // The saved-article key is the pair of id and type, so INSERT OR REPLACE replaces the
            // same article and the delete matches both.
            db.execSQL("CREATE TABLE IF NOT EXISTS `saved_articles` (`article_id` INTEGER NOT NULL, `article_type` TEXT NOT NULL, PRIMARY KEY(`article_id`, `article_type`))");
            // This id has no AUTOINCREMENT, so callers supply it, and a primary key of id allows
            // one row per id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `media_sessions` (`id` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // The insert binds an id of 0 as NULL, which lets SQLite number the row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `search_keywords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed id means OR REPLACE overwrites the single row instead of adding one. On
            // later opens, the stored hash is compared with IDENTITY_HASH.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `saved_articles`");
            db.execSQL("DROP TABLE IF EXISTS `media_sessions`");
            db.execSQL("DROP TABLE IF EXISTS `search_keywords`");
            // The callback list may be null when none were registered, hence the check.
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
            // The steps run in this order: store the database, start the tracker, then notify
            // callbacks. Callbacks therefore run against a database that this instance already
            // holds and tracks.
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
            // Room's FTS sync triggers are removed before any migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> savedArticlesColumns = new HashMap<>(2);
            // The Column arguments are name, type, not-null flag, primary-key position and
            // default. Positions 1 and 2 record the composite key order, article_id then
            // article_type; 0 marks a column outside the key.
            savedArticlesColumns.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            savedArticlesColumns.put("article_type", new TableInfo.Column("article_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            // The empty sets mean no foreign keys and no indices are expected.
            RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("saved_articles", savedArticlesColumns, new HashSet<>(0), new HashSet<>(0)));
            // Checking stops at the first mismatching table, so only that table appears in the
            // failure message.
            if (!result.isValid) {
                return result;
            }
            HashMap<String, TableInfo.Column> mediaSessionsColumns = new HashMap<>(3);
            mediaSessionsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            mediaSessionsColumns.put("time_elapsed", new TableInfo.Column("time_elapsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            mediaSessionsColumns.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            result = validate(db, new TableInfo("media_sessions", mediaSessionsColumns, new HashSet<>(0), new HashSet<>(0)));
            if (!result.isValid) {
                return result;
            }
            HashMap<String, TableInfo.Column> searchKeywordsColumns = new HashMap<>(2);
            searchKeywordsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            searchKeywordsColumns.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            return validate(db, new TableInfo("search_keywords", searchKeywordsColumns, new HashSet<>(0), new HashSet<>(0)));
        }

        /**
         * Compares the table as the database holds it with the one the entities expect.
         */
        private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
            // TableInfo.read reads the live schema. Equality then compares columns, keys and
            // indices, and the message shows both versions side by side.
            TableInfo existing = TableInfo.read(db, expected.name);
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /** Written to room_master_table; a database made by another schema fails the open check. */
    public static final String IDENTITY_HASH = "3f1c2b7e5a9d4e80b6c1a2d3e4f50617";

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same value is passed as both the identity hash and the legacy hash, so a file is
        // accepted only when its stored hash equals IDENTITY_HASH.
        RoomOpenHelper callback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        // The factory supplied in the configuration builds the actual SQLite helper.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views. Only the three listed tables can
        // be observed, so a table left out here would never notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "saved_articles", "media_sessions", "search_keywords");
    }

    @Override
    public final void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally block rolls all three deletes back.
            beginTransaction();
            db.execSQL("DELETE FROM `saved_articles`");
            db.execSQL("DELETE FROM `media_sessions`");
            db.execSQL("DELETE FROM `search_keywords`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint copies the write-ahead log into the main file before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list because none needs a type converter.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(SavedArticleDao.class, Collections.<Class<?>>emptyList());
        converters.put(MediaSessionDao.class, Collections.<Class<?>>emptyList());
        converters.put(SearchKeywordDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public final SavedArticleDao savedArticleDao() {
        // The unlocked check avoids taking the lock once the DAO exists.
        if (this.savedArticleDao != null) {
            return this.savedArticleDao;
        }
        synchronized (this) {
            // The check is repeated under the lock so that two threads passing the first check do
            // not each build a DAO.
            if (this.savedArticleDao == null) {
                this.savedArticleDao = new SavedArticleDao(this);
            }
            return this.savedArticleDao;
        }
    }

    @Override
    public final MediaSessionDao mediaSessionDao() {
        // The same double-checked creation is used for MediaSessionDao.
        if (this.mediaSessionDao != null) {
            return this.mediaSessionDao;
        }
        synchronized (this) {
            if (this.mediaSessionDao == null) {
                this.mediaSessionDao = new MediaSessionDao(this);
            }
            return this.mediaSessionDao;
        }
    }

    @Override
    public final SearchKeywordDao searchKeywordDao() {
        // The same double-checked creation is used for SearchKeywordDao.
        if (this.searchKeywordDao != null) {
            return this.searchKeywordDao;
        }
        synchronized (this) {
            if (this.searchKeywordDao == null) {
                this.searchKeywordDao = new SearchKeywordDao(this);
            }
            return this.searchKeywordDao;
        }
    }
}
