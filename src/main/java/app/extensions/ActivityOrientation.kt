package app.extensions

import android.app.Activity

/**
 * Locks the activity to portrait on phones, as [OrientationLocker.lockOrientation] does.
 */
fun Activity.lockOrientation() = OrientationLocker.lockOrientation(this)
