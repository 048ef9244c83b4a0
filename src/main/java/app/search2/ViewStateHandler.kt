/*
 * Sends one callback value to a receiver chosen by kind: a keyword list to a FacetAdapter, a
 * retention period to an AccountViewModel, a menu item's visibility to an ArticleFragment, or text
 * to a PubbleConsentFragment's description. Receiver and value are cast without checks, so a kind
 * that doesn't match both throws ClassCastException.
 */
package app.search2

import app.account.ui.UpdateRetentionPeriodCoroutine
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.config.Keyword
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment

/**
 * Bound function reference; [kind] selects which receiver and callback are used.
 */
class ViewStateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val target = receiver
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val keywords = value as List<Keyword>
                (target as FacetAdapter).submitList(keywords)
            }
            1 -> {
                // Any Number is accepted and cut down to an Int, so 30L becomes 30, and the update
                // runs as a coroutine in the view model's scope.
                val intValue = (value as Number).toInt()
                val model = target as AccountViewModel
                model.viewModelScope.launch(block = UpdateRetentionPeriodCoroutine(intValue, null, model))
            }
            2 -> {
                val visible = value as Boolean
                val fragment = target as ArticleFragment
                fragment.binding.appBar.toolbar.menu.findItem(2131362366).isVisible = visible
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here, so it must come with a String and a
                // PubbleConsentFragment.
                val text = value as String
                val fragment = target as PubbleConsentFragment
                fragment.binding.description.text = text
            }
        }
    }
}
