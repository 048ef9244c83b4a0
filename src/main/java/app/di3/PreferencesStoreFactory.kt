/*
 * Koin definition that builds NewspaperPreferencesImpl from one argument resolved by type and the
 * IO dispatcher read from the shared DispatcherHolder.
 */
package app.di3

import app.util2.DispatcherHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.newspaper.settings.NewspaperPreferencesImpl

/**
 * Preferences Store Factory
 */
internal object PreferencesStoreFactory : (Scope, ParametersHolder) -> NewspaperPreferencesImpl {
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperPreferencesImpl = NewspaperPreferencesImpl(s.get(), s.get<DispatcherHolder>().ioDispatcher)
}
