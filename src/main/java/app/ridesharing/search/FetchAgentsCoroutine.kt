/*
 * Collects the view model's filter event flow in a coroutine tied to the composition and navigates
 * the NavController to each emitted route; the constant key starts collection once per composition
 * entry.
 */
package app.ridesharing.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity

@Composable
internal fun FetchAgentsCoroutine(activity: RideSharingProductListActivity, navController: NavController) {
    LaunchedEffect(true) {
        activity
                .viewModel
                .filterEventFlow.collect { route -> navController.navigate(route) }
    }
}
