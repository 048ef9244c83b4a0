/*
 * Web view error callback that reports every load error to the fullscreen web view's view model as
 * a no-connection failure.
 */
package app.fullscreen;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

import uistate.LoadState;

public final class WebErrorHandler implements Function2 {
    public final FullscreenWebViewFragment fragment;

    public WebErrorHandler(final FullscreenWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The request and error are cast but never inspected, so the failure shown does not depend
        // on which request failed or why.
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceError webResourceError = (WebResourceError) obj2;
        final KProperty<Object>[] delegatedProperties = FullscreenWebViewFragment.$$delegatedProperties;
        final FullscreenWebViewFragment fullscreenWebViewFragment = this.fragment;
        fullscreenWebViewFragment.getViewModel().updateState(new LoadState.Failure<>(ErrorViewType.NoConnectionErrorType.INSTANCE));
        return Unit.INSTANCE;
    }
}
