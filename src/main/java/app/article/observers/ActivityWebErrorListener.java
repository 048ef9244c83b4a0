package app.article.observers;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;

public final class ActivityWebErrorListener implements K7.p_2 {
    public final ArticleFragment2 activity;

    public ActivityWebErrorListener(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceError webResourceError = (WebResourceError) obj2;
        S7.j_2<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        L7.k.f("this$0", articleFragment2);
        L7.k.f("<unused var>", webResourceRequest);
        L7.k.f("<unused var>", webResourceError);
        // Every load error becomes a no-connection failure, ignoring the request and error detail.
        // HTTP error responses are handled by ActivityHttpErrorListener with the generic type.
        articleFragment2.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.NoConnectionErrorType.INSTANCE));
        return x7.r_2.a;
    }
}
