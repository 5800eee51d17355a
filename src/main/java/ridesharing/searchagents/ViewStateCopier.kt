/*
 * Function values that copy a state with only its agents or notification preference replaced, so a
 * loaded state keeps its expanded agents.
 */
package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate

internal val loadedAgentsCopier: (LoadedViewState, List<SearchAgent>?) -> LoadedViewState = { it, l ->
    it.copy(agents = l)
}

internal val loadedNotificationCopier: (LoadedViewState, NotificationPreferenceUpdate?) -> LoadedViewState = { it, n ->
    it.copy(notification = n)
}

internal val refreshNotificationCopier: (RefreshingViewState, NotificationPreferenceUpdate?) -> RefreshingViewState = { it, n ->
    it.copy(notification = n)
}
