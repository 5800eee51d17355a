package app.ui.buttons

/** The two location fields of the ride search filter, whose search radius can be expanded or cleared. */
enum class FilterFieldType {
    ORIGIN,
    DESTINATION,
}
