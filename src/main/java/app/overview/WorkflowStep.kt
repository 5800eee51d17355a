package app.overview

/**
 * The step of the product flow a product row is shown in (list, location, route, details, confirmation): the row
 * views (app.ui.item WorkflowProductView / WorkflowProductLayout) show the contact row, call button and price badge
 * by it. DriverView takes it from its layout attribute by ordinal.
 */
enum class WorkflowStep {
    DETAILS,
    CONFIRM,
    ROUTE,
    LIST,
    LOCATION,
}
