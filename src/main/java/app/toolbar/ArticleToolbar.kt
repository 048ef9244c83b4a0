package app.toolbar

import com.google.android.material.appbar.MaterialToolbar
import nl.selsaren.pubble.article.R

/**
 * Wires the article toolbar: the navigation icon goes back; its menu saves, removes and shares
 * the article, switches the voice-over on or off and opens the text size dialog.
 */
fun MaterialToolbar.setUpArticleToolbar(
    onBack: () -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onShare: () -> Unit,
    onVoiceOverStart: () -> Unit,
    onVoiceOverStop: () -> Unit,
    onFontScale: () -> Unit,
) {
    setNavigationOnClickListener { onBack() }
    setOnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.menuSaveArticle -> onSave()
            R.id.menuRemoveArticle -> onDelete()
            R.id.menuShareArticle -> onShare()
            R.id.menuFontScale -> onFontScale()
            R.id.menuVoiceOver -> if (item.isChecked) onVoiceOverStop() else onVoiceOverStart()
            else -> return@setOnMenuItemClickListener false
        }
        true
    }
}
