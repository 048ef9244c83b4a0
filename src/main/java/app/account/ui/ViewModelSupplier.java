/*
 * Lazily supplies a value for one of two fragments, selected by type. Type 0 casts the fragment to
 * AccountFragment, writes a sign-out dialog state and returns Unit. Any other type casts it to
 * WebAdvertisementsFragment and builds the WebAdvertisementAdapter. The adapter's item navigation
 * is wired to the navigation view model's navigate method, and its date text to formatDateAs on
 * the fragment's date formatter.
 */
package app.account.ui;

import androidx.fragment.app.Fragment;

import app.ads.adapter.WebAdvertisementAdapter;
import app.date.DateFormatter;
import app.extensions.DateFormatHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment$DateChangeHandler;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment$NavigationActionHandler;
import uistate.AlertDialogState;

public final class ViewModelSupplier implements Function0 {

    public final int type;

    public final Fragment fragment;

    public ViewModelSupplier(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
                AccountFragment accountFragment = (AccountFragment) fragment;
                // Sets AlertDialogState(null, false), the counterpart of the (null, true) value posted
                // when system notifications are off.
                accountFragment.getAccountViewModel().mutableSignOutState.setValue(new AlertDialogState(null, false));
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] kPropertyArr2 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) fragment;
                // The navigation view model is read through the fragment's delegate, so it is
                // resolved when this supplier runs.
                NavigationViewModel navigationViewModel = (NavigationViewModel) webAdvertisementsFragment.navigationViewModelDelegate.getValue();
                WebAdvertisementsFragment$NavigationActionHandler navigationActionHandler = new WebAdvertisementsFragment$NavigationActionHandler(1, navigationViewModel, NavigationViewModel.class, "navigate", "navigate(Lnl/selsaren/pubble/domain/model/WebAdvertisementItem;)V", 0);
                DateFormatter dateFormatter = webAdvertisementsFragment.dateFormatter;
                // dateFormatter is a late-initialized field; if it is still null, the Kotlin
                // intrinsic throws UninitializedPropertyAccessException naming it, so the adapter
                // must not be requested before the field is set.
                if (dateFormatter != null) {
                    // The formatting reference is bound to this formatter; its signature takes a
                    // display date formatter, a format option and a Date, and returns a String.
                    return new WebAdvertisementAdapter(navigationActionHandler, new WebAdvertisementsFragment$DateChangeHandler(2, dateFormatter, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
                }
                Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                throw null;
        }
    }
}
