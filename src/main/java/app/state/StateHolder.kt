/*
 * Owns one StateStore, created with the holder and never replaced.
 */
package app.state

class StateHolder {
    val store: StateStore = StateStore()
}
