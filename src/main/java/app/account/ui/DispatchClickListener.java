/*
 * Shared click listener whose int type picks the action and whose target object must match it:
 * type 0 expects an AccountFragment and asks its main view model to prompt for consent with true,
 * and any other type expects a Function1 and calls it with the clicked view.
 */
package app.account.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;
import nl.selsaren.pubble.news.ui.NewsFragment;

public final class DispatchClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public DispatchClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
                ((MainViewModel) ((AccountFragment) this.target).mainViewModel.getValue()).promptConsent(true);
                break;
            default:
                KProperty<Object>[] kPropertyArr2 = NewsFragment.propertyDelegates;
                ((Function1) this.target).invoke(view);
                break;
        }
    }
}
