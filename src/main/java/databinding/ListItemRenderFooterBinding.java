package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout list_item_render_footer: the footer of the render mode picker with its save button.
 */
public final class ListItemRenderFooterBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;

    public ListItemRenderFooterBinding(LinearLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    public static ListItemRenderFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_render_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ListItemRenderFooterBinding bind(View view) {
        int id = R.id.button;
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, id);
        if (button != null) {
            return new ListItemRenderFooterBinding((LinearLayout) view, button);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
