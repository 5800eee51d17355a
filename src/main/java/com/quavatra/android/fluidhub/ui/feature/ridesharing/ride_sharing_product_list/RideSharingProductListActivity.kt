/*
 * Shows a Compose product list for ride sharing search. It is fed by a product identifier, a
 * parcelled RideSharingSearchAgent and a latest-matches flag, all read from the intent. A launcher
 * registered in onCreate starts other activities for a result. On RESULT_OK it calls
 * onBackPressed, so this screen closes after the child reports success. All three values and the
 * launcher are handed to ProductListScreen.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.ridesharing.search.ProductListScreen
import app.ui.screens.ActivityContent
import app.base.GeneratedActivityBase as BaseActivity
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import dagger.hilt.android.AndroidEntryPoint
import app.ridesharing.search.RideSharingSearchViewModel
import ui.state.DeferredViewModelInitialization
import style.ScreenStyle

@AndroidEntryPoint
class RideSharingProductListActivity : BaseActivity(6) {

    /** The lazy is queued in deferredInitializations with a callback that does nothing. */
    val viewModel by viewModels<RideSharingSearchViewModel>().also { viewModelLazy ->
        deferredInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val productIdentifier = intent.extras?.getString(EXTRA_PRODUCT_IDENTIFIER)
        val searchAgent = intent.extras?.getParcelable<RideSharingSearchAgent>(
            EXTRA_SEARCH_AGENT
        )
        // showLatestMatches is null only when there is no extras bundle, and false when the bundle
        // lacks the key.
        val showLatestMatches = intent.extras?.getBoolean(
            EXTRA_SHOW_LATEST_MATCHES
        )

        // Result launchers have to be registered before the activity reaches STARTED, which is why
        // this happens in onCreate and not inside the composable. Any result other than RESULT_OK,
        // including a cancel, keeps this screen open.
        val eluateResult = registerForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onBackPressed()
            }
        }

        setContent {
            ActivityContent(this, content = {
                ProductListScreen(
                    productId = productIdentifier,
                    activity = this,
                    hasAgent = showLatestMatches,
                    searchAgent = searchAgent,
                    launcher = eluateResult
                )
            })
        }
    }

    override fun statusBarTheme(): ScreenStyle = ScreenStyle.FACELIFT

    companion object {
        private const val EXTRA_PRODUCT_IDENTIFIER = "extra_product_identifier"
        private const val EXTRA_SHOW_LATEST_MATCHES = "extra_show_latest_matches"
        private const val EXTRA_SEARCH_AGENT = "extra_search_agent"
    }
}
