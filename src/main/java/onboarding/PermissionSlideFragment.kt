package onboarding

import androidx.fragment.app.Fragment

/**
 * Layout-only slide that introduces the notification permission; all content comes from
 * slide_permission.
 */
class PermissionSlideFragment : Fragment(R.layout.slide_permission)
