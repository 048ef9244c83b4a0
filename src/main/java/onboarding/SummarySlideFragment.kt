/*
 * Shows the preference summary slide, inflating only its fixed layout resource.
 */
package onboarding

import androidx.fragment.app.Fragment

class SummarySlideFragment : Fragment(R.layout.slide_preference_summary)
