package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

public final class ActivityArticleFetch implements K7.a_2 {
    public final ArticleFragment2 activity;

    public ActivityArticleFetch(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object e() {
        S7.j_2<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        L7.k.f("this$0", articleFragment2);
        // The class name notwithstanding, each call deletes the article through the view model;
        // nothing is fetched here.
        articleFragment2.getArticleViewModel().deleteArticle();
        return x7.r_2.a;
    }
}
