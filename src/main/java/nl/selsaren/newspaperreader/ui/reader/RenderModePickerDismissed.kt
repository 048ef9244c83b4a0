/*
 * When the render mode picker is dismissed, reads a stored flag once and posts a tooltip event if
 * the flag is false.
 */
package nl.selsaren.newspaperreader.ui.reader

import kotlinx.coroutines.flow.first
import app.util2.ConsumableValue

internal suspend fun ReaderViewModel.renderModePickerDismissed() {
    val hasUpdated = newspaperRepository.getBoolSettingThree().first()
    if (!hasUpdated) {
      navigationEvents.postValue(ConsumableValue(ReaderAction.ShowRenderModeTooltip))
    }
  }
