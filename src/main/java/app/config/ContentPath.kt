/*
 * Names the screen a path leads to: a news tab, news channel, podcast overview, podcast channel or
 * podcast episode. Each carries a path string and, for three of them, an Int index or id. Each
 * case defines equality by its own type and fields, so cases of different types never compare
 * equal, even with the same path.
 */
package app.config

sealed class ContentPath {
    class NewsTab(
        val path: String,
        val tabIndex: Int
    ) : ContentPath() {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is NewsTab && path == other.path && tabIndex == other.tabIndex)
        }

        /**
         * For example, a path whose hash is 100 with tabIndex 2 gives 31 * 100 + 2 = 3102.
         */
        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + tabIndex
            return result
        }

        override fun toString(): String {
            return "NewsTab(path=$path, tabIndex=$tabIndex)"
        }
    }

    class NewsChannel(
        val path: String
    ) : ContentPath() {
        /**
         * NewsChannel and PodcastOverview have the same shape, but the is check keeps a
         * NewsChannel from equalling a PodcastOverview with the same path; their hashes still
         * match, which hash-based collections allow.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is NewsChannel && path == other.path)
        }

        override fun hashCode(): Int {
            return path.hashCode()
        }

        override fun toString(): String {
            return "NewsChannel(path=$path)"
        }
    }

    class PodcastOverview(
        val path: String
    ) : ContentPath() {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is PodcastOverview && path == other.path)
        }

        override fun hashCode(): Int {
            return path.hashCode()
        }

        override fun toString(): String {
            return "PodcastOverview(path=$path)"
        }
    }

    class PodcastChannel(
        val path: String,
        val channelId: Int
    ) : ContentPath() {
        /**
         * Both path and channelId must match; the same path with another channelId is a different
         * value.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is PodcastChannel && path == other.path && channelId == other.channelId)
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + channelId
            return result
        }

        override fun toString(): String {
            return "PodcastChannel(path=$path, channelId=$channelId)"
        }
    }

    class PodcastEpisode(
        val path: String,
        val episodeId: Int
    ) : ContentPath() {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is PodcastEpisode && path == other.path && episodeId == other.episodeId)
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + episodeId
            return result
        }

        override fun toString(): String {
            return "PodcastEpisode(path=$path, episodeId=$episodeId)"
        }
    }
}
