package lambdas

import app.util2.ConsumableValue

/**
 * A value that observers take at most once (navigation, errors, one-off results); the same class
 * as [ConsumableValue].
 */
typealias Event<T> = ConsumableValue<T>
