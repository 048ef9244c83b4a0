/*
 * Click listener shared by two fragments, chosen by type. Type 0 casts the fragment to
 * AccountFragment and sets the notifications-enabled state to TRUE. Any other type casts it to
 * ArticlePagerFragment and moves the pager forward one page by posting a new PositionTransition to
 * the pager view model.
 */
package app.account.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.model2.PositionTransition;
import article.ArticlePagerFragment;
import article.ArticlePagerViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public FragmentClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // z becomes true only when the current position equals the last index of the article
        // targets list.
        boolean z = false;
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
                AccountFragment accountFragment = (AccountFragment) fragment;
                accountFragment.getAccountViewModel().mutableNotificationsEnabled.setValue(Boolean.TRUE);
                break;
            default:
                ArticlePagerFragment.Companion companion = ArticlePagerFragment.Companion;
                ArticlePagerFragment articlePagerFragment = (ArticlePagerFragment) fragment;
                ArticlePagerViewModel viewModel = articlePagerFragment.getViewModel();
                PositionTransition positionTransition = (PositionTransition) viewModel.pagePositionLive.getValue();
                // With no current position, nothing happens.
                if (positionTransition != null) {
                    List list = (List) viewModel.articleTargetsLive.getValue();
                    // Advance only when not already on the last page
                    if (list != null && positionTransition.position == CollectionsKt.getLastIndex(list)) {
                        z = true;
                    }
                    if (!z) {
                        // Example: with five targets the last index is 4, so position 2 posts 3
                        // while position 4 posts nothing; if the targets list is null, z stays
                        // false and the position advances with no bound check.
                        viewModel.pagePosition.setValue(new PositionTransition(positionTransition.position + 1, true));
                    }
                }
                break;
        }
    }
}
