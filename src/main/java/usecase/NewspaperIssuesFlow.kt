/*
 * Converts a paged stream of newspapers into display items. Collecting NewspaperIssuesFlow
 * subscribes to the upstream flow with a NewspaperIssuesCollector. For each PagingData, that
 * collector wraps the newspapers as a hero or previews, adds month headers on the use case's
 * default dispatcher, and emits the result downstream.
 */
package usecase

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.config.Newspaper
import app.config.NewspaperItem
import androidx.paging.map
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class NewspaperIssuesFlow(
    private val flow: Flow<PagingData<Newspaper>>,
    private val useCase: NewspaperPublicationsFlowUseCase,
) : Flow<PagingData<NewspaperItem>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<NewspaperItem>>,
    ) {
        flow.collect(
            NewspaperIssuesCollector(
                collector = collector,
                useCase = useCase
            )
        )
    }

    class NewspaperIssuesCollector(
        val collector: FlowCollector<PagingData<NewspaperItem>>,
        val useCase: NewspaperPublicationsFlowUseCase,
    ) : FlowCollector<PagingData<Newspaper>> {

        override suspend fun emit(value: PagingData<Newspaper>) {
            // The first newspaper of each emission is the hero, the others are previews.
            var count = 0
            val result = value.map { newspaper: Newspaper ->
                when {
                    count++ == 0 -> NewspaperItem.Hero(newspaper, null)
                    else -> NewspaperItem.Preview(newspaper)
                }
            }
                .let {
                    withContext(useCase.defaultDispatcher) {
                        insertDateSeparators(it)
                    }
                }
            collector.emit(result)
        }

        private fun insertDateSeparators(state: PagingData<NewspaperItem>): PagingData<NewspaperItem> {
            // With FULLY_COMPLETE, separators before the first item and after the last are only
            // requested once loading finishes in that direction; dateSeparator returns null for
            // them anyway because one side is null.
            return state.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { previous, current ->
                dateSeparator(previous, current)
            }
        }

        /**
         * Returns a header with the date of the current newspaper when its year or month differs
         * from the previous one. Returns null when either item or publication date is missing.
         */
        private fun dateSeparator(
            previous: NewspaperItem?,
            current: NewspaperItem?,
        ): NewspaperItem.Header? {
            val previousNewspaper = previous?.newspaper ?: return null
            val currentNewspaper = current?.newspaper ?: return null

            val pd = previousNewspaper.publicationDate ?: return null
            val nd = currentNewspaper.publicationDate ?: return null
            // Calendar.getInstance uses the default time zone, so month and year boundaries follow
            // the device's zone.
            val p = Calendar.getInstance().apply { time = pd }
            val c = Calendar.getInstance().apply { time = nd }

            fun Calendar.dt(field: Int): Int {
                return get(field)
            }

            // check if the year or month has changed.

            val changedDate = listOf(
                Calendar.YEAR,
                Calendar.MONTH
            ).firstOrNull { field ->
                p.dt(field) != c.dt(field)
            }

            return when {
                // Example: previous in month 3 and current in month 4 of the same year gives a
                // header dated like current, placed just above it. The same month in two different
                // years also gives one. The same year and month gives null.
                changedDate != null -> NewspaperItem.Header(c.time)
                else -> null
            }
        }
    }
}
