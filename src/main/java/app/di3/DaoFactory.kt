package app.di3

import nl.selsaren.newspaperreader.data.NewspaperDao
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * NewspaperDao Factory
 */
internal object DaoFactory : (Scope, ParametersHolder) -> NewspaperDao {
    /**
     * Each call resolves the database from the scope and asks it for its DAO.
     */
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperDao = s.get<NewspaperDatabase>().dao()
}
