/*
 * Builds a result for whichever fragment the kind selects. Kinds 0 and 1, and any value above 2,
 * look up required child views under the fragment's root view by resource id and wrap them in a
 * binding object. Kind 2 writes the current elapsed-realtime nanoseconds into the pager view
 * model's state flow and returns Unit. Each lookup chain checks its ids in a fixed order, returns
 * the binding only when all are found, and otherwise throws NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.extensions.ViewFinder;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.binding2.FormBinding;
import app.ui.binding3.MainFragmentBinding;
import app.ui.dialogs.ConfirmationBottomSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment;
import nl.selsaren.pubble.dialogs.ui.ConfirmationBottomSheetDialogFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerViewModel;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

public final class ViewBindingFactory implements Function0 {
    /**
     * 0, 1 and 2 have their own cases and any other value falls to the onboarding binding, so the
     * fragment must be of the type that branch casts to or invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast per kind at each call; for the binding branches it is the
     * source of the root view.
     */
    public final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = ConfirmationBottomSheetDialogFragment.delegatedProperties;
                ConfirmationBottomSheetDialogFragment confirmationBottomSheetDialogFragment = (ConfirmationBottomSheetDialogFragment) fragment;
                Intrinsics.checkNotNullParameter(confirmationBottomSheetDialogFragment, "this$0");
                // requireView() throws IllegalStateException when the fragment has no view, so
                // this branch must only run between the view's creation and its destruction.
                View V = confirmationBottomSheetDialogFragment.requireView();
                // i starts as the first id looked up and is reassigned at each failure point, so
                // it names the view whose lookup returned null; for example, a missing third view
                // leaves i equal to i3.
                int i = 2131361935;
                TextView textView = (TextView) ViewFinder.find(V, 2131361935);
                if (textView != null) {
                    int i2 = 2131361960;
                    ImageView imageView = (ImageView) ViewFinder.find(V, 2131361960);
                    if (imageView != null) {
                        int i3 = 2131361962;
                        Button button = (Button) ViewFinder.find(V, 2131361962);
                        if (button != null) {
                            TextView textView2 = (TextView) ViewFinder.find(V, 2131362787);
                            if (textView2 != null) {
                                // All four children were found; the root is cast to
                                // ConstraintLayout, so a root of another type throws
                                // ClassCastException here instead of a missing-view error.
                                return new ConfirmationBottomSheetBinding((ConstraintLayout) V, textView, imageView, button, textView2);
                            }
                            i = 2131362787;
                        } else {
                            i = i3;
                        }
                    } else {
                        i = i2;
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id into its
                // package:type/entry name for the message, and itself throws
                // Resources.NotFoundException for an id the app's resources lack.
                throw new NullPointerException("Missing required view with ID: ".concat(V.getResources().getResourceName(i)));
            case 1:
                KProperty<Object>[] kPropertyArr2 = ForgotPasswordFragment.delegatedProperties;
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) fragment;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                // Same pattern as kind 0, with ten required children checked in order; i4 plays
                // the role of i and is set to the failing id in each else branch.
                View V2 = forgotPasswordFragment.requireView();
                int i4 = 2131362079;
                TextView textView3 = (TextView) ViewFinder.find(V2, 2131362079);
                if (textView3 != null) {
                    int i5 = 2131362119;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.find(V2, 2131362119);
                    if (textInputEditText != null) {
                        int i6 = 2131362120;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.find(V2, 2131362120);
                        if (textInputLayout != null) {
                            int i7 = 2131362121;
                            TextView textView4 = (TextView) ViewFinder.find(V2, 2131362121);
                            if (textView4 != null) {
                                int i8 = 2131362318;
                                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.find(V2, 2131362318);
                                if (materialCardView != null) {
                                    int i9 = 2131362322;
                                    Button button2 = (Button) ViewFinder.find(V2, 2131362322);
                                    if (button2 != null) {
                                        int i10 = 2131362672;
                                        Button button3 = (Button) ViewFinder.find(V2, 2131362672);
                                        if (button3 != null) {
                                            int i11 = 2131362729;
                                            TextView textView5 = (TextView) ViewFinder.find(V2, 2131362729);
                                            if (textView5 != null) {
                                                // This id is also the last lookup in kind 0, so both
                                                // fragments' root views are searched for a view with
                                                // the same id.
                                                TextView textView6 = (TextView) ViewFinder.find(V2, 2131362787);
                                                if (textView6 != null) {
                                                    int i12 = 2131362802;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.find(V2, 2131362802);
                                                    if (materialToolbar != null) {
                                                        // The root is cast to CoordinatorLayout, and the
                                                        // children are passed in lookup order, which must
                                                        // match the FormBinding constructor because several
                                                        // share the TextView and Button types.
                                                        return new FormBinding((CoordinatorLayout) V2, textView3, textInputEditText, textInputLayout, textView4, materialCardView, button2, button3, textView5, textView6, materialToolbar);
                                                    }
                                                    i4 = i12;
                                                } else {
                                                    i4 = 2131362787;
                                                }
                                            } else {
                                                i4 = 2131362729;
                                            }
                                        } else {
                                            i4 = i10;
                                        }
                                    } else {
                                        i4 = i9;
                                    }
                                } else {
                                    i4 = i8;
                                }
                            } else {
                                i4 = i7;
                            }
                        } else {
                            i4 = i6;
                        }
                    } else {
                        i4 = i5;
                    }
                }
                // The message names the first missing id in the chain; for example, the second id
                // when the first view exists but the edit text does not.
                throw new NullPointerException("Missing required view with ID: ".concat(V2.getResources().getResourceName(i4)));
            case 2:
                KProperty<Object>[] kPropertyArr3 = SolroLioPagerFragment.propertyDelegates;
                SolroLioPagerFragment solroLioPagerFragment = (SolroLioPagerFragment) fragment;
                Intrinsics.checkNotNullParameter(solroLioPagerFragment, "this$0");
                // This is the only branch that builds no binding; it reads the view model through
                // the fragment's pagerViewModel holder.
                SolroLioPagerViewModel solroLioPagerViewModel = (SolroLioPagerViewModel) solroLioPagerFragment.pagerViewModel.getValue();
                // elapsedRealtimeNanos() is monotonic, so each invoke stores a new value; a
                // MutableStateFlow drops a setValue equal to its current value, so a repeated
                // constant would not reach collectors.
                Long valueOf = Long.valueOf(SystemClock.elapsedRealtimeNanos());
                MutableStateFlow mutableStateFlow = solroLioPagerViewModel.selectedPosition;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(valueOf);
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] kPropertyArr4 = OnboardingFragment.bindingProperties;
                OnboardingFragment onboardingFragment = (OnboardingFragment) fragment;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                // Onboarding branch, also taken for any kind other than 0, 1 or 2; it requires six
                // children under a ConstraintLayout root.
                View V3 = onboardingFragment.requireView();
                // i13 tracks the id being checked and ends as the first missing one, as i and i4
                // do above.
                int i13 = 2131361924;
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewFinder.find(V3, 2131361924);
                if (extendedFloatingActionButton != null) {
                    int i14 = 2131361961;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(V3, 2131361961);
                    if (constraintLayout != null) {
                        int i15 = 2131362097;
                        ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) ViewFinder.find(V3, 2131362097);
                        if (extendedFloatingActionButton2 != null) {
                            int i16 = 2131362209;
                            ExtendedFloatingActionButton extendedFloatingActionButton3 = (ExtendedFloatingActionButton) ViewFinder.find(V3, 2131362209);
                            if (extendedFloatingActionButton3 != null) {
                                int i17 = 2131362505;
                                TabLayout tabLayout = (TabLayout) ViewFinder.find(V3, 2131362505);
                                if (tabLayout != null) {
                                    int i18 = 2131362530;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.find(V3, 2131362530);
                                    if (viewPager2 != null) {
                                        // Three children share the ExtendedFloatingActionButton
                                        // type, so their order must match the binding constructor;
                                        // swapped arguments would still compile but bind the wrong
                                        // buttons.
                                        return new MainFragmentBinding((ConstraintLayout) V3, extendedFloatingActionButton, constraintLayout, extendedFloatingActionButton2, extendedFloatingActionButton3, tabLayout, viewPager2);
                                    }
                                    i13 = i18;
                                } else {
                                    i13 = i17;
                                }
                            } else {
                                i13 = i16;
                            }
                        } else {
                            i13 = i15;
                        }
                    } else {
                        i13 = i14;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(V3.getResources().getResourceName(i13)));
        }
    }

    /**
     * kind and fragment are stored as given and not checked against each other; a mismatch shows
     * only when invoke runs.
     */
    public ViewBindingFactory(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }
}
