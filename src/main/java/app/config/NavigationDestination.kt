/*
 * Enumerates every navigation target as a sealed hierarchy. Screens without inputs are singleton
 * objects. Screens that need inputs are data classes carrying those inputs, so a `when` over a
 * destination can be exhaustive and equal arguments compare equal.
 */
package app.config

sealed class NavigationDestination {
    data object Bootstrap : NavigationDestination()
    data object PodcastOverview : NavigationDestination()
    data object News : NavigationDestination()
    data object NewsMenuDestination : NavigationDestination()
    data object NewsMenuAltDestination : NavigationDestination()
    data class NewsTab(@JvmField val tabIndex: Int) : NavigationDestination()
    data object MyNews : NavigationDestination()
    /**
     * A null title is allowed; only the path is required.
     */
    data class NewsChannel(@JvmField val path: String, @JvmField val title: String?) : NavigationDestination()

    data object NewspaperOverview : NavigationDestination()
    data class NewspaperReaderFragment2(@JvmField val issueId: String) : NavigationDestination()

    data object DownloadOverview : NavigationDestination()
    data object Settings : NavigationDestination()

    data class PodcastChannel(@JvmField val channelId: Int) : NavigationDestination()
    data class PodcastEpisodeDetail(@JvmField val episodeId: Int) : NavigationDestination()

    data class ExternalContent(@JvmField val url: String) : NavigationDestination()
    data class OpenGallery(@JvmField val eventId: Int) : NavigationDestination()
    data class ImageLinkDialog(@JvmField val eventId: Int) : NavigationDestination()

    data object Search : NavigationDestination()
    data object Agenda : NavigationDestination()
    data class SelectorDialog(@JvmField val selectorType: SelectorType) : NavigationDestination()
    /**
     * The start date is epoch-style milliseconds when present; null passes no preset date.
     */
    data class DatePickerDialog(@JvmField val fieldId: String, @JvmField val titleResId: Int, @JvmField val startDateMillis: Long?) : NavigationDestination()

    data object Authentication : NavigationDestination()
    data object Login : NavigationDestination()
    data object Register : NavigationDestination()

    data class FullScreenWebView(@JvmField val url: String, @JvmField val title: String) : NavigationDestination()
    /**
     * Omitting the category yields null.
     */
    data class NewspaperOverviewTab(@JvmField val category: String? = null) : NavigationDestination()

    data class ArticleDetail(
        @JvmField val articleId: Int,
        val readerArticle: Boolean = false
    ) : NavigationDestination()

    data object Consent : NavigationDestination()
    data object Onboarding : NavigationDestination()

    /**
     * The title and body default to the settings reset confirmation strings, so passing only
     * fieldId shows that dialog. bodyData is an optional extra string.
     */
    data class BottomConfirmationDialog(
        @JvmField val fieldId: String,
        @JvmField val titleResId: Int = R.string.settings_reset_confirmation_title,
        @JvmField val bodyResId: Int = R.string.settings_reset_confirmation_message,
        @JvmField val bodyData: String? = null
    ) : NavigationDestination()
}
