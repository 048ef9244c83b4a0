/*
 * Holds direct references to the views of a screen with two text views, a tab strip and a paging
 * container, so callers reach them without lookups. It is filled only through its constructor, and
 * getRoot returns the constraint root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The arguments come in a different order from the fields, with the subtitle before the tab
     * strip. Callers must pass them by position exactly as declared here, and swapping the two
     * text views would still compile.
     */
    public FragmentTabsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView tvSubtitle,
                               @NonNull TabLayout tabLayout,
                               @NonNull TextView tvTitle,
                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
