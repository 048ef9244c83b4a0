/*
 * Downloads the package to a temporary file and extracts it into a directory named by the
 * newspaper id under the app's files dir. It then deletes the download, stamps the issue with the
 * current time and stores it. Finally it reports 100 at STORE and cancels both helper jobs. If any
 * step throws, those cancels are skipped.
 */
package nl.selsaren.newspaperreader.worker

import kotlinx.coroutines.Job
import java.io.File
import java.util.Calendar
import model.ProcessStep

class DownloadStep(
    private val worker: PackageWorker,
    private val packageHandler: PackageWorker.DownloadHandler,
    private val packageUrl: String,
    private val downloadFile: File,
    private val metered: Job,
    private val progress: Job
) {
    suspend fun run() {
        worker.downloadPackage(downloadFile, packageUrl, packageHandler, worker)
        val storeDir = File(worker.applicationContext.filesDir, worker.newspaperId())
        worker.extractPackage(downloadFile, storeDir, worker)
        downloadFile.deleteRecursively()

        worker.issue = worker.issue.copy(downloadedDate = Calendar.getInstance().time)
            .let { issue ->
                worker.updateIssue(issue)
            }

        worker.setProgress(100, ProcessStep.STORE)
        metered.cancel()
        progress.cancel()
    }
}
