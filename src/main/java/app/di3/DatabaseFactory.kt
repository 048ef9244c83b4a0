/*
 * Koin definition that builds the Room database stored in the file newspaper_database, using the
 * scope's Android context.
 */
package app.di3

import org.koin.android.ext.koin.androidContext
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import org.koin.core.parameter.ParametersHolder
import androidx.room.Room
import app.database.migrations.AddLastPageSeenMigration
import app.database.migrations.AddPublicationIdMigration
import org.koin.core.scope.Scope

/**
 * Room Database Factory
 */
internal object DatabaseFactory : (Scope, ParametersHolder) -> NewspaperDatabase {
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperDatabase = Room.databaseBuilder(
        s.androidContext(),
        NewspaperDatabase::class.java,
        "newspaper_database"
    ).addMigrations(AddLastPageSeenMigration(1, 2), AddPublicationIdMigration(2, 3)).build()
}
