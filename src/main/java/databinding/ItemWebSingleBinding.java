/*
 * Binds item_web_single: a FrameLayout root holding one inner FrameLayout found by the container
 * id. bind returns the binding when that child is found and throws with its resource name when it
 * is not. inflate creates the layout and passes its root to bind.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.newspaperreader.R;

public final class ItemWebSingleBinding
implements ViewBinding {
    public final FrameLayout root;
    /**
     * Inner frame looked up by id inside the root. Content is placed here by whoever holds the
     * binding.
     */
    public final FrameLayout container;

    public ItemWebSingleBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.container = frameLayout2;
    }

    public static ItemWebSingleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root. Attaching is left to
        // the flag.
        View view = inflater.inflate(R.layout.item_web_single, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemWebSingleBinding bind(View view) {
        int id = R.id.container;
        // A null result from findChildView counts as missing and leads to the exception below.
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(view, id);
        if (frameLayout != null) {
            return new ItemWebSingleBinding((FrameLayout) view, frameLayout);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.root;
    }
}
