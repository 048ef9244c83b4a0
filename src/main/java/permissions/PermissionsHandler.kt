package permissions

/**
 * Handles the app's runtime permission requests; the account view model only holds it.
 */
interface PermissionsHandler
