package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment;

/**
 * No-argument callback bound to one ArticleFragment; each call asks that fragment's view model to
 * retry.
 */
public final class FragmentRetryAction implements K7.a_2 {
    public final ArticleFragment fragment;

    public FragmentRetryAction(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object e() {
        S7.j_2<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        L7.k.f("this$0", articleFragment);
        articleFragment.getArticleViewModel().retry();
        return x7.r_2.a;
    }
}
