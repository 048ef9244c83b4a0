package app.feed.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ads.model.Ad;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relays an ad slot's id and data unchanged to onAdSlotClick. Both arguments must be non-null for
 * checkNotNullParameter.
 */
public final class AdDataListener implements Function2 {
    public final GridAdapter adapter;

    public AdDataListener(GridAdapter gridAdapter) {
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
