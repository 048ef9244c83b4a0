/*
 * Supplies one ImageGalleryItemFragment per CardImage to a ViewPager2. The fragments are owned by
 * the host fragment's child fragment manager and lifecycle.
 */
package app.ui.binding

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.CardImage

internal class ImageGalleryPagerAdapter(fragment: Fragment, val data: List<CardImage>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        val item = data[position]
        return ImageGalleryItemFragment().apply {
            // Each page carries its image URL, caption, credit and index as arguments, so it can
            // be recreated from the bundle alone.
            arguments = bundleOf(
                "imageUrl" to item.url,
                "caption" to item.caption,
                "credit" to item.credit,
                "index" to item.index
            )
        }
    }
}
