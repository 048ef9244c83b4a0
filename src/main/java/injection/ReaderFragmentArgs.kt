/*
 * Carries the reader screen's issue id through navigation. fromBundle rebuilds the arguments from
 * a bundle and accepts only a present, non-null issueId.
 */
package injection

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the newspaper reader screen: the issue to open.
 */
data class ReaderFragmentArgs(val issueId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReaderFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ReaderFragmentArgs::class.java.classLoader
            // A missing key and a null value are separate failures, each with its own message.
            if (!bundle.containsKey("issueId")) {
                throw IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue")
            }
            val issueId = bundle.getString("issueId")
                ?: throw IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.")
            return ReaderFragmentArgs(issueId)
        }
    }
}
