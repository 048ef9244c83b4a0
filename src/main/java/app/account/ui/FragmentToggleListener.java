/*
 * Click listener shared by two fragments, chosen by type. Type 0 reads the account screen's
 * notifications switch and either applies the new value through enableNotifications or posts a
 * state that asks the UI to step in first. Any other type moves the article pager back one page.
 * The fragment is cast to the class the type expects.
 */
package app.account.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model2.PositionTransition;
import article.ArticlePagerFragment;
import article.ArticlePagerViewModel;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import app.util2.ConsumableValue;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import uistate.AlertDialogState;

public final class FragmentToggleListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public FragmentToggleListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
                AccountFragment accountFragment = (AccountFragment) fragment;
                AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
                // A switch toggles itself before its click listener runs, so isChecked is the
                // value the user has just chosen.
                boolean zIsChecked = accountFragment.getBinding().notificationsSwitch.isChecked();
                // Below API 33, if system notifications are off, switching on posts
                // AlertDialogState(null, true) instead of changing the setting.
                if (Build.VERSION.SDK_INT < 33) {
                    if (zIsChecked && !accountViewModel.notificationManager.areEnabled()) {
                        accountViewModel.mutableSignOutState.setValue(new AlertDialogState(null, true));
                    } else {
                        accountViewModel.enableNotifications(zIsChecked);
                    }
                } else {
                    // From API 33 on, switching off always applies directly; switching on applies
                    // directly only when no permission is needed, otherwise a one-shot
                    // ConsumableValue is posted to the navigation state instead of enabling.
                    if (!zIsChecked || !accountViewModel.permissionsHandler.needsPermission()) {
                        accountViewModel.enableNotifications(zIsChecked);
                    } else {
                        accountViewModel.mutableNavigation.setValue(new ConsumableValue(Unit.INSTANCE));
                    }
                }
                break;
            default:
                ArticlePagerFragment.Companion companion = ArticlePagerFragment.Companion;
                ArticlePagerFragment articlePagerFragment = (ArticlePagerFragment) fragment;
                ArticlePagerViewModel viewModel = articlePagerFragment.getViewModel();
                PositionTransition positionTransition = (PositionTransition) viewModel.pagePositionLive.getValue();
                // Position 0 or a missing position leaves the pager unchanged; for example,
                // position 3 posts 2.
                if (positionTransition != null && positionTransition.position != 0) {
                    viewModel.pagePosition.setValue(new PositionTransition(positionTransition.position - 1, true));
                    break;
                }
                break;
        }
    }
}
