/*
 * Small collection helpers: a union that keeps insertion order and accepts a null receiver, and a
 * filter that keeps only real image pager adapters.
 */
package util.collections

import lists.ItemList
import ui.pager.ImagePagerAdapter

fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver unchanged, even when the receiver is null.
    if (collection.isEmpty()) {
        return this
    }
    if (this == null) {
        return collection
    }
    // A LinkedHashSet receiver is changed in place and returned. Any other collection is copied
    // into a new set, which keeps first-seen order and drops duplicates.
    if (this is LinkedHashSet<*>) {
        (this as LinkedHashSet<T>).addAll(collection)
        return this
    }
    val set = LinkedHashSet(this)
    set.addAll(collection)
    return set
}

fun ArrayList<ImagePagerAdapter?>.filterDefined(): ItemList<ImagePagerAdapter> {
    val result = ItemList<ImagePagerAdapter>()
    for (o in this) {
        // EMPTY is compared by identity, so only that exact instance is skipped.
        if (o != null && o !== ImagePagerAdapter.EMPTY) {
            result.add(o)
        }
    }
    return result
}
