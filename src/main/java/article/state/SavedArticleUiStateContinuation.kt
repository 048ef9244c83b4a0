package article.state

import app.config.AuthToken

/**
 * Example: flag true with a token that isn't LoggedIn gives savedArticlesEnabled false.
 */
suspend fun savedArticleUiState(
    articleSaved: Boolean,
    savedState: AuthToken,
    savedArticlesEnabled: Boolean,
): SavedArticleUiState = SavedArticleUiState(
    // The feature only counts as enabled for a logged-in user.
    savedArticlesEnabled = savedArticlesEnabled && savedState is AuthToken.LoggedIn,
    articleIsSaved = articleSaved,
)
