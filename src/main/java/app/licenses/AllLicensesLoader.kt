package app.licenses

import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllLicensesLoader(
    private val owner: LicenseOwner,
    private val sorted: Boolean
) : suspend (CoroutineScope) -> List<ThirdPartyProject> {

    /** Runs as the block of withContext: loads the licence list. */
    override suspend fun invoke(scope: CoroutineScope): List<ThirdPartyProject> = load()

    suspend fun load(): List<ThirdPartyProject> {
        val openSourceLicensesLoader =
            OpenSourceLicensesLoader(owner)

        // Asset reading is moved to the IO dispatcher here, because the loader itself does not
        // switch threads.
        val openSourceLicenses =
            withContext(Dispatchers.IO) {
                openSourceLicensesLoader.load()
            }

        val additionalThirdPartyProjects =
            FlavorConfig.get().thirdPartyProjects

        val all =
            ArrayList<ThirdPartyProject>().apply {
                addAll(openSourceLicenses)

                // The flavor list may be null, which adds nothing.
                if (additionalThirdPartyProjects != null) {
                    addAll(additionalThirdPartyProjects)
                }
            }

        // Sorting is by project name only when requested. The sort is stable, so equal names keep
        // their load order.
        if (sorted && all.size > 1) {
            all.sortWith(compareBy(ThirdPartyProject::project))
        }

        return all
    }
}
