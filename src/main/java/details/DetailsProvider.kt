package details

/**
 * The feature flags of the news screen, made once per view model from the application details.
 * Every news state carries them.
 */
class DetailsProvider
