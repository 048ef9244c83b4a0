/*
 * Cleanup callback that destroys the WebView held in a fullscreen web view binding.
 */
package app.fullscreen;

import android.webkit.WebView;

import nl.selsaren.pubble.fullscreenwebview.databinding.FragmentFullscreenWebviewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

public final class WebViewDestroyer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        FragmentFullscreenWebviewBinding fragmentBinding = (FragmentFullscreenWebviewBinding) obj;
        KProperty<Object>[] delegatedProperties = FullscreenWebViewFragment.$$delegatedProperties;
        // A null binding or null webview is a no-op; after destroy, the WebView must not be used
        // again.
        if (fragmentBinding != null) {
            WebView webView = fragmentBinding.webview;
            if (webView != null) {
                webView.destroy();
            }
        }
        return Unit.INSTANCE;
    }
}
