/*
 * Loads all third-party projects on the IO dispatcher through the view model's license provider.
 * It wraps each project with its list position as a string id and emits the list once.
 */
package app.auth.keys

import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.licenses.AllLicensesLoader

suspend fun FlowCollector<List<ThirdPartyProjectUiWrapper>>.loadProjects(viewModel: LicensesViewModel) {
    val projects =
        withContext(
            Dispatchers.IO,
            AllLicensesLoader(viewModel.licenseProvider, true)
        )
    // Ids are positions: the third project gets "2". The detail route matches its "project_id"
    // argument against these.
    val wrappers: List<ThirdPartyProjectUiWrapper> =
        projects.mapIndexed { index: Int, project: ThirdPartyProject ->
            ThirdPartyProjectUiWrapper(
                id = "$index",
                thirdPartyProject = project
            )
        }
    emit(wrappers)
}
