/*
 * Binds the toolbar actions included in the reader screen: bind finds the single
 * action_render_mode button under a LinearLayout root. FragmentNewspaperReaderBinding calls this
 * bind on its toolbar_actions view.
 */
package nl.selsaren.newspaperreader.databinding;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.newspaperreader.R;

public final class ReaderToolbarActionsBinding
implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton actionRenderMode;

    public ReaderToolbarActionsBinding(LinearLayout linearLayout, ImageButton imageButton) {
        this.root = linearLayout;
        this.actionRenderMode = imageButton;
    }

    /**
     * A missing button throws a NullPointerException naming it, which propagates out of the reader
     * screen's bind as well.
     */
    public static ReaderToolbarActionsBinding bind(View view) {
        int id = R.id.action_render_mode;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildView(view, id);
        if (imageButton != null) {
            // The root must be a LinearLayout; another type throws ClassCastException.
            return new ReaderToolbarActionsBinding((LinearLayout) view, imageButton);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
