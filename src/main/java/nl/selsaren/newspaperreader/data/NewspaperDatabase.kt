package nl.selsaren.newspaperreader.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import analytics.DateConverter
import app.newspaper.issues.ArticleRepository
import issue.IssueEntity

/**
 * The e-paper reader's database, newspaper_database: one row per stored issue in newspaper_table.
 * Room builds it through NewspaperDatabase_Impl; the migrations in app.database.migrations bring an
 * older file up to VERSION.
 */
@Database(entities = [IssueEntity::class], version = NewspaperDatabase.VERSION)
@TypeConverters(DateConverter::class)
abstract class NewspaperDatabase : RoomDatabase() {

    abstract fun dao(): ArticleRepository

    companion object {
        const val VERSION = 3
    }
}
