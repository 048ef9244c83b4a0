/*
 * Turns a page path into a ContentPath route. Blank paths fail at once, and other paths are
 * resolved to a navigation target and mapped by kind. News channels become a tab when the path
 * matches a local top-menu entry, and a plain channel otherwise. Podcast targets keep the
 * resolver's path and ids. Any PagePathException, whether from the blank check or the resolver,
 * returns as a failed Result, while other exceptions propagate.
 */
package usecase

import app.actions.ProcessPathActions
import app.config.ContentPath
import app.config.NavigationTarget
import app.data2.BookmarkSource
import app.repository2.PagePathResolver
import nl.selsaren.pubble.domain.exceptions.PagePathException

class GetPageByPathRouteInfoUseCase(
    private val menuRepository: BookmarkSource,
    private val pagePathResolver: PagePathResolver
) : ProcessPathActions {

  override suspend fun invoke(action: ProcessPathActions.ProcessPathAction.ProcessPath): Result<ContentPath> {
    val pagePath = action.path

    return try {
      val navigationTarget = when {
        pagePath.isBlank() -> throw PagePathException.Empty
        else -> pagePathResolver.resolve(pagePath)
      }

      val routeInfo = when (navigationTarget) {
        is NavigationTarget.PageTarget.NewsChannelTarget -> {
          // A failed menu load falls back to an empty page list
          val index = menuRepository.getLocalTopMenu()
            .getOrDefault(emptyList())
            .indexOfFirst { it.path == pagePath }
          // With menu paths [a, b, c] and pagePath b, the index is 1, so the result is a NewsTab
          // with tabIndex 1. A path that is not in the menu gives -1 and a NewsChannel.
          Result.success(
            if (index == -1) ContentPath.NewsChannel(
              path = pagePath
            ) else ContentPath.NewsTab(
              path = pagePath,
              tabIndex = index
            )
          )
        }

        is NavigationTarget.PageTarget.PodcastChannelTarget -> {
          Result.success(
            ContentPath.PodcastChannel(
              path = navigationTarget.pagePath,
              channelId = navigationTarget.channelId
            )
          )
        }

        is NavigationTarget.PageTarget.PodcastOverviewTarget -> {
          Result.success(
            ContentPath.PodcastOverview(
              path = navigationTarget.pagePath
            )
          )
        }

        is NavigationTarget.PageTarget.PodcastEpisodeTarget -> {
          Result.success(
            ContentPath.PodcastEpisode(
              path = navigationTarget.pagePath,
              episodeId = navigationTarget.episodeId
            )
          )
        }

        else -> Result.failure(PagePathException.Unknown("Can not handle pagePath: $pagePath"))
      }

      routeInfo
    } catch (pathError: PagePathException) {
      Result.failure(pathError)
    }
  }
}
