/*
 * Builds view models through a ViewModelMaker, using the parameters stored in a PlayerHolder.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.playback.PlayerHolder
import injection.ViewModelMaker

class ViewModelFactory<VM: ViewModel>(
    private val viewModelProvider: ViewModelMaker,
    private val creationParams: PlayerHolder,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The holder's class and qualifier choose what is made, and the result is cast to T.
        return viewModelProvider.make(
            creationParams.parameters,
            creationParams.modelClass,
            creationParams.qualifier,
        ) as T
    }
}
