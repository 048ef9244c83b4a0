/*
 * Posts a navigation event that asks for the render mode picker to be shown.
 */
package nl.selsaren.newspaperreader.ui.reader

import app.util2.ConsumableValue

internal fun ReaderViewModel.requestUpdateRenderMode() {
    navigationEvents.postValue(
      ConsumableValue(ReaderAction.ShowRenderModePicker)
    )
  }
