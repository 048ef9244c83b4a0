/*
 * Two-argument callback for a WebView load error inside ArticleFragment that posts a no-connection
 * failure to its view model. The request and error are cast and checked for null but never read,
 * so each such error maps to the same state; HTTP errors, handled by FragmentHttpErrorListener,
 * get the generic type instead.
 */
package app.article.observers;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentWebErrorListener implements Function2 {
    public final ArticleFragment fragment;

    public FragmentWebErrorListener(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type or order throws here.
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceError webResourceError = (WebResourceError) obj2;
        KProperty<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(articleFragment, "this$0");
        Intrinsics.checkNotNullParameter(webResourceRequest, "<unused var>");
        Intrinsics.checkNotNullParameter(webResourceError, "<unused var>");
        articleFragment.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.NoConnectionErrorType.INSTANCE));
        return Unit.INSTANCE;
    }
}
