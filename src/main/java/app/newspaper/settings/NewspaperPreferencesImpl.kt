/*
 * Stores the reader's settings in SharedPreferences and exposes most of them as flows that combine
 * a stored read with live updates. Each flow is built with onStart, so every new collector first
 * gets a fresh read from storage on ioDispatcher and then receives whatever its MutableSharedFlow
 * emits later. Setters write with a synchronous commit and only afterwards emit on the matching
 * shared flow. Render mode is handled in two ways: currentRenderMode is persisted, while
 * renderMode and availableRenderModes live only in memory.
 */
package app.newspaper.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import preferences.PreferencesStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode

/**
 * [SettingsRepository] backed by [SharedPreferences].
 *
 * Each setting is exposed as a flow that first emits the stored value and then the values emitted on its channel.
 */
class NewspaperPreferencesImpl(
    val sharedPreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) : PreferencesStore {

    companion object {
        val defaultRenderMode = RenderMode.Paper

        /**
         * The tooltip and picker flags are written as the int 1, not as booleans.
         */
        private const val PREFERENCE_RENDER_MODE_TOOLTIP_PRESENTED = "render_mode_tooltip_presented"
        private const val PREFERENCE_RENDER_CURRENT_MODE = "render_current_mode"
        private const val PREFERENCE_RENDER_MODE_PRESENTED = "render_mode_presented"
        private const val PREFERENCE_FRAME_VISIBLE = "preference_frame_visible"
        private const val PREFERENCE_AUTO_DELETION_STRATEGY = "preference_auto_deletion_strategy"
    }

    /**
     * Unlike the other channels this one and fontScaleChannel are public, so code outside the
     * class can push values to current collectors.
     */
    val autoDeletionChannel = MutableSharedFlow<AutoDeletionStrategy>()
    /**
     * Reads through getAutoDeletionStrategy, which already switches to ioDispatcher itself.
     */
    override val autoDeletionStrategy = autoDeletionChannel.onStart {
        emit(getAutoDeletionStrategy())
    }

    /**
     * Runs SetFontScaleAction with the given fontScale on ioDispatcher.
     */
    override suspend fun loadPage(fontScale: Int) = withContext(ioDispatcher) {
        SetFontScaleAction(this@NewspaperPreferencesImpl, fontScale)()
    }

    val fontScaleChannel = MutableSharedFlow<Int>()
    override val fontScale = fontScaleChannel.onStart {
        emit(withContext(ioDispatcher) { FontScaleQuery(this@NewspaperPreferencesImpl)() })
    }

    private val navigationButtonsEnabledChannel = MutableSharedFlow<Boolean>()
    override val areNavigationButtonsEnabled: Flow<Boolean> = navigationButtonsEnabledChannel.onStart {
        emit(withContext(ioDispatcher) { NavigationButtonsEnabledQuery(this@NewspaperPreferencesImpl)() })
    }

    private val fullscreenOptionEnabledChannel = MutableSharedFlow<Boolean>()
    override val isFullscreenOptionEnabled = fullscreenOptionEnabledChannel.onStart {
        emit(withContext(ioDispatcher) { FullscreenOptionEnabledQuery(this@NewspaperPreferencesImpl)() })
    }

    override suspend fun deleteAll() = withContext(ioDispatcher) {
        SetFullscreenOptionEnabledAction(this@NewspaperPreferencesImpl)()
    }

    private val renderModeTooltipChannel = MutableSharedFlow<Boolean>()
    override val isRenderModeTooltipPresented = renderModeTooltipChannel.onStart {
        emit(withContext(ioDispatcher) { RenderModeTooltipPresentedQuery(this@NewspaperPreferencesImpl).invoke() })
    }

    override suspend fun setRenderModeTooltipPresented() {
        withContext(ioDispatcher) {
            // commit = true blocks until the write is stored, which is why this runs on
            // ioDispatcher. A collector that starts right after the write reads the new value in
            // onStart.
            sharedPreferences.edit(commit = true) {
                putInt(PREFERENCE_RENDER_MODE_TOOLTIP_PRESENTED, 1)
            }
            // A shared flow with no replay drops this value if nobody is collecting, so storage
            // stays the source of truth for later collectors.
            renderModeTooltipChannel.emit(true)
        }
    }

    private val renderModeChannel = MutableSharedFlow<RenderMode>()
    override val currentRenderMode: Flow<RenderMode> = renderModeChannel.onStart {
        emit(
            withContext(ioDispatcher) {
                CurrentRenderModeQuery(this@NewspaperPreferencesImpl).invoke()
            },
        )
    }

    override suspend fun setCurrentRenderMode(mode: RenderMode) {
        withContext(ioDispatcher) {
            sharedPreferences.edit(commit = true) {
                // Stores the mode by name, so RenderMode.Paper is saved as "Paper".
                putString(PREFERENCE_RENDER_CURRENT_MODE, mode.name)
            }
            renderModeChannel.emit(mode)
        }
    }

    override suspend fun saveAutoDeletionStrategy(strategy: AutoDeletionStrategy) = withContext(ioDispatcher) {
        SetAutoDeletionStrategyAction(this@NewspaperPreferencesImpl, strategy)()
    }

    /**
     * Set only through setRenderMode and never persisted, so it is null again after the object is
     * recreated.
     */
    internal var renderMode: RenderMode? = null

    /** In memory only, as the configured [renderMode]; none until the app's reader settings set them. */
    override var availableRenderModes: Set<RenderMode> = emptySet()

    private val renderModePickerChannel = MutableSharedFlow<Boolean>()
    override val isRenderModePickerPresented: Flow<Boolean> = renderModePickerChannel.onStart {
        emit(withContext(ioDispatcher) { RenderModePickerPresentedQuery(this@NewspaperPreferencesImpl).invoke() })
    }

    override suspend fun setRenderModePickerPresented() {
        withContext(ioDispatcher) {
            sharedPreferences.edit(commit = true) { putInt(PREFERENCE_RENDER_MODE_PRESENTED, 1) }
            renderModePickerChannel.emit(true)
        }
    }

    override suspend fun areFramesContourEnabled(): Boolean = withContext(ioDispatcher) {
        // Read on every call with no flow, so there are no change notifications; an absent key
        // gives false.
        sharedPreferences.getBoolean(PREFERENCE_FRAME_VISIBLE, false)
    }

    override suspend fun getAutoDeletionStrategy(): AutoDeletionStrategy {
        return withContext(ioDispatcher) {
            // If the key is absent, the default's name is returned and parsed back. A stored name
            // that matches no constant makes valueOf throw IllegalArgumentException.
            AutoDeletionStrategy.valueOf(
                sharedPreferences.getString(
                    PREFERENCE_AUTO_DELETION_STRATEGY,
                    AutoDeletionStrategy.default.name,
                )!!,
            )
        }
    }

    /**
     * Changes only the in-memory field: nothing is written to SharedPreferences and no flow emits.
     */
    override fun setRenderMode(renderMode: RenderMode) {
        this.renderMode = renderMode
    }
}
