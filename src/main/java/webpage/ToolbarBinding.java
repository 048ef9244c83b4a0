/*
 * Wraps two MaterialToolbar references, with the first serving as root. WebViewLayoutBinding
 * passes the same toolbar for both, so the two fields may be one view.
 */
package webpage;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding
implements ViewBinding {
    public final MaterialToolbar toolbar;
    public final MaterialToolbar secondToolbar;

    public ToolbarBinding(MaterialToolbar materialToolbar, MaterialToolbar materialToolbar2) {
        this.toolbar = materialToolbar;
        this.secondToolbar = materialToolbar2;
    }

    @Override
    public final View getRoot() {
        return this.toolbar;
    }
}
