/*
 * On invocation, hands the constructor's render modes to readerSettings.setAvailableRenderModes,
 * then sets a default render mode only if one is held.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.newspaperreader.model.RenderMode

internal class InitialRenderModeJob(
    private val label: NewspaperReaderImpl,
    private val renderModes: Set<RenderMode>,
) {
    private val defaultRenderMode: RenderMode? = null

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        label.readerSettings.setAvailableRenderModes(renderModes)
        // defaultRenderMode is initialized to null and never reassigned, so this branch does not
        // run.
        if (defaultRenderMode != null) {
            label.readerSettings.setRenderMode(defaultRenderMode)
        }
    }
}
