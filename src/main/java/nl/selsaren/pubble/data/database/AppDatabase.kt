package nl.selsaren.pubble.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.entity.MediaSessionEntity
import app.entity.SavedArticleEntity
import app.entity.SearchKeywordEntity
import data.dao.MediaSessionDao
import data.dao.SavedArticleDao
import data.dao.SearchKeywordDao

/**
 * The app's own database, pubble_app_database: the saved-article keys, the podcast media sessions
 * and the recent search keywords. Room builds it through AppDatabase_Impl.
 */
@Database(
    entities = [SavedArticleEntity::class, MediaSessionEntity::class, SearchKeywordEntity::class],
    version = AppDatabase.VERSION
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun savedArticleDao(): SavedArticleDao

    abstract fun mediaSessionDao(): MediaSessionDao

    abstract fun searchKeywordDao(): SearchKeywordDao

    companion object {
        const val VERSION = 1
    }
}
