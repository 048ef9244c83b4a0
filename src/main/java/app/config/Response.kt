package app.config

/**
 * A JS bridge answer that a screen opens later, such as an image gallery or an image-link
 * dialog: it is kept in the response cache until then.
 */
interface Response : Resolvable
