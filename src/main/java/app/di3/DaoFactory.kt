/*
 * Koin definition that supplies ArticleRepository by asking the scope's NewspaperDatabase for its
 * dao, so the database must be registered too.
 */
package app.di3

import app.newspaper.issues.ArticleRepository
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * NewspaperDao Factory
 */
internal object DaoFactory : (Scope, ParametersHolder) -> ArticleRepository {
    override fun invoke(s: Scope, p: ParametersHolder): ArticleRepository = s.get<NewspaperDatabase>().dao()
}
