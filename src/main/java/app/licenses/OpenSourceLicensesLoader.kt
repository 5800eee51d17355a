/*
 * Reads two bundled JSON assets, the main licence list and a custom list, decodes each as a list
 * of ThirdPartyProject, and returns the main entries followed by the custom ones.
 */
package app.licenses

import app.assets.readAsset
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class OpenSourceLicensesLoader(
    private val owner: LicenseOwner
) {

    suspend fun load(): List<ThirdPartyProject> {
        val context = owner.context
        // Keys in the assets that ThirdPartyProject does not declare are skipped, so the decode
        // does not fail on them.
        val json = Json {
            ignoreUnknownKeys = true
        }

        return try {
            val openSourceLicenses =
                json.decodeFromString(
                    ListSerializer(ThirdPartyProject.serializer()),
                    context.readAsset(
                        "open_source_licenses.json"
                    )
                )

            val customLicenses =
                json.decodeFromString(
                    ListSerializer(ThirdPartyProject.serializer()),
                    context.readAsset(
                        "open_source_licenses_custom.json"
                    )
                )

            openSourceLicenses + customLicenses
        } catch (exception: Exception) {
            // Any exception from reading or decoding either asset yields an empty list, so a bad
            // custom file also drops the main entries that were already decoded.
            emptyList()
        }
    }
}
