package app.article.observers;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;

/**
 * No-argument callback bound to one ArticleFragment2.
 */
public final class ActivityOpenFontScaleDialog implements K7.a_2 {
    public final ArticleFragment2 activity;

    public ActivityOpenFontScaleDialog(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object e() {
        S7.j_2<Object>[] kPropertyArr = ArticleFragment2.delegates;
        Fragment fragment = this.activity;
        L7.k.f("this$0", fragment);
        FontScaleDialogFragment.COMPANION.getClass();
        // Each call creates a new FontScaleDialogFragment; no existing instance is looked up or
        // reused.
        new FontScaleDialogFragment().g0(fragment.g(), null);
        return x7.r_2.a;
    }
}
