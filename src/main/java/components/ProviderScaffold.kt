/*
 * Shows a mobility provider's details as a scrolling page under a top bar with a back button,
 * filling each part from a ProviderUiData and leaving out any part whose value is null. The logo
 * comes from the first present of three sources, and each present link becomes a button that
 * passes its URL to the caller. The ScreenHelpers extension reuses the same page for the app's own
 * service, with no token, and turns each link into a UrlDestination event carrying the page title.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mode.ProviderUiData
import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import app.ui.support.ScreenHelpers
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.quavatra.android.fluidhub.R

/**
 * A mobility provider's "about" page ([details]): its logo (a server file loaded with [bearerToken] as the
 * Authorization header, a bitmap or a drawable), title, header and description, its support hotline and e-mail, and
 * its links (website, support, terms of service, privacy policy, legal notice), each handed to [onLinkClick].
 */
@Composable
fun ProviderScaffold(
    bearerToken: String?,
    details: ProviderUiData,
    onBackClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the Scaffold takes the caller's modifier; the inner column starts from a fresh
    // Modifier. A null title leaves the bar's title empty.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(details.title ?: "") },
                navigationIcon = { TextButton(onClick = onBackClick) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            // One 96 dp size shared by all three logo sources.
            val logo = Modifier.size(96.dp)
            val imageUrl = details.imageUrl
            val bitmap = details.imageBitmap
            val drawable = details.drawableResId
            // The first present source wins: with both imageUrl and drawableResId set, only the
            // remote image shows; with none set, the page has no logo and the rest is unchanged.
            when {
                // The token is added as the Authorization header only when non-null, and exactly
                // as given, with no scheme prefix added here.
                imageUrl != null -> AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl)
                        .apply { bearerToken?.let { addHeader("Authorization", it) } }.build(),
                    contentDescription = details.title,
                    modifier = logo
                )
                bitmap != null -> Image(bitmap.asImageBitmap(), contentDescription = details.title, modifier = logo)
                drawable != null -> Image(painterResource(drawable), contentDescription = details.title, modifier = logo)
            }
            Text(details.header, style = MaterialTheme.typography.h6, modifier = Modifier.padding(vertical = 8.dp))
            details.description?.let { Text(it, style = MaterialTheme.typography.body2) }
            // Lets the user select and copy the hotline and e-mail text.
            SelectionContainer {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    details.supportHotline?.let { Text(stringResource(R.string.contact_row_phone) + ": " + it) }
                    details.supportEmail?.let { Text(stringResource(R.string.email) + ": " + it) }
                }
            }
            // Label and URL pairs in a fixed order; a null URL drops its button, so a provider
            // with only websiteUrl and privacyPolicyUrl shows two buttons.
            listOf(
                R.string.contact_row_web to details.websiteUrl,
                R.string.account_chip_label_third to details.supportUrl,
                R.string.terms_of_service_title to details.termsOfServiceUrl,
                R.string.privacy_policy_link to details.privacyPolicyUrl,
                R.string.menu_imprint_title to details.legalNoticeUrl,
            ).forEach { (label, url) ->
                if (url != null) TextButton(onClick = { onLinkClick(url) }) { Text(stringResource(label)) }
            }
        }
    }
}

/**
 * The about page of the app's own mobility service ([uiState]): its links open in the app's web view through
 * [postNavigation] (the screen's view model).
 */
@Composable
fun ScreenHelpers.Companion.ProviderScaffold(
    modifier: Modifier?,
    uiState: ProviderUiData,
    onBackPressed: () -> Unit,
    postNavigation: (UiEvent) -> Unit,
) = ProviderScaffold(
    bearerToken = null,
    details = uiState,
    onBackClick = onBackPressed,
    onLinkClick = { url -> postNavigation(UrlDestination(uiState.title, url)) },
    modifier = modifier ?: Modifier,
)
