/*
 * Produces, on each invoke, one of five results chosen by kind: a view binding for an image
 * viewer, a view binding for the delete-account screen, a load-state adapter for the grid, or an
 * action for my-news registration or article back navigation that returns Unit. The binding
 * branches look up required child views in the fragment's existing root view and build the binding
 * from them. A missing view stops the branch with a NullPointerException naming its resource.
 * Callers receive an untyped Object, so each kind must be paired with the fragment type it casts
 * to and the result type the caller expects.
 */
package app.ui.binding;

import app.config.NavigationDestination;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding2.ScrollProgressBinding;
import app.dialogbinding.ImageBinding;
import app.extensions.ViewFinder;
import app.feed.viewholder.RetryLoadStateAdapter;
import app.fragment.callbacks.FragmentTaskRunner;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.article.ui.ArticleDetailFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.mynews.ui.MyNewsFragment;

public final class ScreenViewBindingSupplier implements Function0 {

    public final int kind;
    public final Fragment fragment;

    public ScreenViewBindingSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return createBinding();
    }

    public final Object createBinding() {
        switch (this.kind) {
            case 0: {
                ImageViewerFragment.Companion companion = ImageViewerFragment.companion;
                ImageViewerFragment fragment = (ImageViewerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireView throws IllegalStateException when the fragment has no view yet, so
                // this must run after the view is created.
                View view = fragment.requireView();
                // Only one lookup is made, so the error for this kind always names R.id.image.
                SubsamplingScaleImageView image = (SubsamplingScaleImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    // The root view must be a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    return new ImageBinding((ConstraintLayout) view, image);
                }
                String resourceName = view.getResources().getResourceName(R.id.image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                KProperty<Object>[] delegatedProperties = DeleteAccountFragment.bindingPropertyRefs;
                DeleteAccountFragment fragment = (DeleteAccountFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.requireView();
                // i is reassigned before every lookup, so when one returns null the exception
                // names exactly that id; for example, if appBar is found but delete_progress_bar
                // is missing, i holds R.id.delete_progress_bar when the chain stops.
                int i = R.id.appBar;
                // The app bar, image views, text posts, line and title are only checked for
                // presence and are not kept in the binding, but the layout must still contain
                // them.
                if (((AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBar)) != null) {
                    i = R.id.delete_progress_bar;
                    CircularProgressIndicator indicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, R.id.delete_progress_bar);
                    if (indicator != null) {
                        i = R.id.delete_submit_button;
                        Button button = (Button) ViewFinder.findChildViewById(view, R.id.delete_submit_button);
                        if (button != null) {
                            i = R.id.image_view;
                            if (((ImageView) ViewFinder.findChildViewById(view, R.id.image_view)) != null) {
                                i = R.id.info_text_post;
                                if (((TextView) ViewFinder.findChildViewById(view, R.id.info_text_post)) != null) {
                                    i = R.id.info_text_post_2;
                                    if (((TextView) ViewFinder.findChildViewById(view, R.id.info_text_post_2)) != null) {
                                        i = R.id.info_text_post_3;
                                        if (((TextView) ViewFinder.findChildViewById(view, R.id.info_text_post_3)) != null) {
                                            i = R.id.info_text_post_4;
                                            if (((TextView) ViewFinder.findChildViewById(view, R.id.info_text_post_4)) != null) {
                                                i = R.id.line;
                                                if (((ImageView) ViewFinder.findChildViewById(view, R.id.line)) != null) {
                                                    i = R.id.scroll_view;
                                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view);
                                                    if (scrollView != null) {
                                                        i = R.id.title_view;
                                                        if (((TextView) ViewFinder.findChildViewById(view, R.id.title_view)) != null) {
                                                            i = R.id.topAppBar;
                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar);
                                                            if (toolbar != null) {
                                                                i = R.id.warning_image_view;
                                                                if (((ImageView) ViewFinder.findChildViewById(view, R.id.warning_image_view)) != null) {
                                                                    // Only the progress indicator, submit button, scroll
                                                                    // view and toolbar reach the binding, together with
                                                                    // the root.
                                                                    return new ScrollProgressBinding((ConstraintLayout) view, indicator, button, scrollView, toolbar);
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
                // Reached only after a failed lookup; getResourceName turns the recorded id into
                // its package:type/name form for the message.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Returns an adapter instead of a binding; each call builds a new one around a runner
            // created for this fragment.
            case 2: {
                KProperty<Object>[] delegatedProperties = GridFragment.delegates;
                GridFragment fragment = (GridFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new RetryLoadStateAdapter(new FragmentTaskRunner(1, fragment));
            }
            case 3: {
                KProperty<Object>[] delegatedProperties = MyNewsFragment.bindingDelegates;
                MyNewsFragment myNewsFragment = (MyNewsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(myNewsFragment, "this$0");
                ((NavigationViewModel) myNewsFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.Register.INSTANCE);
                // Returns Unit because this kind acts as a callback, not a binding source.
                return Unit.INSTANCE;
            }
            // Kind 4 and every other value end here.
            default: {
                KProperty<Object>[] delegatedProperties = ArticleDetailFragment.delegates;
                ArticleDetailFragment fragment = (ArticleDetailFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Goes through the activity's back dispatcher, so enabled back callbacks run
                // before the default back behaviour.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
