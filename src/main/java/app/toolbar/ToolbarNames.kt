package app.toolbar

// The booking detail's app-bar actions under the names BookingDetailActivity imports: the search app bar's action
// model (a type picking icon and description, and what a click runs).
typealias ToolbarAction = actions.ProviderAction
typealias ActionType = actions.ProviderActionType
