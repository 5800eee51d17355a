/*
 * Runs a location search screen backed by a LocationSearchViewModel that the base class
 * initializes lazily. Launch extras seed the query and the pending request type. A coroutine in
 * the view model's own scope then calls updateLoading. The Compose content receives the activity
 * itself, and each restart calls updateAutocompleteJob.
 */
package com.quavatra.android.fluidhub.ui.feature.location.autocomplete

import app.base.GeneratedActivityBase
import app.geo.Endpoint
import app.ui8.AutoCompleteContent
import app.ui8.LocationSearchViewModel
import app.theme5.ButtonStyle
import ui.state.DeferredViewModelInitialization

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutoCompleteSearchActivity : GeneratedActivityBase(19) {

    companion object {
        const val SEARCH_MODE_NONE = 0
    }

    // The view model is registered with the base class for its deferred initialization
    private val viewModelLazy = viewModels<LocationSearchViewModel>().also { lazy ->
        pendingObservers.add(DeferredViewModelInitialization(lazy) { })
    }

    val viewModel: LocationSearchViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // An absent extra leaves the query untouched, while a present one, even an empty string,
        // goes to onQueryChanged.
        intent.getStringExtra("extras_address_initial_search_term")?.let {
            viewModel.onQueryChanged(it)
        }

        (intent.getSerializableExtra("extras_search_type") as? Endpoint)?.let {
            // Only an Endpoint value is assigned; a missing extra or one of another type leaves
            // pendingRequest as it was.
            viewModel.pendingRequest = it
        }

        // Favorites are shown by default when the caller omits this extra.
        val showFavorites: Boolean = intent.getBooleanExtra("extras_show_favorites", true)

        with(viewModel) {
            viewModelScope.launch {
                updateLoading(showFavorites)
            }
        }
        setContent {
            AutoCompleteContent(activity = this)
        }
    }

    override fun onRestart() {
        super.onRestart()

        viewModel.updateAutocompleteJob()
    }

    override fun statusBarTheme(): ButtonStyle =
        ButtonStyle.FACELIFT
}
