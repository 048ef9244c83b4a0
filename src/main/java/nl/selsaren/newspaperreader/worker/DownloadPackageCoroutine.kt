/*
 * Copies a package from one of two sources into a local file and reports percent progress while
 * copying. The source decides whether bytes come from the package API's response or from a content
 * resolver URI. Either stream is wrapped in a LimitedInputStream along with the expected length,
 * which the loop reads back as limit. The input and the output file are both closed when copying
 * ends or fails.
 */
package nl.selsaren.newspaperreader.worker

import android.net.Uri
import app.model2.ProgressKind
import app.util2.LimitedInputStream
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/**
 * Copies the package behind [url] into [output] and reports the download progress on [worker].
 */
internal suspend fun CoroutineScope.downloadPackageCoroutine(
        source: PackageWorker.Source,
        worker: PackageWorker,
        url: String,
        output: File
) {
    val input = when (source) {
        PackageWorker.Source.RELEASES_IO -> {
            val response = worker.packageApi.download(url)
            val input = response.source().inputStream()
            val length = response.contentLength()
            LimitedInputStream(input, length)
        }
        PackageWorker.Source.FAKE -> {
            val uri = Uri.parse(url)
            val resolver = worker.context.contentResolver
            val input = resolver.openInputStream(uri)!!
            // The length comes from the asset descriptor, and falls back to -1 when no descriptor
            // opens.
            val length = resolver.openAssetFileDescriptor(uri, "r")?.use {
                it.length
            } ?: -1L
            LimitedInputStream(input, length)
        }
    }

    input.use { it ->
        FileOutputStream(output).use { out ->
            val buffer = ByteArray(8 * 1024)
            var byteReadSum = 0L

            while (true) {
                val bytesRead = it.read(buffer)

                if (bytesRead == -1) break

                out.write(buffer, 0, bytesRead)
                byteReadSum += bytesRead

                // A length of -1 (unknown) or 0 skips progress reporting and avoids dividing by
                // zero.
                if (it.limit > 0) {
                    // Multiplying first in Long keeps precision: 40960 of 163840 bytes gives
                    // 4096000 / 163840 = 25.
                    val progress = (100 * byteReadSum / it.limit).toInt()
                    worker.reportProgress(progress, ProgressKind.DOWNLOAD)
                }
            }
        }
    }
}
