package app.feed.viewholder;

import teaser.ListItem;
import holder.TeaserHolder;
import L7.k;

import android.view.View;

/**
 * A kind of 0 expects an AbstractTeaserAdapter as owner, and any other value a TeaserHolder. Both
 * forward the same teaser to onTeaserClick.
 */
public final class TeaserClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ListItem teaser;

    /**
     * Arguments come in the order owner, teaser, kind. The other listeners take kind earlier.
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
                k.f("this$0", abstractTeaserAdapter);
                ListItem listItem = this.teaser;
                k.f("$teaser", listItem);
                abstractTeaserAdapter.onTeaserClick.b(listItem);
                return;
            default:
                TeaserHolder teaserHolder = (TeaserHolder) this.owner;
                k.f("this$0", teaserHolder);
                ListItem listItem2 = this.teaser;
                k.f("$teaser", listItem2);
                teaserHolder.onTeaserClick.b(listItem2);
                return;
        }
    }
}
