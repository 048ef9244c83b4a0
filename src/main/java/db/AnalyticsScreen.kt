package db

import analytics.ContentInfo
import events.EventPayload

/**
 * The screens whose views are logged; each case stands for one screen or dialog.
 */
sealed class AnalyticsScreen {
    data object Account : AnalyticsScreen()
    data object ConfirmAlertDialog : AnalyticsScreen()
    data object DeleteAccount : AnalyticsScreen()
    data object ErrorAlertDialog : AnalyticsScreen()
    data object NoConnectionAlertDialog : AnalyticsScreen()
    data object Onboarding : AnalyticsScreen()
    data object OnboardingRegister : AnalyticsScreen()
    data object Podcast : AnalyticsScreen()
    data object PodcastEpisode : AnalyticsScreen()
    data object Search : AnalyticsScreen()
    data object SolroLio : AnalyticsScreen()
    data object WarningAlertDialog : AnalyticsScreen()
    data object Register : AnalyticsScreen()
    data object ForgotPassword : AnalyticsScreen()
    data object ReaderArticle : AnalyticsScreen()
    data object NewspapersDownloadOverview : AnalyticsScreen()

    /** A screen that shows content, under its name, with the article it shows. */
    data class Content(override val screenName: String, override val article: ContentInfo?) :
        AnalyticsScreen(), EventPayload.ScreenView

    /** A screen a web page names. */
    data class Named(val name: String) : AnalyticsScreen()
}
