package nl.selsaren.newspaperreader.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.model2.ProgressKind
import app.repository.NewspaperRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import model.ProcessStep
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import reader.data.Issue
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Downloads the zipped package of one issue (input extra_newspaper_id, from extra_newspaper_src),
 * unpacks it into filesDir/<issue id> and stamps the issue as downloaded. Progress is published
 * as extra_newspaper_progress with extra_newspaper_id; unless extra_allow_metered is set, the work
 * stops once the network turns metered.
 */
class PackageWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Where the package comes from: the server (zip_remote), or a content URI on the device.
     */
    enum class Source {
        RELEASES_IO,
        FAKE,
    }

    /**
     * How a package is fetched.
     */
    class DownloadHandler(val source: Source)

    /**
     * Fetches a package over the reader's HTTP client.
     */
    class PackageApi(private val client: OkHttpClient) {
        suspend fun download(url: String): ResponseBody = withContext(Dispatchers.IO) {
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Package download failed with HTTP ${response.code}")
            }
            response.body ?: throw IOException("Package download returned no body")
        }
    }

    val context: Context get() = applicationContext

    val packageApi by lazy { PackageApi(get(named("newspaper_http_client"))) }

    private val repository by lazy { get<NewspaperRepository>() }

    val connectivityLazy = lazy { KoinLazyConnectivity(this).invoke() }

    /**
     * True when the work may go on over a metered network, so no watch is needed.
     */
    val meteredState: StateFlow<Boolean> = MutableStateFlow(inputData.getBoolean(EXTRA_ALLOW_METERED, false))

    /**
     * The overall progress in percent, over download, extraction and storing.
     */
    val progressFlow = MutableStateFlow(0)

    lateinit var issue: Issue

    fun newspaperId(): String = checkNotNull(inputData.getString(EXTRA_NEWSPAPER_ID))

    override suspend fun doWork(): Result {
        val packageUrl = inputData.getString(EXTRA_NEWSPAPER_SRC) ?: return Result.failure()
        issue = repository.getIssueById(newspaperId()) ?: return Result.failure()
        val handler = DownloadHandler(
            if (inputData.getString(EXTRA_PACKAGE_SRC) == PACKAGE_SRC_REMOTE) Source.RELEASES_IO else Source.FAKE
        )
        val downloadFile = File(applicationContext.cacheDir, "${newspaperId()}.zip")
        return try {
            coroutineScope {
                with(DoWorkScope(this@PackageWorker, downloadFile, packageUrl, handler)) { invoke() }
            }
            Result.success(workDataOf(EXTRA_NEWSPAPER_ID to newspaperId()))
        } catch (e: MeteredNetworkException) {
            downloadFile.delete()
            Result.retry()
        } catch (e: IOException) {
            downloadFile.delete()
            Result.failure(workDataOf(EXTRA_NEWSPAPER_ID to newspaperId()))
        }
    }

    suspend fun downloadPackage(file: File, url: String, handler: DownloadHandler, worker: PackageWorker) {
        coroutineScope {
            downloadPackageCoroutine(handler.source, worker, url, file)
        }
    }

    /**
     * Unpacks the zip into [dir], reporting the share of the archive read so far.
     */
    suspend fun extractPackage(file: File, dir: File, worker: PackageWorker) = withContext(Dispatchers.IO) {
        dir.mkdirs()
        val total = file.length().coerceAtLeast(1L)
        val root = dir.canonicalPath + File.separator
        file.inputStream().buffered().use { fileStream ->
            ZipInputStream(fileStream).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(dir, entry.name)
                    // Entries may not leave the issue's directory.
                    if (!target.canonicalPath.startsWith(root)) {
                        throw IOException("Package entry outside its directory: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { out -> zip.copyTo(out) }
                    }
                    worker.reportProgress((100 * (total - fileStream.available()) / total).toInt(), ProgressKind.EXTRACT)
                    entry = zip.nextEntry
                }
            }
        }
    }

    suspend fun updateIssue(issue: Issue): Issue {
        val stored = issue.copy(packageDirectory = File(applicationContext.filesDir, newspaperId()).path, isZipFileDownloaded = true)
        repository.saveIssue(stored)
        return stored
    }

    fun reportProgress(progress: Int, kind: ProgressKind) {
        progressFlow.value = when (kind) {
            ProgressKind.DOWNLOAD -> overall(progress, ProcessStep.DOWNLOAD)
            ProgressKind.EXTRACT -> overall(progress, ProcessStep.EXTRACT)
        }
    }

    suspend fun setProgress(progress: Int, step: ProcessStep) {
        val value = overall(progress, step)
        progressFlow.value = value
        setProgress(workDataOf(EXTRA_NEWSPAPER_PROGRESS to value, EXTRA_NEWSPAPER_ID to newspaperId()))
    }

    /**
     * The download takes the first 80 percent, extraction the next 15, storing the rest.
     */
    private fun overall(progress: Int, step: ProcessStep): Int {
        val part = progress.coerceIn(0, 100)
        return when (step) {
            ProcessStep.DOWNLOAD -> part * 80 / 100
            ProcessStep.EXTRACT -> 80 + part * 15 / 100
            ProcessStep.STORE -> 95 + part * 5 / 100
        }
    }

    companion object {
        const val EXTRA_NEWSPAPER_ID = "extra_newspaper_id"
        const val EXTRA_NEWSPAPER_SRC = "extra_newspaper_src"
        const val EXTRA_ALLOW_METERED = "extra_allow_metered"
        const val EXTRA_PACKAGE_SRC = "extra_package_src"
        const val EXTRA_NEWSPAPER_PROGRESS = "extra_newspaper_progress"
        const val PACKAGE_SRC_REMOTE = "zip_remote"
    }
}
