package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import q2.a_2;

/**
 * A single button inside a linear layout root that a() returns.
 */
public final class LinearButtonBinding implements a_2 {

    public final Button button;
    public final LinearLayout root;

    public LinearButtonBinding(LinearLayout linearLayout, Button button) {
        this.root = linearLayout;
        this.button = button;
    }

    @Override
    public final View a() {
        return this.root;
    }
}
