/*
 * Collects the worker's progress flow and reports each value. collectLatest cancels an unfinished
 * report once a newer value arrives.
 */
package nl.selsaren.newspaperreader.worker

import kotlinx.coroutines.flow.collectLatest

class ProgressJob(private val worker: PackageWorker) {
    suspend fun run() {
        worker.progressFlow.collectLatest { newspaperProgress ->
            ProgressReporter(worker).report(newspaperProgress)
        }
    }
}
