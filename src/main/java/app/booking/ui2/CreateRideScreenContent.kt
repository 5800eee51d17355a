/*
 * Hosts the whole create-ride flow by remembering one NavHostController and observing the view
 * model's state flow with lifecycle awareness. It also starts a one-off initialisation effect with
 * the launch arguments. The navigation graph is built by NavGraphBuilderLambda, which is handed
 * that state so every destination reads the same value.
 */
package app.booking.ui2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.geo.RouteSearchEndpoint
import app.navgraph.NavGraphBuilderLambda
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import java.util.ArrayList

/**
 * Root content of [CreateRideActivity]: starts loading the initial state and hosts the create-ride navigation.
 */
class CreateRideScreenContent(
    val activity: CreateRideActivity,
    val startLocation: RouteSearchEndpoint?,
    val endLocation: RouteSearchEndpoint?,
    val title: String?,
    val selectedDates: ArrayList<String>,
    val resultLauncher: ActivityResultLauncher<Intent>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val navController = rememberNavController()
        val state = activity.viewModel.stateFlowHolder.collectAsStateWithLifecycle()
        // Keyed on Unit, the effect runs once when this content enters composition and is not
        // restarted by recomposition, even if the constructor arguments change.
        LaunchedEffect(
            Unit,
            CreateRideInitEffect(activity, startLocation, endLocation, title, selectedDates),
        )
        // The start route must match a destination the builder registers, or NavHost fails when
        // the graph is set.
        NavHost(
            navController = navController,
            startDestination = "add_details",
            modifier = Modifier.fillMaxSize(),
            builder = NavGraphBuilderLambda(activity, state, navController, resultLauncher, 13),
        )
    }
}
