package consentsync

/**
 * Hands every change of the user's consent to the consent handlers.
 */
interface ConsentHandlers
