/*
 * Gathers a screen's views into one ViewBinding: a tab strip and a pager, an inner content
 * container, and three extended floating action buttons. Only the constructor fills the fields,
 * and getRoot returns the outer constraint layout rather than the inner container.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ExtendedFloatingActionButton fabAdd;
    @NonNull
    public final ExtendedFloatingActionButton fabDelete;
    @NonNull
    public final ExtendedFloatingActionButton fabEdit;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order, because fabAdd comes before contentContainer here.
     * Swapping those two would not compile since their types differ. Mixing up fabAdd, fabDelete
     * and fabEdit would compile silently, because all three share one type.
     */
    public MainFragmentBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ExtendedFloatingActionButton fabAdd,
                               @NonNull ConstraintLayout contentContainer,
                               @NonNull ExtendedFloatingActionButton fabDelete,
                               @NonNull ExtendedFloatingActionButton fabEdit,
                               @NonNull TabLayout tabLayout,
                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.fabAdd = fabAdd;
        this.fabDelete = fabDelete;
        this.fabEdit = fabEdit;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
