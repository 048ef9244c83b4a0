package app.di3

import extensions.getContext
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import parameter.ParametersHolder
import persistence.Room
import scope.Scope

/**
 * Room Database Factory
 */
internal object DatabaseFactory : (Scope, ParametersHolder) -> NewspaperDatabase {
    /**
     * The name is the on-disk database file; changing it opens a different, empty database.
     */
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperDatabase = Room.databaseBuilder(
        s.getContext(),
        NewspaperDatabase::class.java,
        "newspaper_database"
    ).build()
}
