package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.booking.viewmodel.HomeScreen
import app.compose.util.TransitUi
import app.favorites.map.MapScreenContent
import app.ui.layout.insetsPadding
import app.theme.AppTheme
import com.quavatra.android.fluidhub.ui.main.MainActivity

/**
 * The main screen's destinations (the source form of the NavGraphRouteBuilder / MainScreenContent
 * lambdas): Home (kind 0, in TransitUi.Theme), the Nearby map (kind 1) and the content screens of
 * News, Profile and Services (kinds 2, 3; their screens: MainTabScreens.kt), each inside [paddingValues] (the bottom bar's space).
 * Shown once the post-authentication tasks ran ([uiState] true) and a destination is selected
 * ([contentState]); the first selected destination is the start, a later selection
 * (MainViewModel.onScreenSelected) switches to it as a tab click does.
 */
@Composable
fun MainNavHost(
    paddingValues: PaddingValues,
    uiState: State<Boolean?>,
    navController: NavHostController,
    contentState: State<IconColors?>,
    activity: MainActivity,
) {
    val selected = contentState.value ?: return
    if (uiState.value != true) return
    // The main content is about to show: the splash screen (MainActivity.initSplashScreen) goes.
    LaunchedEffect(Unit) { activity.onReady() }
    LaunchedEffect(selected) {
        if (navController.currentDestination?.route != selected.route) {
            navController.navigate(selected.route) {
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
    NavHost(navController, startDestination = selected.route, modifier = Modifier.fillMaxSize()) {
        composable(HomeDestination.HOME.route) {
            TransitUi.Theme(false) { HomeContent(paddingValues, activity) }
        }
        composable(NearbyDestination.NEARBY.route) {
            AppTheme(false) {
                MapScreenContent(Modifier.padding(paddingValues).fillMaxSize(), activity.navigator::navigate)
            }
        }
        composable(NewsDestination.NEWS.route) {
            AppTheme(false) { NewsTabScreen(Modifier.padding(paddingValues).insetsPadding().fillMaxSize(), activity.navigator::navigate, MainActivityEventHandler(activity, 2)) }
        }
        composable(ServicesDestination.SERVICES.route) {
            AppTheme(false) { ServicesTabScreen(Modifier.padding(paddingValues).insetsPadding().fillMaxSize()) }
        }
        composable(ProfileDestination.PROFILE.route) {
            AppTheme(false) { ProfileTabScreen(Modifier.padding(paddingValues).insetsPadding().fillMaxSize(), activity.navigator::navigate) }
        }
    }
}

/**
 * The Home destination: the home screen, refreshed when the activity's tab events ask for it
 * (CollectFlowCoroutine sets the refresh flag, the screen clears it when done); the "where to"
 * widget opens a route search (MainActivityEventHandler kind 0).
 */
@Composable
private fun HomeContent(paddingValues: PaddingValues, activity: MainActivity) {
    val refreshing: MutableState<Any?> = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { CollectFlowCoroutine(activity, refreshing).invoke(this) }
    val onRefreshComplete = remember { StateUpdateAction(0, refreshing) }
    HomeScreen(
        Modifier.padding(paddingValues).insetsPadding().fillMaxSize(),
        refreshing.value as Boolean,
        activity.navigator::navigate,
        { onRefreshComplete() },
        MainActivityEventHandler(activity, 0),
    )
}
