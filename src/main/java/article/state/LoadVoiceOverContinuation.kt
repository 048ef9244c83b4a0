/*
 * Marks the save result as loading, starts playing the article's voice-over, then marks the save
 * result as successful once play returns.
 */
package article.state

import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import player.MediaItemId
import uistate.LoadState

fun ArticleViewModel.loadArticleVoiceOver() {
    mutableSaveResult.value = LoadState.Loading(false)
    player.play(MediaItemId.VoiceOver(articleId))
    mutableSaveResult.value = LoadState.Success(Unit)
}
