/*
 * Screen states are idle, loading, or success wrapping article content cast to T.
 */
package app.util2

import reader.data.ArticleContent

sealed class UiState<out T> {
    class Idle : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    class Success<T>(article: ArticleContent) : UiState<T>() {
        val data = article as T
    }
}
