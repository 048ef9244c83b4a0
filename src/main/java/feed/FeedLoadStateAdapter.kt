package feed

import app.feed.viewholder.RetryLoadStateAdapter
import app.podcast.adapter.PodcastFeedAdapter

/**
 * The footer of a podcast feed: shows the feed's append loading or failure, and retries with
 * [onRetry]. withLoadStateFooter on [adapter] hands it the feed's load states.
 */
@Suppress("UNUSED_PARAMETER")
fun FeedLoadStateAdapter(adapter: PodcastFeedAdapter, onRetry: () -> Unit): RetryLoadStateAdapter =
    RetryLoadStateAdapter(onRetry)
