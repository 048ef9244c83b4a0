/*
 * Inflates the footer layout or binds an existing one, keeping its error text, progress indicator
 * and retry button as typed fields. inflate never lets the inflater attach and adds the root to
 * the parent only when asked. It then hands the root to bind, which looks up the three children in
 * a fixed order and fails on the first one missing.
 */
package app.databinding;

import app.R;
import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout load_state: the footer of a paged list, with a progress indicator, an error
 * message and a retry button.
 */
public final class LoadStateBinding
implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Final fields set only by the constructor, so a binding keeps the same views for its whole
     * life.
     */
    public final TextView errorMsg;
    public final CircularProgressIndicator progressBar;
    public final Button retryButton;

    public LoadStateBinding(LinearLayout rootView, TextView errorMsg, CircularProgressIndicator progressBar, Button retryButton) {
        this.rootView = rootView;
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public static LoadStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the footer root itself, not the parent.
        View root = inflater.inflate(R.layout.load_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static LoadStateBinding bind(View view) {
        // For example, if error_msg and progress_bar are found but retry_button is not, id was
        // last set to retry_button, so the exception below names that view.
        int id = R.id.error_msg;
        TextView errorMsg = (TextView) ViewFinder.findChildViewById(view, id);
        if (errorMsg != null) {
            id = R.id.progress_bar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewFinder.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.retry_button;
                Button retryButton = (Button) ViewFinder.findChildViewById(view, id);
                if (retryButton != null) {
                    // The root is cast to LinearLayout, so a load_state layout with another root
                    // type fails here with a ClassCastException.
                    return new LoadStateBinding((LinearLayout) view, errorMsg, progressBar, retryButton);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
