package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;

public final class ActivityHttpErrorListener implements K7.p_2 {
    public final ArticleFragment2 activity;

    public ActivityHttpErrorListener(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
        S7.j_2<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        L7.k.f("this$0", articleFragment2);
        L7.k.f("<unused var>", webResourceRequest);
        L7.k.f("<unused var>", webResourceResponse);
        // Every HTTP error response becomes a generic failure, whatever its status or request.
        // Connection-level errors use the no-connection type through ActivityWebErrorListener.
        articleFragment2.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.GenericErrorType.INSTANCE));
        return x7.r_2.a;
    }
}
