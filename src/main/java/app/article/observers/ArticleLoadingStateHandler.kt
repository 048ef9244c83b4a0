/*
 * Reflects each LoadState in the reader fragment's toolbar reload item. The bound receiver holds
 * the ReaderArticleFragment, and every call looks the item up again and changes only its action
 * view. Loading swaps in an indeterminate spinner. Failure shows a toast with the error title and
 * clears the action view. Success only clears it.
 */
package app.article.observers

import android.content.res.Resources
import android.util.TypedValue
import android.view.MenuItem
import app.ui.observers.ContextUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.article.R
import nl.selsaren.pubble.article.ui.ReaderArticleFragment
import uistate.LoadState

internal class ArticleLoadingStateHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<LoadState, Unit> {

    override fun invoke(p1: LoadState) {
        val fragment: ReaderArticleFragment = this.receiver as ReaderArticleFragment
        val item: MenuItem = fragment.toolbarBinding.toolbar.menu.findItem(R.id.menuReload)
        if (p1 is LoadState.Loading) {
            // Replace the reload item with a spinner while loading.
            val circularProgressIndicator = CircularProgressIndicator(fragment.requireContext(), null)
            circularProgressIndicator.isIndeterminate = true
            // The 22 dp size is turned into pixels with the system display metrics rather than the
            // fragment's context; at a density of 2.0 it becomes 44 px, and toInt drops any
            // fraction.
            circularProgressIndicator.indicatorSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    22.0f,
                    Resources.getSystem().getDisplayMetrics()
                ).toInt()
            item.actionView = circularProgressIndicator
        } else if (p1 is LoadState.Failure) {
            ContextUtils.showToast(
                fragment.requireContext(),
                p1.errorViewType.getTitle(fragment.requireContext())
            )
            // A null action view gives the menu item back its normal icon, so the spinner from
            // Loading is removed.
            item.actionView = null
        } else if (p1 is LoadState.Success) {
            item.actionView = null
        } else {
            // Any LoadState other than these three subtypes fails here.
            throw NoWhenBranchMatchedException()
        }
    }



}
