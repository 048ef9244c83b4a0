/*
 * Keeps a constraint-layout root with a progress indicator, a button, a scroll view and a toolbar,
 * and returns that root from getRoot. Each view is taken as given from the constructor, with no
 * lookup or null check.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ScrollProgressBinding implements ViewBinding {

    public final Button button;
    public final CircularProgressIndicator progressIndicator;
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final MaterialToolbar toolbar;

    /**
     * Arguments follow the order root, progress indicator, button, scroll view, toolbar, which
     * differs from the field declaration order.
     */
    public ScrollProgressBinding(ConstraintLayout constraintLayout, CircularProgressIndicator circularProgressIndicator, Button button, ScrollView scrollView, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.progressIndicator = circularProgressIndicator;
        this.button = button;
        this.scrollView = scrollView;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
