/*
 * Binds four required child views: a material card, an image, a text view and a circular progress
 * indicator. bind finds each by its numeric id in a fixed order and throws a NullPointerException
 * naming the first one absent. The root is kept as a plain View without a cast, so any layout type
 * can host these children.
 */
package listing;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding
implements ViewBinding {
    public final View root;
    public final MaterialCardView stateAnchor;
    public final ImageView stateDownload;
    public final TextView stateDownloading;
    public final CircularProgressIndicator stateDownloadingProgress;

    public ProgressCardBinding(View view, MaterialCardView materialCardView, ImageView imageView, TextView textView, CircularProgressIndicator circularProgressIndicator) {
        this.root = view;
        this.stateAnchor = materialCardView;
        this.stateDownload = imageView;
        this.stateDownloading = textView;
        this.stateDownloadingProgress = circularProgressIndicator;
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ProgressCardBinding bind(View view) {
        int id = 2131362717;
        // A later view is searched for only if every earlier lookup succeeded, so at most one
        // missing view is ever reported.
        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildView(view, 2131362717);
        if (materialCardView != null) {
            id = 2131362718;
            ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362718);
            if (imageView != null) {
                id = 2131362719;
                TextView textView = (TextView) ViewFinder.findChildView(view, 2131362719);
                if (textView != null) {
                    id = 2131362720;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildView(view, 2131362720);
                    if (circularProgressIndicator != null) {
                        // All four children are non-null here, and the root is stored exactly as
                        // passed in.
                        return new ProgressCardBinding(view, materialCardView, imageView, textView, circularProgressIndicator);
                    }
                }
            }
        }
        // id still holds the value set just before the lookup that returned null, so the message
        // names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
