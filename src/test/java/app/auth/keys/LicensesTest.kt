/*
 * Compares what LicensesViewModel lists, loaded through LicensesProvider, with the project names
 * in the two bundled licence asset files. The test pumps the main looper until the list is no
 * longer empty or ten seconds pass, then checks the listed names and ids.
 */
package app.auth.keys

import android.app.Application
import android.os.Looper
import app.auth.providers.DatabaseModule
import licenses.LicensesProvider
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The legal screen's open-source licences, read from the bundled assets (view model 58, DI case 80). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensesTest {
    /**
     * The configuration schema is provided from the application as it is first read, before the
     * view model is built; its result is not kept.
     */
    private val application = RuntimeEnvironment.getApplication().also { DatabaseModule.provideConfigurationSchema(it) }

    private fun assetProjects(name: String): List<String> {
        val array = JSONArray(application.assets.open(name).bufferedReader().use { it.readText() })
        // Collects each entry's project field in file order; reading fails if an entry lacks that
        // field.
        return List(array.length()) { array.getJSONObject(it).getString("project") }
    }

    @Test
    fun bundledLicencesAreListedByProjectName() {
        val viewModel = LicensesViewModel(LicensesProvider(application))
        val deadline = System.currentTimeMillis() + 10_000
        // The loop waits for a non-empty list, so with no licences it runs for the full ten
        // seconds.
        while (viewModel.uiState.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val listed = viewModel.uiState.value
        val bundled = assetProjects("open_source_licenses.json") + assetProjects("open_source_licenses_custom.json")
        // The list holds the projects of both files, sorted by name; a project in both files would
        // be expected twice.
        assertEquals(bundled.sorted(), listed.map { it.thirdPartyProject.project })
        // Ids are list positions written as strings, so the first entry is "0", the second "1".
        assertEquals(listed.indices.map { "$it" }, listed.map { it.id })
    }
}
