package onboarding

import androidx.fragment.app.Fragment

/**
 * Slide showing the onboarding progress; its views (title, tab indicator, nested pager) come from
 * slide_progress and are bound by account.register.ViewBindingFactory.
 */
class ProgressSlideFragment : Fragment(R.layout.slide_progress) {
    companion object
}
