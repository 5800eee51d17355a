package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.quavatra.android.fluidhub.R

/**
 * The main screen's bottom bar: one item per visible destination ([bottomBarState], from
 * MainViewModel.bottomBarState). An item is selected while its route is in the current back stack
 * entry's hierarchy; a click switches to it the way every tab switch does (as NavigationRoute kind 0:
 * back to the start destination with its state saved, single top, state restored).
 */
@Composable
fun MainBottomBar(navController: NavHostController, bottomBarState: State<List<IconColors>>) {
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination
    BottomNavigation(backgroundColor = colorResource(R.color.colorcolorBgr)) {
        for (item in bottomBarState.value) {
            val selected = currentDestination?.hierarchy?.any { it.route == item.route } == true
            BottomNavigationItem(
                selected = selected,
                onClick = {
                    navController.navigate(item.route) {
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { BottomNavIcon(selected, item) },
                label = { BottomNavLabel(item, selected) },
            )
        }
    }
}

/** The item's icon: the selected drawable in the primary colour when selected, else the plain one in the text colour. */
@Composable
fun BottomNavIcon(selected: Boolean, item: BottomNavItem) {
    Image(
        painter = painterResource(if (selected) item.darkIcon else item.lightIcon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(colorResource(if (selected) R.color.colorcolorPrimary else R.color.colorcolorText)),
    )
}

/** The item's label, coloured like [BottomNavIcon]. */
@Composable
fun BottomNavLabel(item: BottomNavItem, selected: Boolean) {
    Text(
        text = item.label,
        color = colorResource(if (selected) R.color.colorcolorPrimary else R.color.colorcolorText),
    )
}
