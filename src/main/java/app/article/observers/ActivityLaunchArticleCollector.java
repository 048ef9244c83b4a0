package app.article.observers;

import androidx.lifecycle.s0_2;

import article.state.LoadVoiceOverContinuation;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;

public final class ActivityLaunchArticleCollector implements K7.a_2 {
    public final ArticleFragment2 activity;

    public ActivityLaunchArticleCollector(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object e() {
        S7.j_2<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        L7.k.f("this$0", articleFragment2);
        ArticleViewModel articleViewModel = articleFragment2.getArticleViewModel();
        // The class name notwithstanding, this starts LoadVoiceOverContinuation with the
        // fragment's view model. The fragment itself is not passed to that work.
        Bb.h_2.h(s0_2.a(articleViewModel), null, null, new LoadVoiceOverContinuation(null, articleViewModel), 3);
        return x7.r_2.a;
    }
}
