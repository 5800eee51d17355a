/*
 * Pairs the optional list of search agents with the currently selected one.
 */
package app.ridesharing.search

import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

data class SearchAgentsData(
        val agents: List<RideSharingSearchAgent>?,
        val selectedAgent: RideSharingSearchAgent?
)
