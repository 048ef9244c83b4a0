package solrolio.ui

import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import usecase.GetNotificationBannersUseCase

internal suspend fun SolroLioViewModel.refreshNotificationBanners() {

    // On failure nothing is written, so the previous UI state stays.
    getNotificationBannersUseCase(id = GetNotificationBannersUseCase.NotificationBannersId.BANNERS).onSuccess {
        mutableUiState.value = it
    }

}
