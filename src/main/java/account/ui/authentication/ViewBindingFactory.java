/*
 * Lazily builds a view binding for one of three owners, chosen by kind: 0 binds an
 * AuthenticationFragment's view into ErrorProgressBinding, 1 binds a NewsFragment's view into
 * NewsBinding, and any other value rebinds an ArticleViewHolder's container into
 * ProgressCardBinding. For the two fragment kinds, invoke() looks up each required child in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names it.
 * Those kinds call requireView(), so invoke() must run only while the fragment has a view.
 */
package account.ui.authentication;


import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.ErrorProgressBinding;

import bindings.NewsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import listing.ProgressCardBinding;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.news.ui.NewsFragment;

import ui.items.ArticleViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingFactory implements Function0 {
    /**
     * Must match the concrete type of owner, since each branch casts owner without checking; a
     * mismatch raises ClassCastException.
     */
    public final int kind;
    public final LifecycleOwner owner;

    public ViewBindingFactory(LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Holds the id of the view being looked up in the news branch, so at the throw it names
        // the first missing one.
        int missingId;
        int kind = this.kind;
        LifecycleOwner owner = this.owner;
        switch (kind) {
            case 0:
                KProperty<Object>[] authProperties = AuthenticationFragment.propertyDelegates;
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) owner;
                Intrinsics.checkNotNullParameter(authenticationFragment, "this$0");
                // requireView() throws IllegalStateException if the fragment's view is not yet
                // created or already destroyed.
                View view = authenticationFragment.requireView();
                // Tracks the id of the first required view that could not be found
                int authMissingId = R.id.error_view;
                // findChildViewById returns null rather than throwing when the id is absent, so
                // the nested null checks decide which id ends up in the error.
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, R.id.error_view);
                if (errorView != null) {
                    authMissingId = R.id.image_view;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.image_view)) != null) {
                        authMissingId = R.id.progress_bar;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (circularProgressIndicator != null) {
                            authMissingId = R.id.title_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                            if (textView != null) {
                                authMissingId = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (materialToolbar != null) {
                                    // The root view is cast to ConstraintLayout, so the layout's
                                    // root must be of that type.
                                    return new ErrorProgressBinding((ConstraintLayout) view, errorView, circularProgressIndicator, textView, materialToolbar);
                                }
                            }
                        }
                    }
                }
                // Example: error_view and image_view are found but progress_bar is not;
                // authMissingId was last set to R.id.progress_bar, so the message ends with that
                // view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(authMissingId)));
            case 1:
                KProperty<Object>[] newsProperties = NewsFragment.propertyDelegates;
                NewsFragment newsFragment = (NewsFragment) owner;
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                View newsView = newsFragment.requireView();
                // appBar must exist but is not kept in the binding; if it is missing, the else
                // branch records its id.
                if (((AppBarLayout) ViewBindings.findChildViewById(newsView, R.id.appBar)) != null) {
                    missingId = R.id.error_view;
                    ErrorView newsErrorView = (ErrorView) ViewBindings.findChildViewById(newsView, R.id.error_view);
                    if (newsErrorView != null) {
                        missingId = R.id.loading_indicator;
                        CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(newsView, R.id.loading_indicator);
                        if (loadingIndicator != null) {
                            missingId = R.id.search_input;
                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(newsView, R.id.search_input);
                            if (autoCompleteTextView != null) {
                                missingId = R.id.search_layout;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(newsView, R.id.search_layout);
                                if (textInputLayout != null) {
                                    missingId = R.id.tabs_layout;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(newsView, R.id.tabs_layout);
                                    if (tabLayout != null) {
                                        missingId = R.id.toolbar;
                                        MaterialToolbar newsToolbar = (MaterialToolbar) ViewBindings.findChildViewById(newsView, R.id.toolbar);
                                        if (newsToolbar != null) {
                                            missingId = R.id.view_pager;
                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(newsView, R.id.view_pager);
                                            if (viewPager2 != null) {
                                                // Reached only when all eight lookups succeed; the
                                                // root is cast to CoordinatorLayout.
                                                return new NewsBinding((CoordinatorLayout) newsView, newsErrorView, loadingIndicator, autoCompleteTextView, textInputLayout, tabLayout, newsToolbar, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.appBar;
                }
                // Example: every view up to tabs_layout is found but toolbar is missing; missingId
                // is R.id.toolbar, so the exception names the toolbar resource.
                throw new NullPointerException("Missing required view with ID: ".concat(newsView.getResources().getResourceName(missingId)));
            // Any kind other than 0 or 1 lands here, and ProgressCardBinding.bind builds the
            // binding from the container view of the holder's current binding.
            default:
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) owner;
                // Throws NullPointerException if owner is null, before the binding is touched.
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$0");
                return ProgressCardBinding.bind((ConstraintLayout) articleViewHolder.getBinding().container);
        }
    }
}
