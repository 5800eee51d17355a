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
    searchAgent: RideSharingSearchAgent,
    viewState: State<BookingViewModel>,
    launcher: ActivityResultLauncher<*>,
)
{
    // Keyed on the back stack entry, so the view handling runs again after every navigation.
    LaunchedEffect(backStackEntry.value) {ProductListSurfaceHelper.handleView(activity, view, isDarkTheme, backStackEntry)}
    // Keyed on Unit, so these loads run once when the content enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {ProductListLocationHelper.load(activity, navController)}
    LaunchedEffect(Unit) {ProductListSearchHelper.load(activity, productId, hasAgent, searchAgent)}
    // The graph reads the same viewState that is shared with the screen.
    NavHost(navController, startDestination) { productListGraph(activity, viewState, navController, launcher, productId) }
}
