package app.mynews.teaser

import nl.selsaren.pubble.feature.mynews.R

/**
 * The generated base of this My News tab: the fragment's component, on the tab's list layout.
 */
abstract class BaseFragment : base.BaseFragment(R.layout.fragment_my_news_content)
