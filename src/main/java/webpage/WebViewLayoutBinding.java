package webpage;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewbinding.ViewBinding;

/**
 * Groups the web page screen's views. The toolbar is a nested binding rather than a single view.
 * getRoot returns the constraint layout, not the web view.
 */
public final class WebViewLayoutBinding
implements ViewBinding {
    public final ConstraintLayout root;
    public final ErrorView errorView;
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
}
