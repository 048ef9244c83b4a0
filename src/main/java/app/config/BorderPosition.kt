package app.config

/**
 * Where a section header draws its divider; [id] is the name the page configuration uses.
 */
enum class BorderPosition(val id: String) {
    Top("Top"),
    Bottom("Bottom");

    companion object {
        val all: List<BorderPosition> = entries
    }
}
