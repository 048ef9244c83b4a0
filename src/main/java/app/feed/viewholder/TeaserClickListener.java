/*
 * Click listener that passes its teaser to an onTeaserClick callback, with kind choosing the
 * owner's type: 0 means an AbstractTeaserAdapter, and any other value means a TeaserHolder. Both
 * branches pass the same teaser unchanged and ignore the clicked view.
 */
package app.feed.viewholder;

import items.ListItem;
import holder.TeaserHolder;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class TeaserClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ListItem teaser;

    /**
     * Arguments come as owner, teaser, kind, which is not the order of the fields.
     */
    public TeaserClickListener(Object obj, ListItem listItem, int i) {
        this.kind = i;
        this.owner = obj;
        this.teaser = listItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AbstractTeaserAdapter abstractTeaserAdapter = (AbstractTeaserAdapter) this.owner;
                Intrinsics.checkNotNullParameter(abstractTeaserAdapter, "this$0");
                ListItem listItem = this.teaser;
                Intrinsics.checkNotNullParameter(listItem, "$teaser");
                abstractTeaserAdapter.onTeaserClick.invoke(listItem);
                return;
            default:
                TeaserHolder teaserHolder = (TeaserHolder) this.owner;
                Intrinsics.checkNotNullParameter(teaserHolder, "this$0");
                ListItem listItem2 = this.teaser;
                Intrinsics.checkNotNullParameter(listItem2, "$teaser");
                teaserHolder.onTeaserClick.invoke(listItem2);
                return;
        }
    }
}
