package app.notification;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

import x7.r_2;

/**
 * Kind 0 forwards a drawable to a callback; any other kind handles a Uri result for the article
 * fragment.
 */
public final class DrawableCallbackAdapter implements K7.l_2 {
    public final int kind;
    public final Object target;

    public DrawableCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                K7.l_2 callback = (K7.l_2) this.target;

                L7.k.f("$callback", callback);
                // A null drawable is forwarded as null and is not converted.
                callback.b(drawable != null ? O.b_2.a(drawable) : null);
                return r_2.a;
            default:
                Uri uri = (Uri) obj;
                S7.j_2<Object>[] kPropertyArr = ArticleFragment2.delegates;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) this.target;

                L7.k.f("this$0", articleFragment2);
                // The Uri value is not used here; only the fact that a result arrived is reported.
                articleFragment2.getArticleViewModel().onUriResult();
                return r_2.a;
        }
    }
}
