/*
 * Binds the linear_text layout, a LinearLayout holding one required TextView. inflate creates the
 * tree and passes it to bind. bind either returns the binding or throws a NullPointerException
 * naming the absent text view.
 */
package listing;

import app.R;
import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding
implements ViewBinding {
    public final LinearLayout root;
    public final TextView textView;

    public LinearTextBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached, and the view is added only when asked. The bound root is
        // therefore the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextBinding bind(View view) {
        int id = R.id.text_view;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
        if (textView != null) {
            // The root must be a LinearLayout; any other type fails on this cast.
            return new LinearTextBinding((LinearLayout) view, textView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
