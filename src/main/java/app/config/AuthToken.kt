/*
 * Models the two token states: LoggedIn reads its token from the user account, Anonymous holds its
 * own, and neither state ever equals the other.
 */
package app.config

sealed class AuthToken {
    abstract val token: String?

    class LoggedIn(val user: UserAccount) : AuthToken() {
        // A getter rather than a stored value, so each access re-reads user.token.
        override val token: String
            get() = user.token

        override fun equals(other: Any?): Boolean {
            return this === other || (other is LoggedIn && user == other.user)
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "LoggedIn(user=" + user + ")"
        }
    }

    class Anonymous(override val token: String) : AuthToken() {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is Anonymous && token == other.token)
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "Anonymous(token=" + token + ")"
        }
    }
}
