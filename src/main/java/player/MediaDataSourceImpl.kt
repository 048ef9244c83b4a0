/*
 * Turns media id strings into playable MediaItems by fetching article details, plus an audio url
 * for voice-overs, and hands each item it resolves to the sink as the current item. Search lists
 * the podcast articles that match the keywords. Resolve rebuilds a queue from resumption data: it
 * keeps the saved index and position when they still match, and otherwise takes a seek position
 * from stored media sessions.
 */
package player

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import app.config.Article
import app.data2.ArticleApi
import app.data2.SubscriptionSource
import app.extensions.awaitFirstOrNull
import app.extensions.toPodcastEpisode
import app.podcast.api.SearchSource
import media.MediaResumptionData
import mediaitems.MediaItemFactory
import player.MediaItemId.Podcast
import player.MediaItemId.VoiceOver

class MediaDataSourceImpl(
  private val articleLoader: ArticleApi,
  private val sink: CurrentItemSink,
  private val httpClient: SubscriptionSource,
) : SearchSource {
  /**
   * One id that cannot be parsed returns an empty list and drops the items already collected; a
   * podcast whose article lookup fails is only left out.
   */
  override suspend fun getMediaItems(mediaIds: List<String>): List<MediaItem> {
    val result = mutableListOf<MediaItem>()
    mediaIds.forEach { mediaId ->
      val parseResult = MediaItemId.parse(mediaId) ?: return emptyList<MediaItem>()
      // Any parsed subtype other than Podcast or VoiceOver ends in the throw below.
      val mediaItem = if (parseResult is Podcast) {
        getArticleData(parseResult).map {
          // Podcast items get the id's URI as the factory's second argument and null as the third.
          MediaItemFactory.create(it.toPodcastEpisode(), parseResult.toUri(), null)
        }
      } else if (parseResult is VoiceOver) {
        // A failed article lookup aborts the whole list; a failed voice-over only skips this item
        getArticleData(parseResult)
          .map { getVoiceOverUrl(it, parseResult.toUri()) }
          .getOrElse { return emptyList<MediaItem>() }
      } else {
        throw NoWhenBranchMatchedException()
      }
      // Each success is set on the sink in order, so afterwards the sink holds the last item that
      // resolved.
      mediaItem.onSuccess { sink.setCurrentItem(it) }
      mediaItem.getOrNull()?.let { result.add(it) }
    }
    return result
  }

  /**
   * The podcast episodes among the article search's results for the keywords, each mapped as
   * getMediaItems maps an episode. None of them becomes the current item.
   */
  override suspend fun search(keywords: List<String>): List<MediaItem> =
    articleLoader.search(keywords.joinToString(" ")).getOrDefault(emptyList())
      .filter { it.isPodcast }
      .map { MediaItemFactory.create(it.toPodcastEpisode(), Podcast(it.articleId).toUri(), null) }

  override suspend fun resolve(request: MediaResumptionData): MediaSession.MediaItemsWithStartPosition {
    // Example: items [a, b], startIndex 1 and mediaId b give back the list with index 1 and the
    // saved position; getOrNull yields null when the index is out of range, so that case falls
    // through.
    val mediaItems = if (request.items.isEmpty().not()) getMediaItems(request.items) else emptyList()
    val matchingMediaItem = mediaItems.getOrNull(request.startIndex)
    if (matchingMediaItem?.mediaId == request.mediaId) {
      return MediaSession.MediaItemsWithStartPosition(
        mediaItems,
        request.startIndex,
        request.startPosition
      )
    }
    val mediaId = request.mediaId
    val mediaItemId = MediaItemId.parse(mediaId)
    // An id that cannot be parsed becomes the key -1.
    val currentPosition = mediaItemId?.let { it.mediaItemId } ?: -1
    // Only the first emission of stored sessions is read; when there are no sessions or no entry
    // for the key, the seek position is 0, and playback always restarts at index 0.
    val mediaItemLookup = httpClient.getMediaSessions().awaitFirstOrNull()
    val playbackInfo = mediaItemLookup?.get(currentPosition)
    val seekPosition = playbackInfo?.let { it.timeElapsed } ?: 0L
    return MediaSession.MediaItemsWithStartPosition(mediaItems, 0, seekPosition)
  }

  suspend fun getArticleData(id: MediaItemId): Result<Article> {
    // Podcast and voice-over ids are both fetched with the same fixed article type.
    return articleLoader.fetchArticleDetail(id.mediaItemId, "InternetArticle")
  }

  /**
   * A failed fetch comes back as the failure; the language argument goes straight to the factory
   * as its second argument.
   */
  suspend fun getVoiceOverUrl(article: Article, language: String): Result<MediaItem> {
    val audioUrl = articleLoader.fetchArticle(article.articleId, article.articleType)
    return audioUrl.map { audioUrl ->
      MediaItemFactory.create(article.toPodcastEpisode(), language, audioUrl)
    }
  }
}
