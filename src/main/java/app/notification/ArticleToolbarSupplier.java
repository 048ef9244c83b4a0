/*
 * Supplies one of three values on demand, chosen by kind and built from the object held in target:
 * a string resource from a notification factory's context, the OkHttpClient behind a dagger Lazy,
 * or a newly inflated toolbar binding for an article fragment. Each kind needs a target of the
 * matching type, because invoke casts target without checking it first.
 */
package app.notification;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import android.view.LayoutInflater;
import android.view.View;

import webpage.ToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

public final class ArticleToolbarSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ArticleToolbarSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AndroidNotificationFactory androidNotificationFactory = (AndroidNotificationFactory) this.target;
                Intrinsics.checkNotNullParameter(androidNotificationFactory, "this$0");
                return androidNotificationFactory.context.getString(2132017637);
            case 1:
                // A dagger Lazy creates the client on the first get() and returns that same
                // instance on later calls.
                Lazy clientProvider = (Lazy) this.target;

                Intrinsics.checkNotNullParameter(clientProvider, "$okHttpClient");
                Object obj = clientProvider.get();
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                return (OkHttpClient) obj;
            default:
                KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) this.target;

                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
                LayoutInflater layoutInflater = articleFragment2.getLayoutInflater();
                // The layout is inflated with no parent and not attached, so the caller decides
                // where the toolbar goes; each call inflates a new view.
                View inflate = layoutInflater.inflate(2131558546, null, false);
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                // The layout's root must be a MaterialToolbar, and it serves as both the binding's
                // root and its toolbar field.
                MaterialToolbar materialToolbar = (MaterialToolbar) inflate;
                return new ToolbarBinding(materialToolbar, materialToolbar);
        }
    }
}
