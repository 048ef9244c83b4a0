/*
 * Registers the app-wide singletons on the module it is given.
 */
package app.di3

import kotlinx.coroutines.CoroutineScope
import app.util2.DispatcherHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(m: Module) {
        m.single<DispatcherHolder>(definition = DefaultDataSettings)
        // The scope is bound under a string qualifier, so callers must ask for it with that exact
        // name; its factory reads the DispatcherHolder registered above.
        m.single<CoroutineScope>(named("nl_selsaren_newspaperreader_di_APP_SCOPE"), definition = ScopeModuleDefinition)
    }
}
