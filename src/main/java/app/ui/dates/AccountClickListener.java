/*
 * Routes a view click to one of two actions, chosen by the kind given at construction. Kind 0
 * treats the target as a one-argument function and passes it the clicked view. Any other kind
 * treats the target as the account fragment, reads its metering-warning switch and launches a
 * coroutine in the view model's scope to store that checked state.
 */
package app.ui.dates;

import app.account.ui.UpdateMeteringWarningContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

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
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
                // The switch is read when the click happens, so the update carries the value the
                // user just toggled to.
                boolean isChecked = accountFragment.getBinding8().meteringWarningSwitch.isChecked();
                // Launching in the view model's scope means the update is cancelled with the view
                // model, not with the fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateMeteringWarningContinuation(accountViewModel, isChecked, null));
                return;
        }
    }
}
