/*
 * Binds a layout rooted in a ConstraintLayout that must contain an image, two text views and a
 * button, keeping only the root and the button. bind looks up the children by id in a fixed order
 * and either returns the binding or throws NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.extensions.ViewFinder;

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

    // The image and both texts must be present although only the button is kept.
    public static ConstraintButtonBinding bind(View view) {
        // id is set before each lookup, so when the chain stops it holds the id that failed; if
        // the illustration is found but the subtitle is not, the message names the subtitle's id.
        int id = 2131362263;
        ImageView illustration = (ImageView) ViewFinder.findChildView(view, 2131362263);
        if (illustration != null) {
            id = 2131362729;
            TextView subtitle = (TextView) ViewFinder.findChildView(view, 2131362729);
            if (subtitle != null) {
                id = 2131362787;
                TextView title = (TextView) ViewFinder.findChildView(view, 2131362787);
                if (title != null) {
                    id = 2131362796;
                    Button button = (Button) ViewFinder.findChildView(view, 2131362796);
                    if (button != null) {
                        // The cast assumes the bound view itself is a ConstraintLayout; any other
                        // root type throws ClassCastException here.
                        return new ConstraintButtonBinding((ConstraintLayout) view, button);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
