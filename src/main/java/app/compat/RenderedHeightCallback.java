/*
 * Takes the height string sent back from the page and converts it from dp to pixels. If that
 * differs from the parent ad view's current height, it tells the web view's height listener and
 * then applies the height to the parent, keeping its width.
 */
package app.compat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView;

// Resizes the parent ad view to the rendered height (in dp) reported by the page.
public final class RenderedHeightCallback implements ValueCallback {
    /**
     * Source of both the parent ad view and the height listener; both are read on every callback,
     * so changes to either are seen.
     */
    public final OptOutBridgeWebView webView;

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int i = OptOutBridgeWebView.DEFAULT_FLAGS;
        OptOutBridgeWebView optOutBridgeWebView = webView;
        Intrinsics.checkNotNullParameter(optOutBridgeWebView, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "renderedHeight");
        Integer parseInt = StringsKt.toIntOrNull(str);
        // toIntOrNull gives null for text that is not a plain integer, and that becomes 0; the dp
        // value is scaled by the system display density and truncated, so "250" at density 2.75
        // gives 687 pixels.
        int intValue = (int) ((parseInt != null ? parseInt.intValue() : 0) * Resources.getSystem().getDisplayMetrics().density);
        View parentAdView = optOutBridgeWebView.getParentAdView();
        // z becomes true only when a parent with layout params already has this exact height; with
        // no parent or no params, the listener still fires.
        boolean z = false;
        if (parentAdView != null) {
            ViewGroup.LayoutParams layoutParams = parentAdView.getLayoutParams();
            if (layoutParams != null) {
                z = layoutParams.height == intValue ? true : z;
            }
        }
        if (z) {
            return;
        }
        Function1 function1 = optOutBridgeWebView.heightListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(intValue));
        }
        View parentAdView2 = optOutBridgeWebView.getParentAdView();
        if (parentAdView2 != null) {
            int i3 = parentAdView2.getLayoutParams().width;
            ViewGroup.LayoutParams layoutParams2 = parentAdView2.getLayoutParams();
            layoutParams2.height = intValue;
            layoutParams2.width = i3;
            // The width is read and written back unchanged; setLayoutParams is what makes the
            // parent lay out again with the new height.
            parentAdView2.setLayoutParams(layoutParams2);
        }
    }

    public RenderedHeightCallback(OptOutBridgeWebView optOutBridgeWebView) {
        this.webView = optOutBridgeWebView;
    }
}
