package app.location.action

/** The actions a location offers: start a route here, go there, or mark it as a favourite (app.location.ActionSwitchMap). */
enum class LocationAction {
    START_HERE,
    GO_THERE,
    FAVORITE,
}
