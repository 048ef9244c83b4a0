/*
 * Binds the three LinearLayout panels of the dialog_scale_fonts layout to typed fields, with the
 * layout's ConstraintLayout as the root. The inflate overloads inflate the layout without letting
 * the inflater attach it, add it to the parent by hand when asked, then pass the view to bind.
 * bind looks up each panel by id and builds the binding only when all three are found.
 */
package webpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.article.R;

/**
 * Binding for dialog_scale_fonts.xml; hand-written in the form the view-binding generator gives.
 */
public final class DialogScaleFontsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;

    public DialogScaleFontsBinding(ConstraintLayout rootView, LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel) {
        this.root = rootView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static DialogScaleFontsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater has no parent to take layout params
        // from, so the root's layout attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    public static DialogScaleFontsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself rather than the parent, which bind
        // needs. With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View view = inflater.inflate(R.layout.dialog_scale_fonts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static DialogScaleFontsBinding bind(View view) {
        int id = R.id.first_panel;
        LinearLayout firstPanel = ViewFinder.findChildView(view, id);
        if (firstPanel != null) {
            id = R.id.second_panel;
            LinearLayout secondPanel = ViewFinder.findChildView(view, id);
            if (secondPanel != null) {
                id = R.id.third_panel;
                LinearLayout thirdPanel = ViewFinder.findChildView(view, id);
                if (thirdPanel != null) {
                    // The cast expects the layout's root to be a ConstraintLayout; any other root
                    // makes this throw ClassCastException.
                    return new DialogScaleFontsBinding((ConstraintLayout) view, firstPanel, secondPanel, thirdPanel);
                }
            }
        }
        // id still holds the last id tried. For example, if first_panel is found but second_panel
        // is not, the message names second_panel.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
