package listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the LinearLayout; the text view is only its stored child.
 */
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
}
