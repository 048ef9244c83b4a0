package app.notification

/**
 * Marks an object that holds the image request of a notification.
 */
interface ImageTeaserHolder
