/*
 * Click listener whose branch is picked by kind, with owner and item cast to that branch's types.
 * Kind 0 treats owner as a GridBannerViewHolder and item as an ImageAd, and passes the ad to
 * onImageAdClick. Any other kind treats owner as a SavedArticlesAdapter and item as a ListItem,
 * casts it to ArticleTeaserItem and passes it to onButtonClick. The clicked view is not read.
 */
package app.feed.viewholder;

import items.ArticleTeaserItem;
import items.ListItem;
import app.ads.model.ImageAd;
import app.mynews.teaser.SavedArticlesAdapter;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Arguments come as owner, kind, item, which is not the order of the fields.
     */
    public AdClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.item;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                GridBannerViewHolder gridBannerViewHolder = (GridBannerViewHolder) obj2;
                Intrinsics.checkNotNullParameter(gridBannerViewHolder, "this$0");
                ImageAd adItem = (ImageAd) obj;
                Intrinsics.checkNotNullParameter(adItem, "$ad");
                gridBannerViewHolder.onImageAdClick.invoke(adItem);
                return;
            default:
                SavedArticlesAdapter savedArticlesAdapter = (SavedArticlesAdapter) obj2;
                Intrinsics.checkNotNullParameter(savedArticlesAdapter, "this$0");
                ListItem listItem = (ListItem) obj;
                Intrinsics.checkNotNullParameter(listItem, "$teaser");
                // Only an ArticleTeaserItem passes this cast; any other ListItem throws
                // ClassCastException on click.
                savedArticlesAdapter.onButtonClick.invoke((ArticleTeaserItem) listItem);
                return;
        }
    }
}
