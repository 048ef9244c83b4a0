/*
 * Binds a section heading row by setting the label to the section title; VIEW_TYPE 0 identifies
 * the row in FeedAdapter.
 */
package app.feed

import bindings.FeedSectionBinding
import nl.selsaren.newspaperreader.ui.reader.Feed
import web2.LifecycleViewHolder

class SectionViewHolder(
    val binding: FeedSectionBinding
) : LifecycleViewHolder(binding.root) {

    fun bindTo(section: Feed.Section) {

        binding.label.text = section.title
    }

    companion object {

        const val VIEW_TYPE = 0
    }
}
