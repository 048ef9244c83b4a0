/*
 * Binds one list_item_render_mode row: an icon, a title and a check image inside a
 * ConstraintLayout. bind looks them up in that order. It builds the binding only when all three
 * exist, and otherwise throws with the id of the first one missing. inflate creates the row
 * against a parent and shares the same bind path.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout list_item_render_mode: one render mode in the picker: its icon, title and the check of the chosen one.
 */
public final class ListItemRenderModeBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    /**
     * Check image on the row. Showing or hiding it is left to the code holding the binding.
     */
    public final ImageView check;

    public ListItemRenderModeBinding(ConstraintLayout rootView, ImageView icon, TextView title, ImageView check) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.check = check;
    }

    public static ListItemRenderModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row itself while still giving it layout params from the
        // parent. addView follows only if attachToParent is set.
        View root = inflater.inflate(R.layout.list_item_render_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ListItemRenderModeBinding bind(View view) {
        // id always holds the id of the lookup in progress.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                id = R.id.check;
                ImageView check = (ImageView) ViewFinder.findChildViewById(view, id);
                if (check != null) {
                    // The root is cast to ConstraintLayout. Another root type fails with
                    // ClassCastException.
                    return new ListItemRenderModeBinding((ConstraintLayout) view, icon, title, check);
                }
            }
        }
        // Example: with icon and title present but check missing, id is R.id.check when this line
        // runs.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
