package app.config

/**
 * What a request to download an issue led to.
 */
sealed class DownloadResult {
    abstract val newspaper: Newspaper

    /** The issue was downloaded before. */
    data class AlreadyDownloaded(override val newspaper: Newspaper) : DownloadResult()

    /** The issue is being downloaded. */
    data class InProgress(override val newspaper: Newspaper) : DownloadResult()

    /** The download has started. */
    data class Started(override val newspaper: Newspaper) : DownloadResult()

    /** The download may not start, for this reason. */
    data class Denied(override val newspaper: Newspaper, val reason: DownloadDenyReason) : DownloadResult()
}
