/*
 * Four grid kinds, kept by @Keep through shrinking and renaming.
 */
package nl.selsaren.pubble.core.enums

import androidx.annotation.Keep

@Keep
enum class GridType {
    News,

    Channel,

    PageByPathTab,

    Agenda
}
