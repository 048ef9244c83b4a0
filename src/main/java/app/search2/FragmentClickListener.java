/*
 * Click listener whose integer kind picks the behaviour for the fragment it holds. Kind 0 leaves
 * the search screen, kind 1 toggles the date-filter fields in the web advertisements view model,
 * and any other kind navigates from the login screen to the URL screen. The fragment must match
 * the branch's cast, or the click throws ClassCastException.
 */
package app.search2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.adapter.SearchUiDisplayData;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import nl.selsaren.pubble.R;
import nl.selsaren.pubble.account.ui.login.LoginFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel;
import kotlin.reflect.KProperty;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched explicitly; every other value takes the login branch.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int options, Fragment fragment) {
        this.kind = options;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment currentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) currentFragment;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Focus leaves the search field before the navigation call.
                searchFragment.getBinding().searchEditText.clearFocus();
                // navigateUp returns to the previous destination in the navigation graph rather
                // than to a fixed screen.
                NavHostFragment.findNavController(searchFragment).navigateUp();
                return;
            case 1:
                KProperty<Object>[] kPropertyArr2 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) currentFragment;
                Intrinsics.checkNotNullParameter(webAdvertisementsFragment, "this$0");
                WebAdvertisementsViewModel viewModel = webAdvertisementsFragment.getViewModel();
                MutableStateFlow mutableStateFlow;
                Object value;
                SearchUiDisplayData searchUiDisplayData;
                // Atomic update that flips showDateFields
                do {
                    // Each pass rereads the flow, and compareAndSet succeeds only if the value is
                    // still the one read here. A concurrent change therefore forces a retry
                    // instead of being overwritten. For example, {showDateFab=true,
                    // showDateFields=false} becomes {true, true}, and a second click turns it back
                    // to {true, false}; showDateFab is always carried over.
                    mutableStateFlow = viewModel.showFilterFlow;
                    value = mutableStateFlow.getValue();
                    searchUiDisplayData = (SearchUiDisplayData) value;
                } while (!mutableStateFlow.compareAndSet(value, new SearchUiDisplayData(searchUiDisplayData.showDateFab, !searchUiDisplayData.showDateFields)));
                return;
            default:
                KProperty<Object>[] kPropertyArr3 = LoginFragment.delegatedProperties;
                LoginFragment loginFragment = (LoginFragment) currentFragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // An action-only direction targets urlFragment and passes no arguments.
                NavHostFragment.findNavController(loginFragment).navigate(new ActionOnlyNavDirections(R.id.urlFragment));
                return;
        }
    }
}
