/*
 * Packs a progress value and the worker's newspaper id into WorkManager Data under fixed keys,
 * then publishes it as the worker's progress.
 */
package nl.selsaren.newspaperreader.worker

import androidx.work.workDataOf

class ProgressReporter(private val worker: PackageWorker) {
    suspend fun report(newspaperProgress: Int) {
        val data = workDataOf(
            "extra_newspaper_progress" to newspaperProgress,
            "extra_newspaper_id" to worker.newspaperId()
        )
        worker.setProgress(data)
    }
}
