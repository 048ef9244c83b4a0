/*
 * Acts as a one-argument callback whose meaning depends on kind. Kind 0 takes an ErrorViewType and
 * shows its localized title as a toast from an AccountFragment; any other kind takes a String and
 * dispatches a successful load state to an ArticleFragment's view model. fragment is typed as
 * Fragment and downcast per branch, so it must be an AccountFragment for kind 0 and an
 * ArticleFragment otherwise.
 */
package app.account.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.observers.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import uistate.LoadState;

public final class FragmentErrorHandler implements Function1 {
    public final int kind;
    /**
     * Stored as the base Fragment type; the subclass each branch needs is checked only by the cast
     * at invoke time.
     */
    public final Fragment fragment;

    public FragmentErrorHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {

            // Shows the title of the error as a message
            case 0: {
                ErrorViewType it1 = (ErrorViewType) arg;
                KProperty<Object>[] $$delegatedProperties1 = AccountFragment.bindingProperties;
                AccountFragment this_with1 = (AccountFragment) fragment;
                Intrinsics.checkNotNullParameter(this_with1, "this$0");
                Intrinsics.checkNotNullParameter(it1, "it");
                // The title is resolved with the fragment's context, and the toast needs it again,
                // so both calls require an attached fragment; requireContext throws
                // IllegalStateException otherwise.
                String string = it1.getTitle(this_with1.requireContext());
                Context contextT = this_with1.requireContext();
                ContextUtils.showToast(contextT, string);
                return Unit.INSTANCE;
            }

            // Dispatches a successful load state to the article view model
            default: {
                String it2 = (String) arg;
                KProperty<Object>[] $$delegatedProperties2 = ArticleFragment.PROPERTIES;
                ArticleFragment this_with2 = (ArticleFragment) fragment;
                Intrinsics.checkNotNullParameter(this_with2, "this$0");
                Unit unit3 = Unit.INSTANCE;
                // The success carries Unit, so the dispatched state holds no payload; that same
                // Unit instance is also what invoke returns.
                this_with2.getArticleViewModel().dispatch(new LoadState.Success(unit3));
                return unit3;
            }
        }
    }
}
