package nl.selsaren.newspaperreader.ui.reader

import app.extensions.awaitFirst
import app.util2.ConsumableValue

internal suspend fun ReaderViewModel.renderModePickerDismissed() {
    val hasUpdated = newspaperRepository.observe().awaitFirst()
    // The tooltip shows only when the first observed value is false.
    if (!hasUpdated) {
      navigationEvents.postValue(ConsumableValue(ReaderAction.ShowRenderModeTooltip))
    }
  }
