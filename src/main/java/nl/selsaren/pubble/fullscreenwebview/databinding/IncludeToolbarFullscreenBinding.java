package nl.selsaren.pubble.fullscreenwebview.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the full-screen page's toolbar, whose root is the toolbar itself; hand-written in
 * the form the view-binding generator gives.
 */
public final class IncludeToolbarFullscreenBinding implements ViewBinding {
    public final MaterialToolbar root;
    public final MaterialToolbar toolbar;

    public IncludeToolbarFullscreenBinding(MaterialToolbar rootView, MaterialToolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public MaterialToolbar getRoot() {
        return this.root;
    }

    public static IncludeToolbarFullscreenBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialToolbar toolbar = (MaterialToolbar) view;
        return new IncludeToolbarFullscreenBinding(toolbar, toolbar);
    }
}
