/*
 * Reacts to a Boolean show signal for the auto-deletion setting by opening a single-choice dialog.
 * When the value is true it turns every AutoDeletionStrategy entry into a localized label, in
 * entry order, and hands the labels to UiUtils with three callbacks bound to the account view
 * model: an update reference named updateAutoDeletionStrategy with an int parameter, and two
 * AccountDialogAction objects. False does nothing, and the result is always Unit.
 */
package app.account.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import actions.UpdateStrategyReference;
import app.extensions.UiUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import app.account.common.DeletionStrategyLabels;
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

public final class AutoDeletionDialogListener implements Function1 {

    public final AccountFragment fragment;

    public final AccountViewModel viewModel;

    public AutoDeletionDialogListener(AccountFragment accountFragment, AccountViewModel accountViewModel) {
        this.fragment = accountFragment;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean show = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        Fragment host = this.fragment;
        AccountViewModel model = this.viewModel;
        // Unboxing the Boolean means a null value throws NullPointerException here.
        if (show) {
            Iterable entries = AutoDeletionStrategy.getEntries();
            // Capacity is the entry count when entries is a Collection, otherwise 10.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (AutoDeletionStrategy strategy : (Iterable<AutoDeletionStrategy>) entries) {
                list.add(host.getString(DeletionStrategyLabels.getLabelRes(strategy)));
            }
            UiUtils.showSingleChoiceDialog(host.requireContext(), 2132017232, list,
                    new UpdateStrategyReference(1, model, AccountViewModel.class, "updateAutoDeletionStrategy",
                    "updateAutoDeletionStrategy(I)V", 0, 1), new AccountDialogAction(0, model), new AccountDialogAction(2, model));
        }
        return Unit.INSTANCE;
    }
}
