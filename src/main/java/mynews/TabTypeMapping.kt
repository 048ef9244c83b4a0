/*
 * Titles each My News tab from the tab type at its position in tabs.
 */
package mynews

import app.config.MyNewsTab
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles each My News tab after the tab at its position.
 */
class TabTypeMapping(private val tabs: List<MyNewsTab>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (tabs[position]) {
                MyNewsTab.SavedArticles -> R.string.my_news_tab_saved_articles
                MyNewsTab.ReadArticles -> R.string.my_news_tab_read_articles
            }
        )
    }
}
