package app.auth.keys

import actions.NavActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity
import app.availability3.AppHelpers
import app.state2.UiHelpers

class LicenseRouteContent(
    private val mode: Int,
    private val state: State<List<ThirdPartyProjectUiWrapper>>,
    private val navController: NavHostController,
    private val activity: LicensesActivity
) {

    // Mode 0 shows the project list, any other mode the project named by the "project_id" argument.
    @Composable
    fun Content(entry: NavBackStackEntry) {
        when (mode) {
            0 -> AppHelpers.LicensesList(
                state,
                NavActions(navController, 9),
                activity::onBackPressed
            )

            else -> {
                // Ids are list indexes as text, as LoadProjectsCoroutine assigns them. A missing
                // argument gives null, which matches no project.
                val projectId = entry.arguments?.getString("project_id")
                val projectWrapper =
                    state.value.firstOrNull {

                        it.id == projectId
                    }
                if (projectWrapper != null) {
                    UiHelpers.ProjectScaffold(
                        projectWrapper.thirdPartyProject,
                        navController::navigateUp
                    )
                } else if (state.value.isNotEmpty()) {
                    // While the list is still empty, loading has not finished, so nothing is
                    // shown until it does.
                    activity.finish()
                }
            }
        }
    }
}
