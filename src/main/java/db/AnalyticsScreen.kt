package db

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
}
