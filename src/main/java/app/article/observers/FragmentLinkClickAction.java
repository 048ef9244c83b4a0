/*
 * One-argument callback for a clicked link in ArticleFragment. It casts the argument to a Uri and
 * calls onLinkClicked on the fragment's view model, returning Unit. The Uri is not passed on, so
 * the view model learns only that some link was clicked.
 */
package app.article.observers;

import android.net.Uri;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentLinkClickAction implements Function1 {
    public final ArticleFragment fragment;

    public FragmentLinkClickAction(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        KProperty<Object>[] kPropertyArr = ArticleFragment.PROPERTIES;
        ArticleFragment articleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(articleFragment, "this$0");
        articleFragment.getArticleViewModel().onLinkClicked();
        return Unit.INSTANCE;
    }
}
