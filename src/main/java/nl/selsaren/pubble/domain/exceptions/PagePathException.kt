/*
 * Groups page path failures; Empty is one shared instance, while the others carry the offending
 * path as their message.
 */
package nl.selsaren.pubble.domain.exceptions

sealed class PagePathException(override val message: String): Exception() {
  data object Empty: PagePathException("Can not request empty pagePath")
  class Unknown(pagePath: String): PagePathException(pagePath)
  class EpisodeIdNotFound(pagePath: String): PagePathException(pagePath)
  class ChannelIdNotFound(pagePath: String): PagePathException(pagePath)
}
