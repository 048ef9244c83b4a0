/*
 * Zero-argument callback that opens the font-size dialog from the held ArticleFragment2 and
 * returns Unit.
 */
package app.article.observers;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityOpenFontScaleDialog implements Function0 {
    public final ArticleFragment2 activity;

    public ActivityOpenFontScaleDialog(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
        Fragment fragment = this.activity;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FontScaleDialogFragment.COMPANION.getClass();
        // A fresh dialog is built on every call and shown through the fragment's child fragment
        // manager with no tag, so it belongs to this fragment's lifecycle and cannot be looked up
        // again by tag.
        new FontScaleDialogFragment().show(fragment.getChildFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
