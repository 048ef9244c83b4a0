package consentsync

/**
 * Hands every change of the user's consent to the consent handlers; refresh hands them the
 * current consent again.
 */
interface ConsentHandlers {
    fun refresh()
}
