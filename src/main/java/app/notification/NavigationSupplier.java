/*
 * Produces one of three values on demand, chosen by kind and built from the object in target: the
 * app's launch intent with a custom action, the NavController attached to a fixed view in the main
 * activity, or a new ProgressWebChromeClient bound to an article fragment's progress indicator.
 * Each kind needs a target of the matching type, because target is cast without a check, and every
 * call builds or looks up its value again.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;



import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.article.ui.ArticleFragment2;

import web.ProgressWebChromeClient;

public final class NavigationSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AndroidNotificationFactory androidNotificationFactory = (AndroidNotificationFactory) this.target;

                Intrinsics.checkNotNullParameter(androidNotificationFactory, "this$0");
                Context context = androidNotificationFactory.context;
                String packageName = context.getPackageName();
                // Looks up the launcher intent of the app's own package; a package with no
                // launchable activity returns null, which fails just below.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntentForPackage == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                launchIntentForPackage.setAction("nl.pubble.pinch.LAUNCH_MAIN");
                return launchIntentForPackage;
            case 1:
                int noFlags = MainActivity.NO_FLAGS;
                final MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                View view;
                // On API 28 and later, requireViewById throws by itself when the id is missing;
                // older versions look the view up and throw the same kind of error explicitly.
                if (Build.VERSION.SDK_INT >= 28) {
                    view = ActivityCompat.requireViewById(mainActivity, 2131361940);
                } else {
                    view = mainActivity.findViewById(2131361940);
                    if (view == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }
                Intrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
                // Navigation.findNavController searches from the view up through its parents for
                // an attached controller.
                NavController navController = Navigation.findNavController(view);
                if (navController == null) {
                    throw new IllegalStateException("Activity " + mainActivity
                            + " does not have a NavController set on 2131361940");
                }
                return navController;
            default:
                KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) this.target;

                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");

                // Each call creates a new client around the progress indicator of the fragment's
                // current binding.
                return new ProgressWebChromeClient(articleFragment2.getBinding4().progressIndicator);
        }
    }
}
