/*
 * Binds the included reader toolbar with its next and previous buttons under a LinearLayout root.
 * FragmentNewspaperReaderBinding calls bind on its toolbar_root view and keeps the result as
 * toolbarRoot.
 */
package nl.selsaren.newspaperreader.databinding;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.newspaperreader.R;

public final class ReaderToolbarBinding
implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton toolbarNext;
    public final ImageButton toolbarPrev;

    public ReaderToolbarBinding(LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2) {
        this.root = linearLayout;
        this.toolbarNext = imageButton;
        this.toolbarPrev = imageButton2;
    }

    /**
     * Looks up toolbar_next first, then toolbar_prev; id tracks the current lookup, so the
     * exception names whichever is missing first.
     */
    public static ReaderToolbarBinding bind(View view) {
        int id = R.id.toolbar_next;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildView(view, id);
        if (imageButton != null) {
            id = R.id.toolbar_prev;
            ImageButton imageButton2 = (ImageButton) ViewFinder.findChildView(view, id);
            if (imageButton2 != null) {
                // The constructor takes next before prev; both are ImageButtons, so swapping them
                // would still compile.
                return new ReaderToolbarBinding((LinearLayout) view, imageButton, imageButton2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
