/*
 * Sends a retention-period update to the view model's region use case, picking the
 * ReadArticlesRetentionPeriod whose declaration position equals the given integer.
 */
package app.account.ui

import app.actions.RegionUseCase
import nl.selsaren.pubble.account.ui.AccountViewModel
import app.config.ReadArticlesRetentionPeriod

class UpdateRetentionPeriodCoroutine(
    private val retentionPeriod: Int,
    private val accountViewModel: AccountViewModel
) {

    suspend fun run() {
        // Doorstuur actie naar region use case met het juiste ReadArticlesRetentionPeriod enum
        accountViewModel.regionUseCase.invoke(
            RegionUseCase.Action.UpdateRetentionPeriod(
                ReadArticlesRetentionPeriod.entries[retentionPeriod]
            )
        )
    }

}
