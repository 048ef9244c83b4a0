/*
 * Rows of a list: a header and a footer with constant default ids, and items that carry selection
 * state and a render mode.
 */
package app.model2

import nl.selsaren.newspaperreader.model.RenderMode

sealed class ListItem(open val id: String) {
    data class Header(override val id: String = "01HQJZ0A5XG2JGEDRFVK08G2X1") : ListItem(id)
    data class Footer(override val id: String = "01HQK0XSPXD9K948Z7RXDQD4W1") : ListItem(id)
    data class Item(override val id: String, val isSelected: Boolean, val renderMode: RenderMode) : ListItem(id)
}
