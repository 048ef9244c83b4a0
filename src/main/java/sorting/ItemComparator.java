/*
 * Declares a check that compares an old and a new ItemModel, a nested check for ContentModel
 * pairs, and a shared default instance.
 */
package sorting;

import substitution.ContentModel;
import substitution.ItemModel;

public interface ItemComparator {
    /**
     * Interface fields are static and final, so this is set once, from createDefault, when the
     * interface initializes.
     */
    DefaultComparator instance = createDefault();

    static DefaultComparator createDefault() {
        return ItemComparators.Default.INSTANCE;
    }

    boolean isSameItem(ItemModel oldItem, ItemModel newItem);

    interface ContentComparator {
        boolean isSameContent(ContentModel oldItem, ContentModel newItem);
    }
}
