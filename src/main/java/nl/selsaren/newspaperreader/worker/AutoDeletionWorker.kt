/*
 * A WorkManager coroutine worker that resolves the repository through Koin on first use and asks
 * it to delete issues by its auto-deletion strategy. It reports success whenever that call
 * returns.
 */
package nl.selsaren.newspaperreader.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent

class AutoDeletionWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val storageLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinLazyResolver(this).invoke()
    }

    override suspend fun doWork(): Result {
        storageLazy.deleteIssuesByAutoDeletionStrategy()
        return Result.success()
    }
}
