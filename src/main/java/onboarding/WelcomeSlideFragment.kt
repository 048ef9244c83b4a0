/*
 * Shows the welcome slide, inflating only its fixed layout resource.
 */
package onboarding

import androidx.fragment.app.Fragment

class WelcomeSlideFragment : Fragment(R.layout.slide_welcome)
