/*
 * Two-argument callback for a WebView HTTP error inside ArticleFragment that posts a generic
 * failure state to that fragment's view model. The request and response are cast and null-checked
 * but never read, so every HTTP error yields the same failure, whatever its status.
 */
package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentHttpErrorListener implements Function2 {
    public final ArticleFragment fragment;

    public FragmentHttpErrorListener(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw unless the caller passes a request and then a response.
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
        KProperty<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(articleFragment, "this$0");
        Intrinsics.checkNotNullParameter(webResourceRequest, "<unused var>");
        Intrinsics.checkNotNullParameter(webResourceResponse, "<unused var>");
        articleFragment.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.GenericErrorType.INSTANCE));
        return Unit.INSTANCE;
    }
}
