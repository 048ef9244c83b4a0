/*
 * Holds views that the caller has already found and exposes the root through getRoot. The binding
 * does no lookup of its own, so the caller must pass every view in the order root, error view,
 * progress indicator, title, toolbar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.core_ui.error.ErrorView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a screen with toolbar, title, progress indicator and error view; getRoot() returns the
 * constraint layout root.
 */
public final class ErrorProgressBinding implements ViewBinding {

    public final ErrorView errorView;
    public final CircularProgressIndicator progressIndicator;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final MaterialToolbar toolbar;

    /**
     * The constructor's parameter order differs from the field declaration order; the TextView
     * argument becomes titleView.
     */
    public ErrorProgressBinding(ConstraintLayout constraintLayout, ErrorView errorView, CircularProgressIndicator circularProgressIndicator, TextView textView, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.errorView = errorView;
        this.progressIndicator = circularProgressIndicator;
        this.titleView = textView;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
