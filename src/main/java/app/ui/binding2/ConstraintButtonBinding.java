package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout; getRoot() returns the constraint layout root.
 */
public final class ConstraintButtonBinding implements ViewBinding {

    public final Button button;
    public final ConstraintLayout root;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.root = constraintLayout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
