package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A single button inside a linear layout root that getRoot() returns.
 */
public final class LinearButtonBinding implements ViewBinding {

    public final Button button;
    public final LinearLayout root;

    public LinearButtonBinding(LinearLayout linearLayout, Button button) {
        this.root = linearLayout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
