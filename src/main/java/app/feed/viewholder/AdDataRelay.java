/*
 * Two-argument callback that hands an ad slot id and its ad data, unchanged, to the GridAdapter's
 * onAdSlotClick and returns Unit.INSTANCE. The callback field is read at call time, and a null id
 * or null data throws first.
 */
package app.feed.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ads.model.Ad;
import kotlin.jvm.internal.Intrinsics;

public final class AdDataRelay implements Function2 {
    public final GridAdapter adapter;

    public AdDataRelay(GridAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Ad ad = (Ad) obj2;
        GridAdapter gridAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(gridAdapter, "this$0");
        Intrinsics.checkNotNullParameter(str, "adId");
        Intrinsics.checkNotNullParameter(ad, "adData");
        gridAdapter.onAdSlotClick.invoke(str, ad);
        return Unit.INSTANCE;
    }
}
