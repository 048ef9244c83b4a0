/*
 * Gives typed access to the full-screen page's toolbar, top progress bar, error view and web view.
 * inflate builds the tree from fragment_fullscreen_webview and passes the root to bind, which
 * walks the four ids in a fixed order. The toolbar is held as its own
 * IncludeToolbarFullscreenBinding rather than as a view, so callers reach it through
 * appBar.toolbar.
 */
package nl.selsaren.pubble.fullscreenwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.fullscreenwebview.R;

/**
 * Binding for fragment_fullscreen_webview.xml; hand-written in the form the view-binding generator
 * gives.
 */
public final class FragmentFullscreenWebviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Nested binding for the included toolbar, whose root and toolbar are the same
     * MaterialToolbar.
     */
    public final IncludeToolbarFullscreenBinding appBar;
    public final LinearProgressIndicator progressBar;
    /**
     * Holds the ErrorView found under R.id.error_view.
     */
    public final ErrorView actionButtons;
    public final PubbleAppWebView webview;

    public FragmentFullscreenWebviewBinding(ConstraintLayout rootView, IncludeToolbarFullscreenBinding appBar, LinearProgressIndicator progressBar, ErrorView actionButtons, PubbleAppWebView webview) {
        this.root = rootView;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.actionButtons = actionButtons;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentFullscreenWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_fullscreen_webview, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentFullscreenWebviewBinding bind(View view) {
        int id = R.id.include_toolbar_fullscreen;
        View appBar = ViewFinder.findChildView(view, id);
        if (appBar != null) {
            // The nested bind casts the found view to MaterialToolbar, so anything else under
            // include_toolbar_fullscreen fails here with a ClassCastException before the later
            // lookups run.
            IncludeToolbarFullscreenBinding appBarBinding = IncludeToolbarFullscreenBinding.bind(appBar);
            id = R.id.progress_bar_appearing_from_top;
            LinearProgressIndicator progressBar = ViewFinder.findChildView(view, id);
            if (progressBar != null) {
                id = R.id.error_view;
                ErrorView actionButtons = ViewFinder.findChildView(view, id);
                if (actionButtons != null) {
                    id = R.id.web_view;
                    PubbleAppWebView webview = ViewFinder.findChildView(view, id);
                    if (webview != null) {
                        return new FragmentFullscreenWebviewBinding((ConstraintLayout) view, appBarBinding, progressBar, actionButtons, webview);
                    }
                }
            }
        }
        // Worked case: the toolbar and progress bar are found but error_view is missing. id still
        // holds R.id.error_view, web_view is never looked up, and the message ends with that id's
        // name in package:id/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
