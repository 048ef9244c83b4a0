/*
 * Starts three sibling coroutines in the receiver scope: a metered-network watcher, a progress
 * forwarder and the download step. The download step receives both helper jobs so it can cancel
 * them when it finishes. Only the download job is returned.
 */
package nl.selsaren.newspaperreader.worker

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DoWorkScope(
    private val worker: PackageWorker,
    private val downloadFile: File,
    private val packageUrl: String,
    private val packageHandler: PackageWorker.DownloadHandler
) {
    suspend operator fun CoroutineScope.invoke(): Job {
        val metered = launch {
            MeteredInterruptionJob(worker).run()
        }
        val progress = launch {
            ProgressJob(worker).run()
        }
        return launch {
            DownloadStep(
                worker,
                packageHandler,
                packageUrl,
                downloadFile,
                metered,
                progress
            ).run()
        }
    }
}
