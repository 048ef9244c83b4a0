package app.domain

import app.config.Event

/**
 * What the event store holds under an id: a JS-bridge event.
 */
typealias PreferenceEntry = Event
