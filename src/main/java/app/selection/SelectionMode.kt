package app.selection

/** How a preset list is shown: plainly ([DEFAULT]) or with items to pick ([SELECTION]). */
enum class SelectionMode {
    DEFAULT,
    SELECTION,
}
