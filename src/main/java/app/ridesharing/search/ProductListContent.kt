/*
 * Wires the product list's side effects to its navigation host. A status bar update reruns on
 * every change of the back stack entry. A search agent is applied once, and the nav graph is built
 * from the given start destination.
 */
package app.ridesharing.search

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

@Composable
fun ProductListContent(
    navController: NavHostController,
    startDestination: String,
    backStackEntry: State<NavBackStackEntry?>,
    activity: RideSharingProductListActivity,
    view: View,
    isDarkTheme: Boolean,
    productId: String?,
    hasAgent: Boolean?,
    searchAgent: RideSharingSearchAgent?,
    viewState: State<SearchState>,
    launcher: ActivityResultLauncher<*>,
)
{
    // The effect is keyed on the current entry, so it restarts after each navigation, with the new
    // entry's value.
    LaunchedEffect(backStackEntry.value) { StatusBarUpdate(activity, view, isDarkTheme, backStackEntry.value) }
    // This is called directly in composition rather than inside an effect.
    FetchAgentsCoroutine(activity, navController)
    // Because the key is Unit, this runs once per entry into composition and does not rerun when
    // productId, hasAgent or searchAgent change.
    LaunchedEffect(Unit) { ApplySearchAgent(productId, hasAgent, activity, searchAgent) }
    NavHost(navController, startDestination) { productListGraph(activity, viewState, navController, launcher, productId) }
}
