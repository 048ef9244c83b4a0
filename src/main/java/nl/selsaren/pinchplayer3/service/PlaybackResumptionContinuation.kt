/*
 * Resolves whatever the media repository's save returns through the media data source, and throws
 * IllegalArgumentException if that resolves to null.
 */
package nl.selsaren.pinchplayer3.service

class PlaybackResumptionContinuation(
    private val service: MediaService
) {
    suspend operator fun invoke() =
        requireNotNull(service.mediaRepository.save().run {
            service.mediaDataSource.resolve(this)
        }) { "Result shouldn't be null when supporting media resumption" }
}
