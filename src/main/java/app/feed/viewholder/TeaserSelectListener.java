/*
 * Click listener that hands its teaser to the BaseGridAdapter's onTeaserClick. It reads the
 * callback field at click time and ignores the clicked view.
 */
package app.feed.viewholder;

import items.ListItem;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class TeaserSelectListener implements View.OnClickListener {
    public final BaseGridAdapter adapter;
    public final ListItem teaser;

    public TeaserSelectListener(BaseGridAdapter baseGridAdapter, ListItem listItem) {
        this.adapter = baseGridAdapter;
        this.teaser = listItem;
    }

    @Override
    public final void onClick(View view) {
        BaseGridAdapter baseGridAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(baseGridAdapter, "this$0");
        ListItem listItem = this.teaser;
        // The teaser goes through checkNotNull here, not checkNotNullParameter as in the siblings.
        Intrinsics.checkNotNull(listItem);
        // A null teaser throws in the check above, so the callback never receives null.
        baseGridAdapter.onTeaserClick.invoke(listItem);
    }
}
