/*
 * Builds a one-time WorkManager request for PackageWorker, tagged "PackageWorker". Its input data
 * carries the newspaper id, the source URL, the metered-network permission and a fixed
 * package-source value.
 */
package app.di2

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import reader.data.Issue as Newspaper
import nl.selsaren.newspaperreader.worker.PackageWorker

internal class PackageWorkRequestFactory(
    private val newspaper: Newspaper,
    private val sourceUrl: String,
    private val allowMetered: Boolean,
) : Function0<OneTimeWorkRequest> {

    /**
     * A new request is built on each invocation, so every call yields a separate work item with
     * its own id.
     */
    override fun invoke(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(PackageWorker::class.java)
            .addTag("PackageWorker")
            .setInputData(
                Data.Builder()
                    .putString("extra_newspaper_id", newspaper.id)
                    .putString("extra_newspaper_src", sourceUrl)
                    .putBoolean("extra_allow_metered", allowMetered)
                    .putString("extra_package_src", "zip_remote")
                    .build(),
            )
            .build()
}
