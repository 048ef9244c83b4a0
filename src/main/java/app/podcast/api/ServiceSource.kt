/*
 * Captures state as MediaResumptionData and later restores it from that data.
 */
package app.podcast.api

import media.MediaResumptionData

public interface ServiceSource {
    public suspend fun save(): MediaResumptionData
    public suspend fun restore(data: MediaResumptionData)
}
