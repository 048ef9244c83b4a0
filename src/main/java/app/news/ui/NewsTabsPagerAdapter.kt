/*
 * Supplies one page per tab to a ViewPager2 and picks the page fragment from the tab's type.
 * News-like types get a grid fragment for the tab path. Web-view types get a fullscreen web view
 * that loads that path. The advertisements type gets a web advertisements fragment, whose query
 * data comes from matching the path against the known advertisement types. Pages belong to the
 * host fragment's child fragment manager and lifecycle.
 */
package app.news.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.TopMenuItem as NewsTab
import app.config.MenuItemType as Classification
import java.io.Serializable
import nl.selsaren.pubble.core.enums.GridType
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment
import nl.selsaren.pubble.grid.ui.GridFragment
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment
import app.ads.adapter.QueryData
import app.config.WebAdvertisementType

/**
 * Page order follows the tabs list, so position n always builds the fragment for tabs[n].
 */
class NewsTabsPagerAdapter(fragment: Fragment, private val tabs: List<NewsTab>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val newsTab = tabs[position]
        return when (newsTab.type) {
            // Unknown is handled here too, so tabs of an unrecognised type show as a news grid.
            Classification.Channel, Classification.News, Classification.Agenda, Classification.MyNews, Classification.NewspaperOverview,
            Classification.PodcastOverview, Classification.GroupedSectionHead, Classification.Unknown -> {
                // Every grid tab gets GridType.News, whatever its own type; only the path differs
                // between them.
                val type = GridType.News
                val arguments = Bundle()
                // The grid type is stored as Parcelable or Serializable, whichever the enum supports
                if (Parcelable::class.java.isAssignableFrom(GridType::class.java)) {
                    arguments.putParcelable("gridType", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GridType::class.java)) {
                    arguments.putSerializable("gridType", type as Serializable)
                }
                arguments.putString("path", newsTab.path)
                arguments.putString("title", null)
                arguments.putBoolean("shouldTrackScreen", false)
                GridFragment().apply { this.arguments = arguments }
            }
            Classification.FullScreenWebView, Classification.WebView, Classification.Livestream -> {
                FullscreenWebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("targetUrl", newsTab.path)
                        putString("title", null)
                        putBoolean("showToolbar", false)
                        putBoolean("isTab", false)
                        putBoolean("shouldTrackScreen", false)
                    }
                }
            }
            Classification.Advertisements -> {
                WebAdvertisementsFragment().apply {
                    arguments = Bundle().apply {
                        // A blank path becomes null, so it matches only an advertisement type
                        // whose code or alias is null. If several types match, the first in
                        // declaration order wins. If none match, the query data carries a null
                        // type.
                        val id = newsTab.path.ifBlank { null }
                        putSerializable("queryData", QueryData(WebAdvertisementType.entries.firstOrNull { it.code == id || it.alias == id }, true))
                    }
                }
            }
        }
    }
}
