/*
 * Holds the selected render mode and the picker rows built from it.
 */
package app.rendermode

import app.model2.ListItem
import nl.selsaren.newspaperreader.model.RenderMode

data class RenderModeState(
    val selected: RenderMode,
    val options: List<ListItem>
)
