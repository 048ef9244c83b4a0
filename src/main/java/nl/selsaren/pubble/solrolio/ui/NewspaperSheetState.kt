/*
 * Models whether a sheet is shown for one newspaper or hidden.
 */
package nl.selsaren.pubble.solrolio.ui

import app.config.Newspaper

internal sealed class NewspaperSheetState {
    data class Show(val newspaper: Newspaper) : NewspaperSheetState()
    data object Hide : NewspaperSheetState()
}
