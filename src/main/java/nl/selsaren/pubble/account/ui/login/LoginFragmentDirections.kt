/*
 * Builds navigation actions from the login screen. With a private constructor, only the
 * companion's two functions create them. Each returns an ActionOnlyNavDirections that targets a
 * destination id and carries no arguments.
 */
package nl.selsaren.pubble.account.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.selsaren.pubble.account.R

class LoginFragmentDirections private constructor() {

    companion object {
        /**
         * Opens the register screen.
         */
        fun actionLoginToRegister(): NavDirections = ActionOnlyNavDirections(R.id.registerFragment)

        /**
         * Opens the forgot-password screen.
         */
        fun actionLoginToForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.forgotPasswordFragment)
    }
}
