/*
 * Zero-argument callback that asks the held ArticleFragment's view model to retry and returns
 * Unit. The view model is looked up anew on each invoke, and a null fragment makes the call throw
 * first.
 */
package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentRetryAction implements Function0 {
    public final ArticleFragment fragment;

    public FragmentRetryAction(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(articleFragment, "this$0");
        articleFragment.getArticleViewModel().retry();
        return Unit.INSTANCE;
    }
}
