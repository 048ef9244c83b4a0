package app.config

/**
 * Sealed, so an exhaustive when over destinations must handle every subclass added here.
 */
sealed class NavigationDestination {
    data object Bootstrap : NavigationDestination()
    data object PodcastOverview : NavigationDestination()
    data object News : NavigationDestination()
    /**
     * Data classes compare by value, so two destinations with equal arguments are equal.
     */
    data class NewsTab(val tabIndex: Int) : NavigationDestination()
    data object MyNews : NavigationDestination()
    data class NewsChannel(val path: String, val title: String?) : NavigationDestination()

    data object NewspaperOverview : NavigationDestination()
    data class NewspaperReaderFragment2(val issueId: String) : NavigationDestination()

    data object DownloadOverview : NavigationDestination()
    data object Settings : NavigationDestination()

    data class PodcastChannel(val channelId: Int) : NavigationDestination()
    data class PodcastEpisodeDetail(val episodeId: Int) : NavigationDestination()

    data class ExternalContent(val url: String) : NavigationDestination()
    data class OpenGallery(val eventId: Int) : NavigationDestination()
    data class ImageLinkDialog(val eventId: Int) : NavigationDestination()

    data object Search : NavigationDestination()
    data object Agenda : NavigationDestination()
    data class SelectorDialog(val selectorType: SelectorType) : NavigationDestination()
    data class DatePickerDialog(val fieldId: String, val titleResId: Int, val startDateMillis: Long?) : NavigationDestination()

    data object Authentication : NavigationDestination()
    data object Login : NavigationDestination()
    data object Register : NavigationDestination()

    data class FullScreenWebView(val url: String, val title: String) : NavigationDestination()
    /**
     * With no argument, category is null.
     */
    data class NewspaperOverviewTab(val category: String? = null) : NavigationDestination()

    /**
     * Unless readerArticle is passed, it is false.
     */
    data class ArticleDetail(
        val articleId: Int,
        val readerArticle: Boolean = false
    ) : NavigationDestination()

    data object Consent : NavigationDestination()
    data object Onboarding : NavigationDestination()

    /**
     * Title and body default to the settings-reset strings, so any other confirmation must pass
     * its own resource IDs.
     */
    data class BottomConfirmationDialog(
        val fieldId: String,
        val titleResId: Int = R.string.settings_reset_confirmation_title,
        val bodyResId: Int = R.string.settings_reset_confirmation_message,
        val bodyData: String? = null
    ) : NavigationDestination()
}
