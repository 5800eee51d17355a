/*
 * Lists search agents in Compose and handles two actions that the content calls back into:
 * deleting an agent and opening its matching rides. Deletion runs in the view model's scope, so it
 * outlives a configuration change of the activity. The list is refreshed only when the deletion
 * mutation reports success.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.list

import app.base.GeneratedActivityBase
import ridesharing.searchagents.SearchAgentsContent
import ridesharing.searchagents.SearchAgentsViewModel
import ridesharing.searchagents.SearchAgent
import app.ui.event.RideSharingProductList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.favorites.LocationMutationLambda
import app.favorites.RideSharingRepository2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.ui.screens.ActivityContent
import dagger.hilt.android.AndroidEntryPoint
import ui.state.DeferredViewModelInitialization
import style.ScreenStyle

@AndroidEntryPoint
class SearchAgentsActivity : GeneratedActivityBase(34) {
    /**
     * Queues this view model's deferred initialization through deferredInitializations.
     */
    val viewModel by viewModels<SearchAgentsViewModel>().also { viewModelLazy ->
        deferredInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ActivityContent(this, content = {
                SearchAgentsContent(activity = this)
            })
        }
    }

    override fun statusBarTheme(): ScreenStyle = ScreenStyle.FACELIFT

    /** Deletes the agent on the server, then shows the list without it. */
    fun deleteAgent(agent: SearchAgent) {
        viewModel.viewModelScope.launch {
            // The provider must be a RideSharingRepository2, or the cast throws ClassCastException
            // inside the coroutine. Invoking the lambda returns a Boolean, and false leaves the
            // shown list as it is.
            if (LocationMutationLambda(viewModel.rideSharingProvider as RideSharingRepository2, agent.identifier)()) viewModel.refresh()
        }
    }

    /** The agent's label opens the rides that match it. */
    fun onSearchAgentLabelTapped(agent: SearchAgent) = navigator.navigate(RideSharingProductList(null, agent))
}
