/*
 * Maps a nullable region flow to a Boolean flow that emits true when a region is present and false
 * when it is null.
 */
package usecase

import app.config.Region2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingSelectionsCompletedFlow(
    private val sourceFlow: Flow<Region2?>,
) : Flow<Boolean> {

    /**
     * Each collect starts a fresh collection of sourceFlow, giving one Boolean per upstream value,
     * repeats included.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(OnboardingSelectionsCollector(collector))
    }

    class OnboardingSelectionsCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Region2?> {
        override suspend fun emit(value: Region2?) {
            collector.emit(value != null)
        }
    }
}
