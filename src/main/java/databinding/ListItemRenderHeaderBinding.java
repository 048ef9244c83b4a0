/*
 * Binds list_item_render_header, whose entire layout is a single TextView. There are no children
 * to look up, so bind only rejects null and casts the root. inflate creates the view, optionally
 * attaches it, and delegates to bind.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout list_item_render_header: the title of the render mode picker.
 */
public final class ListItemRenderHeaderBinding
implements ViewBinding {
    /**
     * The header text view. It is also what getRoot returns.
     */
    public final TextView rootView;

    public ListItemRenderHeaderBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static ListItemRenderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the TextView itself is returned, then added to the
        // parent only on request.
        View root = inflater.inflate(R.layout.list_item_render_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemRenderHeaderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails this cast.
        return new ListItemRenderHeaderBinding((TextView) view);
    }

    @Override
    public final TextView getRoot() {
        return this.rootView;
    }
}
