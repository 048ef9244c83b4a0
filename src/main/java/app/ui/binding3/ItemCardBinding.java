package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewCard;
    @NonNull
    public final Button btnFavoriteCard;
    @NonNull
    public final TextView tvTitleCard;

    /**
     * Each argument has a distinct type, so a swapped pair fails to compile; the order is root,
     * image, favorite button, title.
     */
    public ItemCardBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ImageView imageViewCard,
                           @NonNull Button btnFavoriteCard,
                           @NonNull TextView tvTitleCard) {
        this.rootView = rootView;
        this.imageViewCard = imageViewCard;
        this.btnFavoriteCard = btnFavoriteCard;
        this.tvTitleCard = tvTitleCard;
    }

    /**
     * Returns the card's root container, not the image or title.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
