/*
 * Holds the views of a layout whose root frame contains a circular progress indicator and an error
 * view. It returns that frame as the binding root, so callers attach or inflate the layout as one
 * unit.
 */
package app.ui.progress;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.pubble.core_ui.error.ErrorView;

public final class ProgressErrorBinding implements ViewBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator progressIndicator;
    public final ErrorView errorView;

    public ProgressErrorBinding(FrameLayout rootView, CircularProgressIndicator progressIndicator, ErrorView errorView) {
        this.root = rootView;
        this.progressIndicator = progressIndicator;
        this.errorView = errorView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
