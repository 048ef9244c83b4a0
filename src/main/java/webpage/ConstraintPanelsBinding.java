/*
 * Holds a ConstraintLayout root and three LinearLayout panels passed in through the constructor in
 * first, second, third order. getRoot returns the constraint layout, and nothing is looked up or
 * checked here.
 */
package webpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintPanelsBinding
implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;

    public ConstraintPanelsBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.root = constraintLayout;
        this.firstPanel = linearLayout;
        this.secondPanel = linearLayout2;
        this.thirdPanel = linearLayout3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
