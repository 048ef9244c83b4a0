package listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * titleView and subtitleView share a type, so their argument order decides which view each field
 * points to. getRoot returns the constraint layout, not the card.
 */
public final class CardItemBinding
implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final MaterialCardView cardView;

    public CardItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, MaterialCardView materialCardView) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.imageView = imageView;
        this.cardView = materialCardView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
