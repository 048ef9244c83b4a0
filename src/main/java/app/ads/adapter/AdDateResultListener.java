/*
 * Listens for a fragment result and acts only when the request key equals fieldIdToUse. It reads a
 * long of epoch milliseconds stored in the bundle under that same key, turns it into a Date
 * through a Calendar and passes the Date to listener. Results for other keys are ignored.
 */
package app.ads.adapter;

import android.os.Bundle;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.functions.Function1;

public final class AdDateResultListener implements FragmentResultListener {
    public final String fieldIdToUse;
    public final Function1 listener;

    public AdDateResultListener(String str, Function1 function1) {
        this.fieldIdToUse = str;
        this.listener = function1;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        String str2 = this.fieldIdToUse;
        Intrinsics.checkNotNullParameter(str2, "$fieldIdToUse");
        Function1 function1 = this.listener;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        Intrinsics.checkNotNullParameter(str, "requestKey");
        if (str.equals(str2)) {
            Calendar calendar = Calendar.getInstance();
            // If the bundle holds no long under that key, getLong returns 0, and the listener
            // receives the epoch start.
            calendar.setTimeInMillis(bundle.getLong(str2));
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            function1.invoke(time);
        }
    }
}
