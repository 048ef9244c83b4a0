/*
 * Gives typed access to the main screen's root layout and its bottom navigation bar. inflate
 * builds activity_main, and bind looks up nav_view through ViewFinder.findChildView, throwing
 * naming nav_view if it is absent.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_main: the navigation host above the bottom navigation bar.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView navView;

    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView navView) {
        this.root = root;
        this.navView = navView;
    }

    /**
     * For an activity's content view: with no parent, nothing is attached and the root gets no
     * layout params from a parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        int id = R.id.nav_view;
        BottomNavigationView navView = (BottomNavigationView) ViewFinder.findChildView(view, id);
        if (navView != null) {
            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) view, navView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
