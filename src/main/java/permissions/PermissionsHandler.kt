package permissions

/**
 * Tells whether a runtime permission still has to be asked for before the feature can be used.
 */
interface PermissionsHandler {
    fun needsPermission(): Boolean
}
