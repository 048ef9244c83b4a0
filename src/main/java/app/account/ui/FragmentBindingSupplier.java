/*
 * Lazily supplies a value for one of three fragments, selected by the int type. Type 0 turns
 * notifications off through the account view model, and type 1 builds a WebAdvertisementsBinding
 * from the web advertisements fragment's view tree. Every other type asks the authentication view
 * model to retry. Type 1 returns the binding or throws, and the other types return Unit. The
 * fragment is cast to the class the type expects, so a mismatched pair fails with
 * ClassCastException.
 */
package app.account.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.extensions.ViewFinder;
import bindings.WebAdvertisementsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

public final class FragmentBindingSupplier implements Function0 {

    /**
     * Selects the branch in invoke: 0 for the account screen, 1 for the advertisements binding,
     * anything else for the authentication retry.
     */
    public final int type;

    public final Fragment fragment;

    public FragmentBindingSupplier(int i, Fragment fragment) {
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
                accountFragment.getAccountViewModel().enableNotifications(false);
                return Unit.INSTANCE;
            case 1:
                KProperty<Object>[] kPropertyArr2 = WebAdvertisementsFragment.bindingDelegates;
                Fragment webAdvertisementsFragment = (WebAdvertisementsFragment) fragment;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch may only run between view creation and destruction.
                View viewV = webAdvertisementsFragment.requireView();
                // i always holds the ID of the view being looked up, so when a lookup returns null
                // the fall-through below can name exactly that view.
                int i = 2131361901;
                // Lookups go in a fixed order and stop at the first missing view; for example, if
                // the app bar is found but the frame layout is not, i is left at the frame
                // layout's ID when control drops out of the nest.
                AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(viewV, 2131361901);
                if (appBarLayout != null) {
                    i = 2131362039;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(viewV, 2131362039);
                    if (frameLayout != null) {
                        i = 2131362057;
                        // This AutoCompleteTextView is only checked for presence; it must exist
                        // but is not passed to the binding.
                        if ((AutoCompleteTextView) ViewFinder.findChildViewById(viewV, 2131362057) != null) {
                            i = 2131362058;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildViewById(viewV, 2131362058);
                            if (textInputLayout != null) {
                                i = 2131362061;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(viewV, 2131362061);
                                if (linearLayout != null) {
                                    i = 2131362062;
                                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(viewV, 2131362062);
                                    if (floatingActionButton != null) {
                                        i = 2131362063;
                                        // Like the earlier one, this second AutoCompleteTextView
                                        // must exist but is not stored in the binding.
                                        if ((AutoCompleteTextView) ViewFinder.findChildViewById(viewV, 2131362063) != null) {
                                            i = 2131362064;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChildViewById(viewV, 2131362064);
                                            if (textInputLayout2 != null) {
                                                i = 2131362134;
                                                ErrorView errorView = (ErrorView) ViewFinder.findChildViewById(viewV, 2131362134);
                                                if (errorView != null) {
                                                    i = 2131362298;
                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(viewV, 2131362298);
                                                    if (textInputEditText != null) {
                                                        i = 2131362599;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewV, 2131362599);
                                                        if (recyclerView != null) {
                                                            i = 2131362643;
                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findChildViewById(viewV, 2131362643);
                                                            if (textInputLayout3 != null) {
                                                                i = 2131362735;
                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(viewV, 2131362735);
                                                                if (swipeRefreshLayout != null) {
                                                                    // Reached only when all thirteen lookups succeed;
                                                                    // the root view is cast to ConstraintLayout, so a
                                                                    // layout with a different root type throws
                                                                    // ClassCastException.
                                                                    return new WebAdvertisementsBinding((ConstraintLayout) viewV, appBarLayout, frameLayout, textInputLayout, linearLayout, floatingActionButton, textInputLayout2, errorView, textInputEditText, recyclerView, textInputLayout3, swipeRefreshLayout);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the ID left in i into its resource name for the message,
                // and throws Resources.NotFoundException if that ID has no resource.
                String resourceName = viewV.getResources().getResourceName(i);
                // A missing view surfaces as a NullPointerException carrying the resource name
                // rather than as a null binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                KProperty<Object>[] kPropertyArr3 = AuthenticationFragment.propertyDelegates;
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) fragment;
                // Retry is called on the authentication fragment's view model each time this
                // supplier runs.
                authenticationFragment.getViewModel().retry();
                return Unit.INSTANCE;
        }
    }
}
