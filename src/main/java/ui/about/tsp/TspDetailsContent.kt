/*
 * Renders a Tsp's details screen: it maps the tsp's fields into a ProviderUiData once, collects
 * the bearer token from the activity's view model, and hands both to ProviderScaffold with back
 * and link handlers.
 */
package ui.about.tsp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.ui.feature.account.about.tsp.CalroRenActivity
import com.quavatra.biz.api.msc.model.Tsp
import components.ProviderScaffold
import helpers.AppHelpers
import app.util.decodeBitmap
import app.mode.ProviderUiData
import app.mode.ServiceMode

@Composable
fun TspDetailsContent(activity: CalroRenActivity, tsp: Tsp) {

    // remember has no key, so details come from the first tsp only and are not rebuilt for a later
    // one. A logo reference ref gives imageUrl bizURL/files/ref; without one it is null.
    val details = remember {
        val baseUrl =
            FlavorConfig.get().webservice.bizURL

        ProviderUiData(
            type = ServiceMode.TSP,
            imageUrl =
                tsp.logoFileReference?.let { fileReference ->
                    "$baseUrl/files/$fileReference"
                },
            imageBitmap = tsp.icon.decodeBitmap(),
            title = tsp.title,
            header = AppHelpers.resources.getString(R.string.onboarding_select_tsp_title_1, tsp.title),
            description = tsp.description,
            supportHotline = tsp.supportHotline,
            supportEmail = tsp.supportEmail,
            websiteUrl = tsp.websiteUrl,
            supportUrl = tsp.supportUrl,
            termsOfServiceUrl = tsp.termsOfServiceUrl,
            privacyPolicyUrl = tsp.privacyPolicyUrl,
        )
    }

    // Null until the view model's fetch completes, so the scaffold first composes with null and
    // recomposes when the token arrives.
    val bearerToken by activity.viewModel.state.collectAsState()

    ProviderScaffold(
        bearerToken = bearerToken,
        details = details,
        onBackClick = activity::onBackPressed,
        onLinkClick = { link -> activity.openLink(link) },
    )
}
