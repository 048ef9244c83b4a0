/*
 * Implements Application.ActivityLifecycleCallbacks with six empty, final methods, leaving
 * onActivityResumed as the single callback a subclass must write.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base lifecycle callbacks that ignore every event except onActivityResumed.
 */
abstract class NoOpActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Because these are final, a subclass cannot react to any of these six events.
     */
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    final override fun onActivityStarted(activity: Activity) = Unit
    final override fun onActivityPaused(activity: Activity) = Unit
    final override fun onActivityStopped(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    final override fun onActivityDestroyed(activity: Activity) = Unit

}
