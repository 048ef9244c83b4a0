package modes

/**
 * What the signed-out account screen offers, as the app's accountLoggedOutScreenType names it:
 * sign-in only, or sign-in and registration.
 */
enum class AuthenticationMode(val value: String) {
    LoginOnly("LoginOnly"),
    LoginOrRegister("LoginOrRegister");

    companion object {
        /**
         * The mode named [value]; any other name offers registration as well.
         */
        fun from(value: String?): AuthenticationMode = entries.firstOrNull { it.value == value } ?: LoginOrRegister
    }
}
