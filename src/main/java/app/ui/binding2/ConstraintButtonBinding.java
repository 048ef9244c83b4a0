package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import q2.a_2;

/**
 * Holds the views of one layout; a() returns the constraint layout root.
 */
public final class ConstraintButtonBinding implements a_2 {

    public final Button button;
    public final ConstraintLayout root;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.root = constraintLayout;
        this.button = button;
    }

    @Override
    public final View a() {
        return this.root;
    }
}
