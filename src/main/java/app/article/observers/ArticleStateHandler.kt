/*
 * Maps a LoadState onto ArticleFragment's error view and web view. Only Failure shows the error
 * view, only Success shows the web view, and Failure also fills the error view and wires its
 * buttons to the fragment.
 */
package app.article.observers

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.core_ui.error.ErrorView
import selector.ErrorActionFunction
import uistate.LoadState

internal class ArticleStateHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<LoadState, Unit> {

    override fun invoke(p1: LoadState) {
        val fragment: ArticleFragment = this.receiver as ArticleFragment
        fragment.binding.errorView.visibility = if (p1 is LoadState.Failure) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the web view's layout space while it is hidden, for
        // example during Loading.
        fragment.binding.webView.visibility = if (p1 !is LoadState.Success) View.INVISIBLE else View.VISIBLE
        if (p1 is LoadState.Failure) {
            val errorViewType = p1.errorViewType
            val errorView = fragment.binding.errorView
            ErrorView.showErrorWithoutKeyword(errorView, errorViewType)
            errorView.setActionsForButtons(ErrorActionFunction(4, fragment))
        }
    }


}
