package app.article.observers;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import uistate.LoadState;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;

public final class FragmentWebErrorListener implements K7.p_2 {
    public final ArticleFragment fragment;

    public FragmentWebErrorListener(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceError webResourceError = (WebResourceError) obj2;
        S7.j_2<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        L7.k.f("this$0", articleFragment);
        L7.k.f("<unused var>", webResourceRequest);
        L7.k.f("<unused var>", webResourceError);
        // Every load error maps to the no-connection view, whatever the request or error detail.
        // HTTP error responses go through FragmentHttpErrorListener with the generic type instead.
        articleFragment.getArticleViewModel().postResult(new LoadState.Failure<>(ErrorViewType.NoConnectionErrorType.INSTANCE));
        return x7.r_2.a;
    }
}
