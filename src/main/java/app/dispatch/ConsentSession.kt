package app.dispatch

import ads2.AdRequestor
import app.optout.BackgroundExecutor
import app.optout.MainThreadHandler
import app.state2.ScreenState
import android.os.Handler
import com.google.android.gms.internal.ads.Ik
import java.util.concurrent.Executor

class ConsentSession(
    val adContext: Ik?,
    val consentManager: ScreenState,
    val consentListener: AdRequestor?,
    val appId: String?,
) {
    /**
     * Executor and handler come from shared singletons, not from the caller.
     */
    val executor: Executor = BackgroundExecutor.executor
    val resultHandler: Handler = MainThreadHandler.handler
}
