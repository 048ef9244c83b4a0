/*
 * Opens the device's mail composer for feedback, and shows a toast instead when no app can handle
 * the request.
 */
package app.account.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.List;

import app.ui.observers.ContextUtils;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class SendFeedbackClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        Context contextContext = view.getContext();
        String[] strArr = {""};
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a mailto: URI limits matches to mail apps, and recipients go in the EMAIL
        // extra.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", strArr);
        PackageManager packageManager = contextContext.getPackageManager();
        // From API 33 the flag must be wrapped in ResolveInfoFlags; both branches query with the
        // same flag value.
        List listQueryIntentActivities = Build.VERSION.SDK_INT < 33 ? packageManager.queryIntentActivities(intent, 65536) : packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(65536L));
        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing can handle the intent.
        if (!listQueryIntentActivities.isEmpty()) {
            contextContext.startActivity(intent);
            return;
        }
        String string = contextContext.getString(2132017386);
        ContextUtils.showToast(contextContext, string);
    }
}
