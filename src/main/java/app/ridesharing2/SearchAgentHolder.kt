package app.ridesharing2

import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

/** A search agent as a row of the search agents' list holds it. */
class SearchAgentHolder(val agent: RideSharingSearchAgent)
