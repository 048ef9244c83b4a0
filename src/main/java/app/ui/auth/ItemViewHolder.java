package app.ui.auth;

import items.ListItem;

/**
 * A list row whose click ClickHandler (kind 0) hands to the row's listener with the row's item.
 */
public final class ItemViewHolder {

    /** Told which item was picked. */
    public interface Listener {
        void onItemSelected(ListItem item);
    }

    public final Listener listener;

    public ItemViewHolder(Listener listener) {
        this.listener = listener;
    }
}
