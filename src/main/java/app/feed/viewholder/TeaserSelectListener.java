package app.feed.viewholder;

import teaser.ListItem;
import L7.k;

import android.view.View;

/**
 * Each click sends the teaser captured at construction to onTeaserClick. The clicked view is
 * ignored.
 */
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
        k.f("this$0", baseGridAdapter);
        ListItem listItem = this.teaser;
        // The teaser goes through k.c here, not k.f as in the sibling listeners.
        k.c(listItem);
        baseGridAdapter.onTeaserClick.b(listItem);
    }
}
