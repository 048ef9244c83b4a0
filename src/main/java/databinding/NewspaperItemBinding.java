/*
 * Binds newspaper_item: a LinearLayout with a message text view and a button, found by id through
 * ViewFinder.findChildView. bind checks the message, then the button, and throws naming the first
 * one it cannot find. inflate creates the layout, optionally attaches it, and forwards the root to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.extensions.ViewFinder;

/**
 * View binding of layout/newspaper_item: a notification banner with its message and button.
 */
public final class NewspaperItemBinding
implements ViewBinding {
    public final LinearLayout root;
    public final TextView message;
    public final Button button;

    /**
     * Parameters are the root, the message view and the button, in that order.
     */
    public NewspaperItemBinding(LinearLayout linearLayout, TextView textView, Button button) {
        this.root = linearLayout;
        this.message = textView;
        this.button = button;
    }

    public static NewspaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so its own root comes back. It is added to the parent
        // afterwards if asked.
        View view = inflater.inflate(R.layout.newspaper_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static NewspaperItemBinding bind(View view) {
        int id = R.id.message;
        TextView textView = (TextView) ViewFinder.findChildView(view, id);
        if (textView != null) {
            id = R.id.button;
            Button button = (Button) ViewFinder.findChildView(view, id);
            if (button != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new NewspaperItemBinding((LinearLayout) view, textView, button);
            }
        }
        // Example: if message exists but button does not, id is R.id.button and the message names
        // it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
