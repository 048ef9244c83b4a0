/*
 * Shows or hides the reader toolbar's reload item from a Boolean, where true makes it visible; the
 * item is looked up again through the receiver fragment on each call.
 */
package app.article.observers

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.article.R
import nl.selsaren.pubble.article.ui.ReaderArticleFragment

internal class ReaderLoadingVisibilityHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        (receiver as ReaderArticleFragment).toolbarBinding.toolbar.menu.findItem(R.id.menuReload).isVisible = p1
    }


}
