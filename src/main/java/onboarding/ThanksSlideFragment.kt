/*
 * Shows the selection thanks slide, inflating only its fixed layout resource.
 */
package onboarding

import androidx.fragment.app.Fragment

class ThanksSlideFragment : Fragment(R.layout.slide_selection_thanks)
