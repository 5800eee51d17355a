/*
 * Hosts the licenses navigation inside a Material Surface. The NavHost starts at the "licenses"
 * route, and its destinations come from a LicensesNavGraph built from the shared project list
 * state, the activity and the same controller.
 */
package app.auth.keys

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity
import projects.LicensesNavGraph

class LicensesScreenContent(
    private val state: State<List<ThirdPartyProjectUiWrapper>>,
    private val navController: NavHostController,
    private val activity: LicensesActivity
) {

    @Composable
    fun Content() {
        Surface {
            // The controller given here is also passed to the graph, so its routes navigate within
            // this host.
            NavHost(
                navController = navController,
                startDestination = "licenses",
                builder = LicensesNavGraph(5, state, activity, navController)
            )
        }
    }
}
