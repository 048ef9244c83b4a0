/*
 * Shows the onboarding info slide, inflating only its fixed layout resource.
 */
package onboarding

import androidx.fragment.app.Fragment

class InfoSlideFragment : Fragment(R.layout.slide_onboarding_info)
