/*
 * Binds a web page screen: a ConstraintLayout root with an error view, an included toolbar, a
 * linear page-load progress bar and the app's web view. bind finds each child in a fixed order and
 * wraps the toolbar in a ToolbarBinding as soon as it is found. It throws a NullPointerException
 * naming the first missing id rather than returning a partial binding, and callers reach the
 * toolbar only through toolbarBinding.
 */
package webpage;

import android.view.View;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class WebViewLayoutBinding
implements ViewBinding {
    public final ConstraintLayout root;
    public final ErrorView errorView;
    /**
     * Built inside bind from the single include_toolbar view, and never null once bind returns.
     */
    public final ToolbarBinding toolbarBinding;
    public final LinearProgressIndicator progressIndicator;
    public final PubbleAppWebView webView;

    public WebViewLayoutBinding(ConstraintLayout constraintLayout, ErrorView errorView, ToolbarBinding toolbarBinding, LinearProgressIndicator linearProgressIndicator, PubbleAppWebView pubbleAppWebView) {
        this.root = constraintLayout;
        this.errorView = errorView;
        this.toolbarBinding = toolbarBinding;
        this.progressIndicator = linearProgressIndicator;
        this.webView = pubbleAppWebView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    // Looks up each child view in turn; the id of the first missing one is reported. The app
    // bar's toolbar is both the root and the toolbar of its nested binding.
    public static WebViewLayoutBinding bind(View view) {
        int id = R.id.error_view;
        ErrorView errorView = ViewFinder.findChildView(view, id);
        if (errorView != null) {
            id = R.id.include_toolbar;
            MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
            if (toolbar != null) {
                // The nested binding is created before the remaining lookups, so if a later child
                // is missing it is simply discarded with the exception.
                ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, toolbar);
                id = R.id.page_load_progress;
                LinearProgressIndicator progressIndicator = ViewFinder.findChildView(view, id);
                if (progressIndicator != null) {
                    id = R.id.webview;
                    PubbleAppWebView webView = ViewFinder.findChildView(view, id);
                    if (webView != null) {
                        // Casting the root to ConstraintLayout means a root of any other type
                        // throws ClassCastException even when all children exist.
                        return new WebViewLayoutBinding((ConstraintLayout) view, errorView, toolbarBinding, progressIndicator, webView);
                    }
                }
            }
        }
        // id was last set for the lookup that failed, so the message names that view: R.id.webview
        // if only the web view is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
