/*
 * Lets DiffUtil work out the edits that turn one list of consent options into another, first
 * matching items by id and then comparing their whole values.
 */
package app.consent.pubble

import androidx.recyclerview.widget.DiffUtil
import nl.selsaren.pubble.consent.model.PubbleConsentOption

/**
 * Compares the old and new lists of consent options
 */
internal class ConsentDiffCallback(
    private val oldItems: List<PubbleConsentOption>,
    private val newItems: List<PubbleConsentOption>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // A shared id means the same option, so a changed name or checked state is reported as a
        // change, not as a removal plus an insertion.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Uses the option's equals; an equal pair needs no rebinding.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
