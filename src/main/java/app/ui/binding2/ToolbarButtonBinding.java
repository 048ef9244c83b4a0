/*
 * Stores a coordinator root, a button and a toolbar passed in by the caller and hands the root
 * back from getRoot. It does no lookup itself, so whatever the caller passes, including null, is
 * kept as is.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a coordinator-rooted screen with one button and a toolbar; getRoot() returns the root.
 */
public final class ToolbarButtonBinding implements ViewBinding {

    public final Button button;
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarButtonBinding(CoordinatorLayout coordinatorLayout, Button button, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.button = button;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
