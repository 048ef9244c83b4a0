package app.config

/**
 * A value the JS bridge hands on by number: the response cache keeps it under that number, and
 * the screen it opens looks it up again by the number (see lookup.Resolver).
 */
interface Resolvable
