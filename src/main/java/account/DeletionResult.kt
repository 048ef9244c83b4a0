package account

/**
 * The outcome of an account deletion that went through; the server sends nothing more.
 */
object DeletionResult
