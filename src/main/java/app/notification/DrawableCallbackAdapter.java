/*
 * Adapts a one-argument callback according to kind, casting target and the argument to the types
 * that kind expects. Kind 0 turns a drawable into a bitmap before passing it to a wrapped
 * callback. Every other kind ignores the Uri it receives and notifies the article fragment's view
 * model.
 */
package app.notification;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

import kotlin.Unit;

public final class DrawableCallbackAdapter implements Function1 {
    public final int kind;
    public final Object target;

    public DrawableCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                Function1 callback = (Function1) this.target;

                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The bitmap uses the drawable's intrinsic width and height; a null drawable is
                // passed on as null instead of being converted.
                callback.invoke(drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null);
                return Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) this.target;

                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
                // The Uri is not passed on; the view model only learns that a result arrived.
                articleFragment2.getArticleViewModel().onUriResult();
                return Unit.INSTANCE;
        }
    }
}
