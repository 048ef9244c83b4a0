package app.actions

interface UserInfoCommands {
    sealed class UserInfoCommand {
        /**
         * Email is a plain String; nothing here checks its format or emptiness.
         */
        data class UserInfo(val email: String) : UserInfoCommand()
    }
}
