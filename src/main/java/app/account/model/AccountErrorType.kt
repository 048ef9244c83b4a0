package app.account.model

/**
 * The kinds of account errors the account screen tells apart in its error dialog.
 */
enum class AccountErrorType {
    GeneralError,
    PaymentError,
}
