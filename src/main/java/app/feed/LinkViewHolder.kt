/*
 * Binds the link row by underlining the label's whole current text and calling the given function
 * on click.
 */
package app.feed

import android.text.SpannableString
import android.text.style.UnderlineSpan
import bindings.FeedLinkBinding
import web2.LifecycleViewHolder

class LinkViewHolder(
    val binding: FeedLinkBinding
) : LifecycleViewHolder(binding.root) {

    fun bindTo(onRequestPaperRenderMode: () -> Unit) {

        val text = SpannableString(binding.label.text)
        // The span covers 0 to the full length, and each bind re-wraps whatever text the label
        // already holds.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.label.text = text

        binding.label.setOnClickListener { onRequestPaperRenderMode() }
    }

    companion object {

        const val VIEW_TYPE = 2
    }
}
