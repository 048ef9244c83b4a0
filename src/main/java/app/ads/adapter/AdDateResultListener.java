package app.ads.adapter;

import android.os.Bundle;

import java.util.Calendar;
import java.util.Date;

import L7.k;
import t0.x_2;

public final class AdDateResultListener implements x_2 {
    public final String fieldIdToUse;
    public final K7.l_2 listener;

    public AdDateResultListener(String str, K7.l_2 function1) {
        this.fieldIdToUse = str;
        this.listener = function1;
    }

    @Override
    public final void a(String str, Bundle bundle) {
        String str2 = this.fieldIdToUse;
        k.f("$fieldIdToUse", str2);
        K7.l_2 function1 = this.listener;
        k.f("$listener", function1);
        k.f("requestKey", str);
        // Results for other request keys are ignored. A missing long reads as 0 and yields the
        // epoch start.
        if (str.equals(str2)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(bundle.getLong(str2));
            Date time = calendar.getTime();
            k.e("getTime(...)", time);
            function1.b(time);
        }
    }
}
