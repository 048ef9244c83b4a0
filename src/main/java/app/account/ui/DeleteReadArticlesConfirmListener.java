/*
 * Reacts to a Boolean request to confirm deleting read articles by showing an alert dialog for the
 * account view model. On true it builds the dialog from string resources and wires the positive
 * button to a callable bound to deleteAllReadArticles. It gives the negative button a plain
 * listener and routes cancellation through a FragmentAction on the same model. It then shows the
 * dialog and records the ConfirmAlertDialog screen. Nothing is deleted here; deletion only runs if
 * the user presses the positive button.
 */
package app.account.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import db.AnalyticsScreen;
import app.extensions.CancelListener;
import app.extensions.NegativeClickListener;
import app.extensions.PositiveClickListener;
import dialogs.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

public final class DeleteReadArticlesConfirmListener implements Function1 {

    public final AccountFragment fragment;

    public final AccountViewModel viewModel;

    public DeleteReadArticlesConfirmListener(AccountFragment accountFragment, AccountViewModel accountViewModel) {
        this.fragment = accountFragment;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean confirmed = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        Fragment host = this.fragment;
        AccountViewModel model = this.viewModel;
        if (confirmed) {
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // must run while it is attached.
            final Context contextT = host.requireContext();
            final AccountViewModelAction accountViewModelAction = new AccountViewModelAction(0, model, AccountViewModel.class, "deleteAllReadArticles", "deleteAllReadArticles()V", 0);
            final FragmentAction fragmentAction = new FragmentAction(0, model);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(contextT).setMessage(contextT.getResources().getString(2132017371));
            alertDialogBuilder.params.onCancelListener = new CancelListener(fragmentAction);
            alertDialogBuilder.setPositiveButton(2132017800, new PositiveClickListener(accountViewModelAction));
            alertDialogBuilder.setNegativeButton(2132017650, new NegativeClickListener());
            alertDialogBuilder.setTitle(2132017370);
            alertDialogBuilder.show();
            // Tracking happens right after show, whichever button is later pressed.
            model.trackScreen(AnalyticsScreen.ConfirmAlertDialog);
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
