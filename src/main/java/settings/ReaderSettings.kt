package settings

import app.repository.NewspaperRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.selsaren.newspaperreader.model.RenderMode
import preferences.PreferencesStore
import reader.data.Issue

/**
 * The newspaper reader's settings as the app sets them (Koin holds one): the render modes the
 * reader offers and the render mode it starts in, kept by the reader's preference store, and the
 * newspapers it lists, read from the issue store.
 */
class ReaderSettings(
    private val preferences: PreferencesStore,
    private val issueStore: NewspaperRepository,
) {
    /** The render modes the reader offers; with fewer than two it shows no render-mode action. */
    fun setAvailableRenderModes(renderModes: Set<RenderMode>) {
        preferences.availableRenderModes = renderModes
    }

    /** The render mode the reader starts in while the user has chosen none. */
    fun setRenderMode(renderMode: RenderMode) {
        preferences.setRenderMode(renderMode)
    }

    /** The downloaded newspapers, newest list on every change. */
    fun newspapers(): Flow<List<Issue>> = issueStore.getDownloadedIssues()

    /** How many newspapers [newspapers] holds. */
    fun articleCount(): Flow<Int> = newspapers().map { it.size }
}
