/*
 * Function0 that runs one fragment task chosen by kind and returns Unit. Kind 0 starts account
 * deletion on DeleteAccountFragment's view model, kind 1 releases GridFragment's adapter, and any
 * other kind posts a share event for ArticleFragment2's article. The stored fragment must match
 * the kind, or the cast throws ClassCastException.
 */
package app.fragment.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.account.ui.DeleteAccountContinuation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.feed.viewholder.GridAdapter;

import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.grid.ui.GridFragment;

import uistate.LoadState;

import kotlin.Unit;

public final class FragmentTaskRunner implements Function0 {
    // selects which fragment task this runner performs
    public final int kind;
    public final Fragment fragment;

    public FragmentTaskRunner(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment target = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] properties = DeleteAccountFragment.bindingPropertyRefs;
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) target;
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                AccountViewModel accountViewModel = deleteAccountFragment.getAccountViewModel();
                // The delete state is set to loading before the coroutine starts, so observers can
                // show progress even if the deletion finishes at once.
                accountViewModel.mutableDeleteState.setValue(new LoadState.Loading<>(false));
                // Runs the deletion in the view model's scope with default start and no extra
                // context, so it is cancelled when the view model is cleared, not when the
                // fragment goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountContinuation(accountViewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                KProperty<Object>[] properties = GridFragment.delegates;
                GridFragment gridFragment = (GridFragment) target;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");
                // Releases the grid adapter's resources; getAdapter is assumed to return the same
                // adapter the grid uses.
                gridFragment.getAdapter().onDestroy();
                return Unit.INSTANCE;
            }
            default: {
                KProperty<Object>[] properties = nl.selsaren.pubble.article.ui.ArticleFragment2.delegates;
                nl.selsaren.pubble.article.ui.ArticleFragment2 articleFragment2 = (nl.selsaren.pubble.article.ui.ArticleFragment2) target;
                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
                // Static call that posts a share event on the article view model; the fragment
                // only provides access to that view model.
                ArticleViewModel.postShareEvent(articleFragment2.getArticleViewModel());
                return Unit.INSTANCE;
            }
        }
    }
}
