/*
 * Wraps a frame root and its single image view so a caller can hold both as one ViewBinding, with
 * getRoot returning the frame.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ItemImageBinding(@NonNull FrameLayout rootView,
                            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
