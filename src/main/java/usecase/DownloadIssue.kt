/*
 * Decides whether an issue download is started, reported or denied. invoke searches the first list
 * emitted by getSettings for the newspaper's id. A completed entry yields AlreadyDownloaded, and a
 * downloading entry calls login and yields InProgress. A canceled, failed or absent entry is
 * checked against metering first, and only then is the download URL metadata fetched.
 * onHandleDownloadMetaPayload checks that metadata, then either hands a fresh Issue and the URL to
 * saveAccount and returns Started, or returns Denied.
 */
package usecase

import app.actions.IssueCommands
import app.config.DownloadDenyReason
import app.config.IssueDownloadMeta as DownloadMeta
import app.config.DownloadResult
import app.config.Newspaper
import app.data2.SettingsRepository
import app.logging.Logger2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import reader.data.Download
import reader.data.Issue

/**
 * Trigger an async [Issue] download and emit the result of that download request.
 * Observe the result of the download via the flows that emit [Issue].
 * */
class DownloadIssue(private val newspaperRepository: SettingsRepository) : IssueCommands {

    /**
     * @param action [IssueCommands.IssueCommand.Issue.newspaper] is the [Newspaper] that needs to be downloaded.
     * @param action [IssueCommands.IssueCommand.Issue.isMeteringIgnored] whether if possible metering checks should be ignored and the issue should be downloaded.
     *
     * @see IssueCommands
     */
    override suspend fun invoke(action: IssueCommands.IssueCommand.Issue): Result<DownloadResult> {
        if (action !is IssueCommands.IssueCommand.Issue) return Result.failure(Error())
        val newspaper = action.newspaper
        // If the settings flow completes without emitting, firstOrNull gives null, so the issue
        // counts as absent and goes down the new-download path.
        val alreadyPresentIssue: Download? = newspaperRepository.getSettings().firstOrNull()?.find { it.id == newspaper.id }

        return when (alreadyPresentIssue) {
            is Download.Completed -> Result.success(
                DownloadResult.AlreadyDownloaded(
                    newspaper
                )
            )

            is Download.Downloading -> {
                // For an issue already being downloaded, no new request is made; login is called
                // with the id and InProgress is returned.
                newspaperRepository.login(newspaper.id)
                Result.success(DownloadResult.InProgress(newspaper))
            }

            is Download.Canceled, is Download.Failed, null -> {
                // The metering check runs before the network request, so a metered denial never
                // fetches download metadata.
                val shouldDenyDownload = shouldDenyMeteredDownload(action.isMeteringIgnored)

                if (shouldDenyDownload) {
                    Result.success(DownloadResult.Denied(newspaper, DownloadDenyReason.Metering))
                } else {

                    val result = newspaperRepository.getNewspaperIssueDownloadUrl(newspaper.id)
                    // This return exits invoke directly; a failed metadata request is logged with
                    // the newspaper id and its throwable is returned as the failure.
                    return result.fold(
                        onSuccess = { metaDownload ->
                            onHandleDownloadMetaPayload(
                                newspaper = newspaper,
                                downloadMeta = metaDownload,
                                isMeteringIgnored = action.isMeteringIgnored
                            )
                        },
                        onFailure = { maybeThrowable ->
                            val throwable = maybeThrowable ?: Exception()
                            Logger2.e(throwable, "Unable to download issue with id ${newspaper.id}")
                            Result.failure(throwable)
                        }
                    )

                }
            }
        }
    }

    private suspend fun onHandleDownloadMetaPayload(
        newspaper: Newspaper,
        downloadMeta: DownloadMeta?,
        isMeteringIgnored: Boolean
    ): Result<DownloadResult> {
        val remoteUrl = downloadMeta?.downloadUrl

        // All five checks must pass, and isAuthorized != false lets a null value count as
        // authorized; for example, isAuthorized null, no reason and a non-blank URL start the
        // download, while isAuthorized true with a reason set is denied.
        return if (downloadMeta != null &&
            remoteUrl != null &&
            remoteUrl.isNotBlank() &&
            downloadMeta.isAuthorized != false &&
            downloadMeta.notAuthorizedReason == null
        ) {
            // A new issue starts with no download date, no package directory, the zip not
            // downloaded, zero unzip attempts and page 0.
            val initialIssue = Issue(
                id = newspaper.id,
                publicationId = null,
                thumbnailUrl = newspaper.thumbnailUrl,
                publicationDate = newspaper.publicationDate,
                downloadedDate = null,
                isZipFileDownloaded = false,
                unzipAttemptCount = 0,
                packageDirectory = null,
                lastSeenPageNumber = 0
            )

            // When metering is not ignored, the flag's first value is read again here and passed
            // to saveAccount, even when getAppConfig was false and the check above skipped it.
            val isAuthorizedToDownload = isMeteringIgnored || newspaperRepository.observeFlag().first()

            newspaperRepository.saveAccount(
                remoteUrl,
                initialIssue,
                isAuthorizedToDownload
            )

            Result.success(DownloadResult.Started(newspaper))
        } else {
            Logger2.d(
                """
                Denied download for Edition: ${newspaper.id}. isAuthorized: ${downloadMeta?.isAuthorized}, notAuthorizedReason: ${downloadMeta?.notAuthorizedReason}.
                """.trimIndent()
            )
            // The deny reason falls back to Unknown when the metadata or its reason is null, for
            // example a blank URL with no reason given.
            Result.success(
                DownloadResult.Denied(
                    newspaper, downloadMeta?.notAuthorizedReason ?: DownloadDenyReason.Unknown
                )
            )
        }
    }

    /*
     * Returns true when metering applies and the metered flag does not authorize the download.
     * */
    private suspend fun shouldDenyMeteredDownload(isMeteringIgnored: Boolean): Boolean {
        // A false result from getAppConfig means metering does not apply, so the download is never
        // denied here.
        return if (!newspaperRepository.getAppConfig()) {
            false
        } else {
            // Only observe the metered flag if needed
            val isAuthorizedToDownload = if (!isMeteringIgnored) {
                // first() suspends until the flag flow emits and throws if the flow completes
                // empty.
                newspaperRepository.observeFlag().first()
            } else {
                true
            }

            if (!isAuthorizedToDownload) {
                true
            } else {
                false
            }
        }
    }
}
