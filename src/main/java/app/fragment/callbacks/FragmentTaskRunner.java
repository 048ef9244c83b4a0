package app.fragment.callbacks;

import L7.k;

import app.account.ui.DeleteAccountContinuation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.feed.viewholder.GridAdapter;

import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.grid.ui.GridFragment;

import state.UiState;

import x7.r_2;

/**
 * Task runner for three screens. Kind 0 deletes the account, kind 1 releases the grid adapter, and
 * any other kind shares the current article. The fragment's class must match the kind.
 */
public final class FragmentTaskRunner implements K7.a_2 {
    // selects which fragment task this runner performs
    public final int kind;
    public final Fragment fragment;

    public FragmentTaskRunner(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        Fragment target = this.fragment;
        switch (this.kind) {
            case 0: {
                S7.j_2<Object>[] properties = DeleteAccountFragment.bindingPropertyRefs;
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) target;
                k.f("this$0", deleteAccountFragment);
                AccountViewModel accountViewModel = deleteAccountFragment.getAccountViewModel();
                // Loading is published before the coroutine starts, so observers see the loading
                // state before any result the coroutine posts.
                accountViewModel.mutableDeleteState.k(new UiState.Loading<>(false));
                // Runs in the view model's scope, so deletion continues if the fragment's view
                // goes away and is cancelled only when the view model is cleared.
                Bb.h_2.h(ViewModelKt.getViewModelScope(accountViewModel), null, null, new DeleteAccountContinuation(accountViewModel, null), 3);
                return r_2.a;
            }
            case 1: {
                S7.j_2<Object>[] properties = GridFragment.delegates;
                GridFragment gridFragment = (GridFragment) target;
                k.f("this$0", gridFragment);
                ((GridAdapter) gridFragment.adapter$delegate.getValue()).onDestroy();
                return r_2.a;
            }
            default: {
                S7.j_2<Object>[] properties = nl.selsaren.pubble.article.ui.ArticleFragment2.delegates;
                nl.selsaren.pubble.article.ui.ArticleFragment2 articleFragment2 = (nl.selsaren.pubble.article.ui.ArticleFragment2) target;
                k.f("this$0", articleFragment2);
                ArticleViewModel.postShareEvent(articleFragment2.getArticleViewModel());
                return r_2.a;
            }
        }
    }
}
