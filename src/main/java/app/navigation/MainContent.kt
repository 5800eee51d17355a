/*
 * Lays out the placeholder screen over the Scaffold's padded area, giving it the configured
 * business URL and four callbacks: two tied to the activity, one popping the navigation back
 * stack, and one doing nothing.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.availability3.ShowPlaceholder
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.ui.main.MainActivity

@Composable
public fun MainContent(paddingValues: PaddingValues, navController: NavHostController, activity: MainActivity) {
    // ViewModelCallback kind 0 calls popBackStack on the controller.
    ShowPlaceholder(
        modifier = d0.c_2.l(Modifier.padding(paddingValues)).fillMaxSize(),
        bizURL = FlavorConfig.get().webservice.bizURL,
        first = ActivityCallback(activity, 1),
        second = ActivityCallback(activity, 2),
        third = ViewModelCallback(0, navController),
        fourth = EmptyUnitCallback
    )
}
