package app.ui.dates;

import app.account.ui.UpdateMeteringWarningContinuation;
import app.extensions.CoroutineLauncher;

import functions.Function1;

import intrinsics.Intrinsics;

import reflect.KProperty;

import android.view.View;

import androidx.lifecycle.s0_2;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

/**
 * Action depends on kind: 0 forwards the clicked view to a Function1 target; any other kind
 * expects an AccountFragment target.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public AccountClickListener(int kind, Object target) {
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
                Intrinsics.checkNotNullParameter("this$0", accountFragment);
                AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
                // The switch state is read on click and passed to the update coroutine launched in
                // the view model's scope.
                boolean isChecked = accountFragment.getBinding8().meteringWarningSwitch.isChecked();
                CoroutineLauncher.launch(s0_2.a(accountViewModel), null, null, new UpdateMeteringWarningContinuation(accountViewModel, isChecked, null), 3);
                return;
        }
    }
}
