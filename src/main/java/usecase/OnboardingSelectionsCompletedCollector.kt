/*
 * Casts each value to a nullable publication and forwards true when one is present, or false for
 * null.
 */
package usecase

import app.config.NewspaperPublication
import kotlinx.coroutines.flow.FlowCollector

class OnboardingSelectionsCompletedCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as NewspaperPublication?) != null)
    }
}
