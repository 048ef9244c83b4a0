/*
 * Two-argument callback for a WebView load error that reports a no-connection failure to the held
 * ArticleFragment2's view model. The request and error are cast and checked for null but never
 * read, so every such error yields the same failure state; HTTP errors, handled by
 * ActivityHttpErrorListener, get the generic type instead.
 */
package app.article.observers;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityWebErrorListener implements Function2 {
    public final ArticleFragment2 activity;

    public ActivityWebErrorListener(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type or order throws here.
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceError webResourceError = (WebResourceError) obj2;
        KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
        Intrinsics.checkNotNullParameter(webResourceRequest, "<unused var>");
        Intrinsics.checkNotNullParameter(webResourceError, "<unused var>");
        articleFragment2.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.NoConnectionErrorType.INSTANCE));
        return Unit.INSTANCE;
    }
}
