/*
 * Pushes an observed value into a view, with classId choosing which kind of value and receiver are
 * expected. The bound receiver is cast to the view's owner or the view itself. The value is cast
 * to match.
 */
package app.account.ui

import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.account.ui.AccountFragment

/**
 * Shared function reference: [classId] 0 updates the fragment's switch,
 * any other value sets the text of the bound [TextView].
 */
class AccountUiBinder(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val target = receiver
        // Each branch casts both the value and the receiver, so a mismatch, such as classId 0 with
        // a TextView receiver, throws ClassCastException.
        when (classId) {
            0 -> {
                val isEnabled = value as Boolean
                val fragment = target as AccountFragment
                val toggleSwitch: SwitchMaterial = fragment.binding.toggleSwitch
                toggleSwitch.isChecked = isEnabled
                // The label follows the checked state: true selects the first resource and false
                // the second, so switch and text always change together.
                toggleSwitch.text = if (isEnabled) fragment.getString(2132017722) else fragment.getString(2132017721)
            }
            else -> {
                val version = value as CharSequence
                (target as TextView).text = version
            }
        }
        return Unit
    }
}
