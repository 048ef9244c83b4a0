package app.account.model

/**
 * What the account screen's logged-out invitation offers, from the app's
 * accountLoggedOutScreenType: register or log in, log in or register, or subscribe.
 */
enum class AccountType(val value: String) {
    RegisterOrLogin("RegisterOrLogin"),
    LoginOrRegister("LoginOrRegister"),
    Subscribe("Subscribe");

    companion object {
        /** Any other value (the app's "LoginOnly") invites to log in first. */
        @JvmStatic
        fun fromValue(value: String?): AccountType = entries.firstOrNull { it.value == value } ?: LoginOrRegister
    }
}
