package app.podcast.permission

/**
 * Whether a runtime permission that the app needs has been denied.
 */
public interface PermissionStatus {
    public val isPermissionDenied: Boolean
}
