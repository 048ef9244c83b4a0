/*
 * Holds one podcast episode's data for the UI. It can be built from its own field names or through
 * a secondary constructor that takes the article-side names and maps them. Progress values are
 * derived from the two millisecond fields. The class implements Parcelable by hand: writeToParcel
 * and CREATOR.createFromParcel walk the same field sequence. Related episodes nest recursively, so
 * one parcel can carry a whole tree of episodes.
 */
package nl.selsaren.pubble.core_ui.component.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.config.PlaybackState
import util.PlaybackMath
import java.util.ArrayList
import java.util.Date

@Keep
data class PodcastEpisode(
    val id: Int,
    val imageUrl: String?,
    val audioUrl: String?,
    val podcastTitle: String?,
    val podcastId: Int?,
    val title: String,
    val body: String?,
    val intro: String,
    val publicationDate: Date?,
    val durationMillis: Long,
    val playbackState: PlaybackState,
    val playbackProgressMillis: Long,
    val status: String,
    val isLiveBlog: Boolean,
    val source: String?,
    val type: String,
    val category: String?,
    val relatedPodcastEpisodes: List<PodcastEpisode>,
    val baseColor: Int?,
    val classificationArticleType: String?,
): Parcelable {
    /**
     * An episode as Article.toPodcastEpisode builds it from an article: the series is the podcast,
     * the headline the episode's title. image is the article's thumbnail, imageUrl its social
     * image, which wins when both are set; audioUrl the episode's audio. The episode starts
     * unplayed; new (the series again) is its source, where playing it is logged from; the
     * series' e-paper page number is not kept.
     */
    constructor(
        id: Int,
        image: String?,
        imageUrl: String?,
        audioUrl: String?,
        podcastSeries: String?,
        podcastSeriesId: Int?,
        podcastTitle: String,
        podcastBody: String?,
        podcastDescription: String,
        podcastDate: Date?,
        state: PlaybackState,
        durationMillis: Long,
        accessLevelType: String,
        isLive: Boolean,
        new: String?,
        category: String,
        categoryId: String?,
        relatedEpisodes: List<PodcastEpisode>,
        pageNumber: Int?,
        classificationArticleType: String?,
    ) : this(
        id = id,
        imageUrl = imageUrl ?: image,
        audioUrl = audioUrl,
        podcastTitle = podcastSeries,
        podcastId = podcastSeriesId,
        title = podcastTitle,
        body = podcastBody,
        intro = podcastDescription,
        publicationDate = podcastDate,
        durationMillis = durationMillis,
        playbackState = state,
        playbackProgressMillis = 0L,
        status = accessLevelType,
        isLiveBlog = isLive,
        source = new,
        type = category,
        category = categoryId,
        relatedPodcastEpisodes = relatedEpisodes,
        baseColor = null,
        classificationArticleType = classificationArticleType,
    )

    /**
     * Computed on every access from playbackProgressMillis and durationMillis. How it rounds and
     * bounds the result is left to PlaybackMath.
     */
    val playbackProgressPercentage: Int get() = PlaybackMath.progressPercentage(playbackProgressMillis, durationMillis)
    /**
     * Recomputed on each read. For example, durationMillis 600000 and playbackProgressMillis
     * 150000 give 450000.
     */
    val timeLeftMillis get() = durationMillis - playbackProgressMillis

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastEpisode> =
            object : Parcelable.Creator<PodcastEpisode> {
                // Reads fields in exactly the order writeToParcel writes them. A change on one
                // side must be mirrored on the other, or every later read takes the wrong bytes.
                override fun createFromParcel(parcel: Parcel): PodcastEpisode {
                    val id = parcel.readInt()
                    val imageUrl = parcel.readString()
                    val audioUrl = parcel.readString()
                    val podcastTitle = parcel.readString()
                    // A leading int of 0 means podcastId was null. Otherwise the next int is the
                    // id itself, matching the flag written in writeToParcel.
                    val hasIntId = if (parcel.readInt() == 0) null else parcel.readInt()
                    // The !! throws NullPointerException if the parcel holds null here, because
                    // title, intro, status and type are non-null fields.
                    val title = parcel.readString()!!
                    val body = parcel.readString()
                    val intro = parcel.readString()!!
                    val publicationDate = parcel.readSerializable() as Date?
                    val duration = parcel.readLong()
                    // The state is stored by enum name, so valueOf throws IllegalArgumentException
                    // if the name matches no PlaybackState constant.
                    val playbackState = PlaybackState.valueOf(parcel.readString()!!)
                    val playbackProgressMillis = parcel.readLong()
                    val status = parcel.readString()!!
                    val isLiveBlog = parcel.readInt() != 0
                    val source = parcel.readString()
                    val type = parcel.readString()!!
                    val category = parcel.readString()
                    // The list is count-prefixed. Each related episode is read by a recursive call
                    // into this same creator, which consumes that episode's full field sequence,
                    // including its own related list.
                    val episodesSize = parcel.readInt()
                    val relatedEpisodes = ArrayList<PodcastEpisode>(episodesSize)
                    for (i in 0 until episodesSize) {
                        relatedEpisodes.add(CREATOR.createFromParcel(parcel))
                    }
                    // Uses the same flag-then-value scheme as podcastId, so a null colour reads
                    // back as null.
                    val baseColor = if (parcel.readInt() == 0) null else parcel.readInt()
                    val classificationArticleType = parcel.readString()

                    return PodcastEpisode(
                        id = id,
                        imageUrl = imageUrl,
                        audioUrl = audioUrl,
                        podcastTitle = podcastTitle,
                        podcastId = hasIntId,
                        title = title,
                        body = body,
                        intro = intro,
                        publicationDate = publicationDate,
                        durationMillis = duration,
                        playbackState = playbackState,
                        playbackProgressMillis = playbackProgressMillis,
                        status = status,
                        isLiveBlog = isLiveBlog,
                        source = source,
                        type = type,
                        category = category,
                        relatedPodcastEpisodes = relatedEpisodes,
                        baseColor = baseColor,
                        classificationArticleType = classificationArticleType,
                    )
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<PodcastEpisode?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(imageUrl)
        dest.writeString(audioUrl)
        dest.writeString(podcastTitle)
        // Writing a flag int before the value lets the reader tell null apart from any real id, 0
        // included.
        if (podcastId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(podcastId)
        }
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(intro)
        // The Date goes through Java serialization, so a null date is written as null and read
        // back as null.
        dest.writeSerializable(publicationDate)
        dest.writeLong(durationMillis)
        // Writing the name rather than the ordinal keeps the parcel independent of the order of
        // the enum constants.
        dest.writeString(playbackState.name)
        dest.writeLong(playbackProgressMillis)
        dest.writeString(status)
        dest.writeInt(if (isLiveBlog) 1 else 0)
        dest.writeString(source)
        dest.writeString(type)
        dest.writeString(category)
        // The size goes first so createFromParcel knows how many nested episodes follow. Each
        // nested episode writes all of its own fields in the same order, its related list
        // included, and the flags are passed down unchanged.
        dest.writeInt(relatedPodcastEpisodes.size)
        relatedPodcastEpisodes.forEach {
            it.writeToParcel(dest, flags)
        }
        if (baseColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(baseColor)
        }
        dest.writeString(classificationArticleType)
    }
}
