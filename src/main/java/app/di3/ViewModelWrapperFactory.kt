/*
 * Koin definition that builds RenderModePickerViewModel from one dependency resolved by type from
 * the scope.
 */
package app.di3

import app.rendermode.RenderModePickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Render mode picker ViewModel factory.
 */
object ViewModelWrapperFactory : (Scope, ParametersHolder) -> RenderModePickerViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): RenderModePickerViewModel = RenderModePickerViewModel(s.get())
}
