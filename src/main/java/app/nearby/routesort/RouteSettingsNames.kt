package app.nearby.routesort

import app.model.menu.SettingItem
import app.msc.service.WalkSpeed

// The value types of RouteSettingsViewModel's fields under the names the view model gives them, read from what its
// users put in and take out (SyncRoutesLambda, RouteSettingsAction, FilterRouteNamesSuspend, the sheet's panel).

/** A walking-speed option of the sheet's drop-down: the list of choices and the chosen one (selectedRoute). */
typealias TspDropDownItem = WalkSpeed

/** The transport providers' rows of the sheet (routeDetail); the disabled ones are saved as the route blocklist. */
typealias TspDetailsCj = List<SettingItem>

/** The maximum number of changes chosen for a route (loadingState; 3 when none). */
typealias RouteSettingsLoading = Int

/** What the sheet reports when it is saved: the sort mode and the enabled providers' ids (eventFlow). */
typealias RouteSettingsEvent = SettingsResult
