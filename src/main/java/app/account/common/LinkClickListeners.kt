package app.account.common

import android.view.View

/**
 * A link of the account screen's logged-out invitation. The target is what the fragment holds for
 * it: a click listener, a function of the clicked view, or a plain action.
 */
open class LinkClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (val action = target) {
            is View.OnClickListener -> action.onClick(view)
            is Function1<*, *> -> (action as (View) -> Any?).invoke(view)
            is Function0<*> -> action.invoke()
        }
    }
}

/** The invitation's register-or-log-in link. */
class RegisterLinkClickListener(kind: Int, target: Any) : LinkClickListener(kind, target)

/** The invitation's subscribe link. */
class SubscribeLinkClickListener(kind: Int, target: Any) : LinkClickListener(kind, target)

/** The invitation's link to the profile (log in as an existing member). */
class ProfileLinkClickListener(kind: Int, target: Any) : LinkClickListener(kind, target)
