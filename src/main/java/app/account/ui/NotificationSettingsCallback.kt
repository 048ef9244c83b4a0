/*
 * Reacts to an alert dialog state by opening a dialog through ClickableTeaserHolder. Its action
 * launches the OS notification settings through an OpenNotificationSettingsAction bound to the
 * fragment.
 */
package app.account.ui

import app.dialog.ClickableTeaserHolder
import uistate.AlertDialogState
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.account.ui.AccountFragment

/** Shows the notification settings dialog when the received state asks for it. */
class NotificationSettingsCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialogState<*>) -> Any? {

    override fun invoke(state: AlertDialogState<*>): Any? {
        val fragment = receiver as AccountFragment
        // A state with show false does nothing. Nothing here resets show, so repeated true states
        // open the dialog again.
        if (state.show) {
            // Four string resources are passed in a fixed order. requireActivity throws if the
            // fragment is detached when the state arrives.
            ClickableTeaserHolder.showDialog(
                fragment.requireActivity(),
                fragment.getString(2132017667),
                fragment.getString(2132017666),
                fragment.getString(2132017664),
                fragment.getString(2132017665),
                OpenNotificationSettingsAction(
                    0,
                    fragment,
                    AccountFragment::class.java,
                    "launchNotificationSettingsOSLevel",
                    "launchNotificationSettingsOSLevel()V",
                    0,
                    0
                ),
                ViewModelSupplier(0, fragment),
                FragmentBindingSupplier(0, fragment)
            )
        }
        return Unit
    }
}
