package app.repository

import android.view.accessibility.AccessibilityManager

/**
 * Tells the e-paper reader whether an accessibility service (such as a screen reader) is on, so
 * that it can show explicit navigation buttons.
 */
class AccessibilityProvider(private val accessibilityManager: AccessibilityManager) {
    val isEnabled: Boolean
        get() = accessibilityManager.isEnabled
}
