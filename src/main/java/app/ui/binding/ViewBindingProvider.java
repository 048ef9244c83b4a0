/*
 * Builds view binding objects by looking up required child views under a fragment's root view, and
 * in one case posts a navigation route instead. Each view case looks up its IDs in a fixed order
 * with ViewFinder.findChildView and returns the binding when every lookup succeeds. On the first
 * miss it records that ID in i and throws a NullPointerException whose message names the resource.
 * Case 3 returns Unit.INSTANCE after routing MyNewsFragment to the login destination.
 */
package app.ui.binding;

import app.config.NavigationDestination;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import nl.selsaren.pubble.account.ui.register.RegisterSuccessFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.mynews.ui.MyNewsFragment;
import nl.selsaren.pubble.onboarding.ui.SupportJournalismSlideFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

import app.extensions.ViewFinder;
import app.ui.binding2.ToolbarButtonBinding;
import app.ui.binding3.ItemImageBinding;
import dialogs.ImageLinkDialogBinding;
import grid.GridBinding;
import player.PlayerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Adapts one of several fragments to Function0. The value of type picks the branch in e(), and
 * fragment must be an instance of the class that branch casts to, or a ClassCastException is
 * thrown.
 */
public final class ViewBindingProvider implements Function0 {

    /**
     * Selects the branch: 0 to 4 are explicit cases and every other value reaches the player
     * branch.
     */
    public final int type;

    public final Fragment fragment;

    public ViewBindingProvider(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // i holds the ID named in the failure message; every failing path assigns it before the
        // message is built, so this start value is never reported as is.
        int i = 2131362271;
        switch (this.type) {
            case 0:
                KProperty<Object>[] properties = ImageLinkDialogFragment.$$delegatedProperties;
                ImageLinkDialogFragment imageLinkDialogFragment = (ImageLinkDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(imageLinkDialogFragment, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, so this
                // must run while the fragment's view exists.
                View view = imageLinkDialogFragment.requireView();
                // Three lookups in order; each runs only if the previous one found its view.
                ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362013);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(view, 2131362271);
                    if (imageView2 != null) {
                        // i is set before the third lookup, so if that lookup returns null the
                        // message names 2131362311.
                        i = 2131362311;
                        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildView(view, 2131362311);
                        if (materialTextView != null) {
                            // The root is cast to FrameLayout, so a different root type throws
                            // ClassCastException rather than the missing-view error.
                            return new ImageLinkDialogBinding((FrameLayout) view, imageView, imageView2, materialTextView);
                        }
                    } else {
                        i = 2131362271;
                    }
                } else {
                    // When the first lookup misses, i becomes 2131362013 and getResourceName turns
                    // it into the name shown in the message.
                    i = 2131362013;
                }
                // getResourceName throws Resources.NotFoundException if the ID is unknown to the
                // view's resources.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                KProperty<Object>[] properties2 = RegisterSuccessFragment.$$delegatedProperties;
                RegisterSuccessFragment registerSuccessFragment = (RegisterSuccessFragment) this.fragment;
                Intrinsics.checkNotNullParameter(registerSuccessFragment, "this$0");
                View view2 = registerSuccessFragment.requireView();
                // Two lookups, a Button then a MaterialToolbar, under a CoordinatorLayout root.
                Button button = (Button) ViewFinder.findChildView(view2, 2131362322);
                if (button != null) {
                    // The same toolbar ID 2131362802 is also looked up by case 2 and the player
                    // branch, each under its own root.
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildView(view2, 2131362802);
                    if (materialToolbar != null) {
                        return new ToolbarButtonBinding((CoordinatorLayout) view2, button, materialToolbar);
                    }
                    // Reached only when the button was found but the toolbar was not.
                    i = 2131362802;
                } else {
                    i = 2131362322;
                }
                String resourceName2 = view2.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 2:
                KProperty<Object>[] properties3 = GridFragment.$$delegatedProperties;
                GridFragment gridFragment = (GridFragment) this.fragment;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");
                // Six lookups nested in order; the innermost success returns a GridBinding over a
                // ConstraintLayout root.
                View view3 = gridFragment.requireView();
                AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildView(view3, 2131361901);
                if (appBarLayout != null) {
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(view3, 2131362039);
                    if (frameLayout != null) {
                        ErrorView errorView = (ErrorView) ViewFinder.findChildView(view3, 2131362134);
                        if (errorView != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view3, 2131362245);
                            if (recyclerView != null) {
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(view3, 2131362735);
                                if (swipeRefreshLayout != null) {
                                    MaterialToolbar materialToolbar2 = (MaterialToolbar) ViewFinder.findChildView(view3, 2131362802);
                                    if (materialToolbar2 != null) {
                                        // The arguments follow the lookup order, root first.
                                        return new GridBinding((ConstraintLayout) view3, appBarLayout, frameLayout, errorView, recyclerView, swipeRefreshLayout, materialToolbar2);
                                    }
                                    i = 2131362802;
                                } else {
                                    i = 2131362735;
                                }
                            } else {
                                i = 2131362245;
                            }
                        } else {
                            i = 2131362134;
                        }
                    } else {
                        i = 2131362039;
                    }
                } else {
                    // The outermost else covers the first lookup, so a missing AppBarLayout
                    // reports 2131361901 even if later views are missing too.
                    i = 2131361901;
                }
                String resourceName3 = view3.getResources().getResourceName(i);
                // Same message format as every case: "Missing required view with ID: " followed by
                // the resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 3:
                KProperty<Object>[] properties4 = MyNewsFragment.$$delegatedProperties;
                MyNewsFragment myNewsFragment = (MyNewsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(myNewsFragment, "this$0");
                ((NavigationViewModel) myNewsFragment.navigationViewModelLazy.getValue()).postRoute(NavigationDestination.Login.INSTANCE);
                // Case 3 reads no views; it posts NavigationDestination.Login through the
                // fragment's navigationViewModelLazy and returns Unit.INSTANCE.
                return Unit.INSTANCE;
            case 4:
                KProperty<Object>[] properties5 = SupportJournalismSlideFragment.$$delegatedProperties;
                SupportJournalismSlideFragment supportJournalismSlideFragment = (SupportJournalismSlideFragment) this.fragment;
                Intrinsics.checkNotNullParameter(supportJournalismSlideFragment, "this$0");
                View view4 = supportJournalismSlideFragment.requireView();
                // A single lookup; the binding wraps the root FrameLayout and one ImageView.
                ImageView imageView3 = (ImageView) ViewFinder.findChildView(view4, 2131362271);
                if (imageView3 != null) {
                    return new ItemImageBinding((FrameLayout) view4, imageView3);
                }
                // Reached only when that lookup misses, so i gets the same ID it started with.
                i = 2131362271;
                // requireView already succeeded above, so only the child lookup can have failed
                // here.
                String resourceName4 = view4.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            default:
                KProperty<Object>[] properties6 = PlayerFragment.$$delegatedProperties;
                // Any type other than 0 to 4 lands here, so the fragment must be a PlayerFragment
                // or the cast throws ClassCastException.
                PlayerFragment playerFragment = (PlayerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Twelve lookups nested in order; all must succeed for a PlayerBinding, whose root
                // is cast to ConstraintLayout.
                View view5 = playerFragment.requireView();
                ImageView imageView4 = (ImageView) ViewFinder.findChildView(view5, 2131362048);
                if (imageView4 != null) {
                    TextView textView = (TextView) ViewFinder.findChildView(view5, 2131362056);
                    if (textView != null) {
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildView(view5, 2131362319);
                        if (circularProgressIndicator != null) {
                            TextView textView2 = (TextView) ViewFinder.findChildView(view5, 2131362357);
                            if (textView2 != null) {
                                ImageButton imageButton = (ImageButton) ViewFinder.findChildView(view5, 2131362546);
                                if (imageButton != null) {
                                    Slider slider = (Slider) ViewFinder.findChildView(view5, 2131362548);
                                    if (slider != null) {
                                        TextView textView3 = (TextView) ViewFinder.findChildView(view5, 2131362585);
                                        if (textView3 != null) {
                                            ImageButton imageButton2 = (ImageButton) ViewFinder.findChildView(view5, 2131362684);
                                            if (imageButton2 != null) {
                                                ImageButton imageButton3 = (ImageButton) ViewFinder.findChildView(view5, 2131362685);
                                                if (imageButton3 != null) {
                                                    MaterialToolbar materialToolbar3 = (MaterialToolbar) ViewFinder.findChildView(view5, 2131362802);
                                                    if (materialToolbar3 != null) {
                                                        TextView textView4 = (TextView) ViewFinder.findChildView(view5, 2131362816);
                                                        if (textView4 != null) {
                                                            TextView textView5 = (TextView) ViewFinder.findChildView(view5, 2131362817);
                                                            if (textView5 != null) {
                                                                // The arguments follow the lookup order, root first.
                                                                return new PlayerBinding((ConstraintLayout) view5, imageView4, textView, circularProgressIndicator, textView2, imageButton, slider, textView3, imageButton2, imageButton3, materialToolbar3, textView4, textView5);
                                                            }
                                                            i = 2131362817;
                                                        } else {
                                                            i = 2131362816;
                                                        }
                                                    } else {
                                                        i = 2131362802;
                                                    }
                                                } else {
                                                    i = 2131362685;
                                                }
                                            } else {
                                                i = 2131362684;
                                            }
                                        } else {
                                            i = 2131362585;
                                        }
                                    } else {
                                        i = 2131362548;
                                    }
                                } else {
                                    i = 2131362546;
                                }
                            } else {
                                i = 2131362357;
                            }
                        } else {
                            i = 2131362319;
                        }
                    } else {
                        i = 2131362056;
                    }
                } else {
                    // Read from the innermost else outward, each else maps a missing view back to
                    // its ID; this outermost one covers the first lookup, 2131362048.
                    i = 2131362048;
                }
                String resourceName5 = view5.getResources().getResourceName(i);
                // Only the first missing view is named, since later lookups are never attempted
                // after a miss.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
    }
}
