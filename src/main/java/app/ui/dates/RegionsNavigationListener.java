/*
 * Routes a click by kind. Kind 0 passes the clicked view to a one-argument function held as the
 * target. Any other kind treats the target as the account fragment and asks its navigation view
 * model to open the selector dialog for regions.
 */
package app.ui.dates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.view.View;

import app.config.NavigationDestination;
import app.config.SelectorType;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;

public final class RegionsNavigationListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public RegionsNavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((Function1) obj).invoke(view);
                return;
            default:
                KProperty<Object>[] bindingPropertyArr = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) obj;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                ((NavigationViewModel) accountFragment.navigationViewModel.getValue()).postRoute(new NavigationDestination.SelectorDialog(SelectorType.Regions));
                return;
        }
    }
}
