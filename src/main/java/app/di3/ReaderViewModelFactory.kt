/*
 * Koin definition that builds ReaderViewModel from caller parameters plus repository, page
 * listener, accessibility repository and formatter resolved from the scope.
 */
package app.di3

import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reader ViewModel Factory
 */
internal object ReaderViewModelFactory : (Scope, ParametersHolder) -> ReaderViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): ReaderViewModel {
        // Callers must pass the id String first and the alternativeModes Boolean second; a wrong
        // order or type fails the casts.
        val (id: String, alternativeModes: Boolean) = p
        return ReaderViewModel(
            id = id,
            newspaperRepository = s.get(),
            pageEventListener = s.get(),
            alternativeModes = alternativeModes,
            accessibilityRepository = s.get(),
            formatter = s.get()
        )
    }
}
