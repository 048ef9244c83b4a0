/*
 * Gives typed access to the onboarding screen's ViewPager2, its TabLayout page indicator and three
 * ExtendedFloatingActionButtons. inflate creates the tree from fragment_onboarding and passes the
 * root to bind. bind searches the five ids in order and returns a binding only when every one is
 * found; the first gap ends in a NullPointerException naming that id.
 */
package nl.selsaren.pubble.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.extensions.ViewFinder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import nl.selsaren.pubble.onboarding.R;

/**
 * Binding for fragment_onboarding.xml; hand-written in the form the view-binding generator gives.
 * fabAdd, fabDelete and fabEdit are the back, forward and finish buttons.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final TabLayout pageIndicator;
    public final ExtendedFloatingActionButton fabAdd;
    public final ExtendedFloatingActionButton fabDelete;
    public final ExtendedFloatingActionButton fabEdit;

    public FragmentOnboardingBinding(ConstraintLayout rootView, ViewPager2 pager, TabLayout pageIndicator, ExtendedFloatingActionButton fabAdd, ExtendedFloatingActionButton fabDelete, ExtendedFloatingActionButton fabEdit) {
        this.root = rootView;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.fabAdd = fabAdd;
        this.fabDelete = fabDelete;
        this.fabEdit = fabEdit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Null parent: the root's layout_ attributes are not turned into layout params.
     */
    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the inflater's return value the inflated
        // ConstraintLayout rather than parent, which the cast in bind needs; addView below does
        // the attaching when asked.
        View view = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentOnboardingBinding bind(View view) {
        // The pager is checked first; if it is missing, id is still R.id.pager and none of the
        // four later views are searched.
        int id = R.id.pager;
        ViewPager2 pager = ViewFinder.findChildView(view, id);
        if (pager != null) {
            id = R.id.page_indicator;
            TabLayout pageIndicator = ViewFinder.findChildView(view, id);
            if (pageIndicator != null) {
                id = R.id.back_button;
                ExtendedFloatingActionButton fabAdd = ViewFinder.findChildView(view, id);
                if (fabAdd != null) {
                    id = R.id.forward_button;
                    ExtendedFloatingActionButton fabDelete = ViewFinder.findChildView(view, id);
                    if (fabDelete != null) {
                        // Worked case: all views are present except finish_button. The last check
                        // fails, id still holds R.id.finish_button, and the exception names it
                        // even though four lookups succeeded.
                        id = R.id.finish_button;
                        ExtendedFloatingActionButton fabEdit = ViewFinder.findChildView(view, id);
                        if (fabEdit != null) {
                            return new FragmentOnboardingBinding((ConstraintLayout) view, pager, pageIndicator, fabAdd, fabDelete, fabEdit);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
