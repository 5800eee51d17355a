/*
 * Builds the product list screen. It creates a navigation controller, tracks the current back
 * stack entry, and collects the view model's state. The start route is chosen from productId.
 * Everything is passed to ProductListContent inside the themed wrapper.
 */
package app.ridesharing.search

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme as ThemedScreen
import app.theme2.AppTheme
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

@Composable
fun ProductListScreen(
    productId: String?,
    activity: RideSharingProductListActivity,
    hasAgent: Boolean?,
    searchAgent: RideSharingSearchAgent?,
    launcher: ActivityResultLauncher<*>,
)
{
    // The remembered controller keeps the same instance across recompositions.
    val navController = rememberNavController()
    val backStackEntry = navController.currentBackStackEntryAsState()
    val view = LocalView.current
    // The flag comes from app.theme2.AppTheme, while the wrapper below is app.theme.AppTheme
    // imported under the alias ThemedScreen.
    val isDarkTheme = AppTheme.isDarkThemeAllowed()
    // For productId "42" the route is "product_details?id=42". For a null productId it is
    // "product_list".
    val startDestination = productId?.let {"product_details?id=$it"} ?: "product_list"
    // The state is collected only while the lifecycle is at least STARTED.
    val viewState = activity.viewModel.state.collectAsStateWithLifecycle()
    ThemedScreen(false) {
        ProductListContent(
            navController,
            startDestination,
            backStackEntry,
            activity,
            view,
            isDarkTheme,
            productId,
            hasAgent,
            searchAgent,
            viewState,
            launcher,
        )
    }
}
