/*
 * Runs either a settings launch or a dismissal on the bound receiver, chosen by classId.
 */
package app.account.ui

import android.content.Intent
import android.os.Build
import app.common.Dismisser
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.account.ui.AccountFragment

/**
 * Shared function reference: [classId] 0 opens the system notification settings of the app,
 * any other value dismisses the bound [Dismisser].
 */
class OpenNotificationSettingsAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        val target = receiver
        when (classId) {
            0 -> {
                val fragment = target as AccountFragment
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // API 26 and newer read the package from the android.provider.extra.APP_PACKAGE
                // key. Older versions expect the app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    // Each call to requireActivity throws IllegalStateException if the fragment is
                    // no longer attached.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireActivity().packageName)
                } else {
                    intent.putExtra("app_package", fragment.requireActivity().packageName)
                    intent.putExtra("app_uid", fragment.requireActivity().applicationInfo.uid)
                }
                // The intent is passed to the fragment's settingsLauncher instead of being started
                // directly.
                fragment.settingsLauncher.launch(intent)
            }
            else -> (target as Dismisser).dismiss()
        }
        return Unit
    }
}
