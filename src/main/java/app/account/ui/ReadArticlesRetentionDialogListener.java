/*
 * Reacts to a Boolean show signal for the read-article retention setting by opening a
 * single-choice dialog. On true it maps each ReadArticlesRetentionPeriod entry to a localized
 * label, in entry order. It passes the labels to UiUtils with an update reference named
 * updateReadArticlesRetentionPeriod that takes an int, plus two AccountDialogAction callbacks on
 * the view model. It differs from the auto-deletion listener only in its title resource, enum,
 * label lookup and first action type.
 */
package app.account.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import actions.UpdateRetentionReference;
import app.config.ReadArticlesRetentionPeriod;
import app.extensions.RetentionPeriodLabels;
import app.extensions.UiUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

public final class ReadArticlesRetentionDialogListener implements Function1 {

    public final AccountFragment fragment;

    public final AccountViewModel viewModel;

    public ReadArticlesRetentionDialogListener(AccountFragment accountFragment, AccountViewModel accountViewModel) {
        this.fragment = accountFragment;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean show = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        Fragment host = this.fragment;
        AccountViewModel model = this.viewModel;
        // A null Boolean throws NullPointerException on unboxing; false returns Unit with no
        // dialog.
        if (show) {
            EnumEntries periods = ReadArticlesRetentionPeriod.getEntries();
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(periods, 10));
            Iterator iterator = periods.iterator();
            while (iterator.hasNext()) {
                list.add(host.getString(RetentionPeriodLabels.getLabelRes((ReadArticlesRetentionPeriod) iterator.next())));
            }
            UiUtils.showSingleChoiceDialog(host.requireContext(), 2132017739, list,
                    new UpdateRetentionReference(1, model, AccountViewModel.class, "updateReadArticlesRetentionPeriod",
                    "updateReadArticlesRetentionPeriod(I)V", 0, 1), new AccountDialogAction(1, model), new AccountDialogAction(2, model));
        }
        return Unit.INSTANCE;
    }
}
