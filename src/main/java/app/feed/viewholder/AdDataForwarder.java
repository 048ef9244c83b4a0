package app.feed.viewholder;

import advert.Ad;
import L7.k;

/**
 * Same relay as AdDataListener: id and ad data go unchanged to the adapter's onAdSlotClick.
 */
public final class AdDataForwarder implements K7.p_2 {
    public final GridAdapter adapter;

    public AdDataForwarder(GridAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        String str = (String) obj;
        Ad ad = (Ad) obj2;
        GridAdapter gridAdapter = this.adapter;
        k.f("this$0", gridAdapter);
        k.f("adId", str);
        k.f("adData", ad);
        gridAdapter.onAdSlotClick.s(str, ad);
        return x7.r_2.a;
    }
}
