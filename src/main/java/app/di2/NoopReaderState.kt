/*
 * A single stateless ReaderState object that adds no members of its own.
 */
package app.di2

import api.ReaderState

internal object NoopReaderState : ReaderState {
}
