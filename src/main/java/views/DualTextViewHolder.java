/*
 * Adapts two text views to the ViewBinding interface for several merged bindings told apart by
 * kind. The first view serves as the root.
 */
package views;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextViewHolder implements ViewBinding {
    // selects which of the merged bindings this instance stands for
    public final int kind;
    public final TextView primaryView;
    public final TextView secondaryView;

    public DualTextViewHolder(TextView textView, TextView textView2, int kind) {
        this.kind = kind;
        this.primaryView = textView;
        this.secondaryView = textView2;
    }

    @Override // ViewBinding
    public final View getRoot() {
        // Both branches return primaryView, so kind never changes the root. secondaryView is
        // reached only through its field.
        switch (this.kind) {
            case 0:
                return this.primaryView;
            default:
                return this.primaryView;
        }
    }
}
