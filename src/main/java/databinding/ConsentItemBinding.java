/*
 * Holds the three views of one consent_item entry: a title, a description and a MaterialSwitch,
 * all inside a ConstraintLayout root. Children are found with ViewFinder.findChildView, checked in
 * the order title, description, switch. inflate creates the layout, optionally attaches it, and
 * then runs the same bind path as a caller that already holds the root.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/consent_item: one consent on the consent screen, its texts and switch.
 */
public final class ConsentItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView description;
    /**
     * The switch the user toggles for this consent. Its listeners and checked state are set by
     * whoever holds the binding.
     */
    public final MaterialSwitch switchView;

    public ConsentItemBinding(ConstraintLayout root, TextView title, TextView description, MaterialSwitch switchView) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.switchView = switchView;
    }

    public static ConsentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the consent row as the returned view. Attaching
        // is then left to the flag.
        View root = inflater.inflate(R.layout.consent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ConsentItemBinding bind(View view) {
        // id tracks the current lookup. When a null result stops the chain, it identifies the
        // missing child.
        int id = R.id.title;
        TextView title = (TextView) ViewFinder.findChildView(view, id);
        if (title != null) {
            id = R.id.description;
            TextView description = (TextView) ViewFinder.findChildView(view, id);
            if (description != null) {
                id = R.id.switch_view;
                MaterialSwitch switchView = (MaterialSwitch) ViewFinder.findChildView(view, id);
                if (switchView != null) {
                    // Casting the root to ConstraintLayout throws ClassCastException if the
                    // layout's root has another type.
                    return new ConsentItemBinding((ConstraintLayout) view, title, description, switchView);
                }
            }
        }
        // Example: a layout lacking switch_view passes the first two checks, leaves id at
        // R.id.switch_view and throws with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
