/*
 * Two-argument callback for a WebView HTTP error that reports a generic failure state to the held
 * ArticleFragment2's view model. The failed request and the error response are cast and
 * null-checked but never read, so every HTTP error maps to the same failure whatever its status.
 */
package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityHttpErrorListener implements Function2 {
    public final ArticleFragment2 activity;

    public ActivityHttpErrorListener(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw if the caller passes anything other than a request and a response, in
        // that order.
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
        KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
        Intrinsics.checkNotNullParameter(webResourceRequest, "<unused var>");
        Intrinsics.checkNotNullParameter(webResourceResponse, "<unused var>");
        articleFragment2.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.GenericErrorType.INSTANCE));
        return Unit.INSTANCE;
    }
}
