package app.article.observers;

import android.net.Uri;

import nl.selsaren.pubble.article.ui.ArticleFragment;

public final class FragmentLinkClickAction implements K7.l_2 {
    public final ArticleFragment fragment;

    public FragmentLinkClickAction(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object b(Object obj) {
        // The argument must be a Uri or this cast throws; the view model only learns that a link
        // was clicked, not which one.
        Uri uri = (Uri) obj;
        S7.j_2<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        L7.k.f("this$0", articleFragment);
        articleFragment.getArticleViewModel().onLinkClicked();
        return x7.r_2.a;
    }
}
