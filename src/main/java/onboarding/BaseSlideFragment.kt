package onboarding

import base.BaseFragment

/**
 * The onboarding slide that asks for a selection: it shows slide_publication_selector and takes
 * its view models from the app's factories.
 */
abstract class BaseSlideFragment : BaseFragment(R.layout.slide_publication_selector)
