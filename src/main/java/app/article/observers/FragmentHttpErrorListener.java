package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;

public final class FragmentHttpErrorListener implements K7.p_2 {
    public final ArticleFragment fragment;

    public FragmentHttpErrorListener(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
        S7.j_2<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        L7.k.f("this$0", articleFragment);
        L7.k.f("<unused var>", webResourceRequest);
        L7.k.f("<unused var>", webResourceResponse);
        // Every HTTP error response maps to the generic error view, regardless of status or
        // request. Connection-level errors use the no-connection type through
        // FragmentWebErrorListener.
        articleFragment.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.GenericErrorType.INSTANCE));
        return x7.r_2.a;
    }
}
