package preferences

import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode

/**
 * The e-paper reader's settings: each is read as a flow that starts with the stored value, and
 * written through a suspending setter.
 */
interface PreferencesStore {
    val autoDeletionStrategy: Flow<AutoDeletionStrategy>

    /** Stores the reader's font scale, in percent. */
    suspend fun loadPage(fontScale: Int)

    val fontScale: Flow<Int>

    val areNavigationButtonsEnabled: Flow<Boolean>

    val isFullscreenOptionEnabled: Flow<Boolean>

    /** Turns the fullscreen option off. */
    suspend fun deleteAll()

    val isRenderModeTooltipPresented: Flow<Boolean>

    suspend fun setRenderModeTooltipPresented()

    val currentRenderMode: Flow<RenderMode>

    suspend fun setCurrentRenderMode(mode: RenderMode)

    suspend fun saveAutoDeletionStrategy(strategy: AutoDeletionStrategy)

    val isRenderModePickerPresented: Flow<Boolean>

    suspend fun setRenderModePickerPresented()

    suspend fun areFramesContourEnabled(): Boolean

    suspend fun getAutoDeletionStrategy(): AutoDeletionStrategy

    fun setRenderMode(renderMode: RenderMode)

    /** The render modes the reader offers, as the app's reader settings set them. */
    var availableRenderModes: Set<RenderMode>
}
