/*
 * Zero-argument callback bound to one ArticleFragment2. Each invoke looks up that fragment's
 * article view model, asks it to delete the article, then returns Unit.
 */
package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityArticleFetch implements Function0 {
    public final ArticleFragment2 activity;

    public ActivityArticleFetch(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        // Throws if the held fragment is null, before the view model is touched.
        Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
        articleFragment2.getArticleViewModel().deleteArticle();
        return Unit.INSTANCE;
    }
}
