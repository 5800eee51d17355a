/*
 * Renders the join-communities screen from a CommunitiesState. It shows a top bar with back, a
 * progress bar for any state other than Loaded, a notice with a refresh button when nothing
 * loaded, and a tappable list of the state's communities. The caller owns all state and actions.
 * The screen only reads state.communities, keeps the CommunityConnection entries and reports taps
 * through the callbacks. CommunityIcon decodes each icon once per byte array and draws nothing
 * when there is none or it fails to decode.
 */
package app.communities.join

import androidx.compose.runtime.remember
import app.util.decodeBitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.CommunityConnection

/**
 * The communities the user can join ([CommunitiesState.communities]): progress before the first load and during a
 * refresh, a notice when the load gave none (with "refresh", [onRefreshClick]); a tap on a community hands its id to
 * [onCommunityClick]; [refreshMetalsUi] leaves the screen.
 */
@Composable
internal fun showCommunitiesTab(
    state: CommunitiesState,
    refreshMetalsUi: () -> Unit,
    onCommunityClick: (String) -> Unit,
    onRefreshClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.community_join_text)) },
                navigationIcon = { TextButton(onClick = refreshMetalsUi) { Text(stringResource(R.string.back)) } },
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Any state other than Loaded, such as pre-loading or a user refresh, shows the bar,
            // while the list below still renders whatever communities that state carries.
            if (state !is Loaded) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            // A null list becomes empty and entries that are not CommunityConnection are dropped,
            // so a list holding none of them counts as empty here.
            val communities = state.communities.orEmpty().filterIsInstance<CommunityConnection>()
            if (state is Loaded && communities.isEmpty()) {
                // A Loaded state whose list is null shows the load-error text; a non-null list
                // with no connections shows the join hint instead.
                Text(
                    stringResource(if (state.communities == null) R.string.community_load_error else R.string.community_join_hint),
                    modifier = Modifier.padding(16.dp),
                )
                TextButton(onClick = onRefreshClick, modifier = Modifier.padding(horizontal = 8.dp)) {
                    Text(stringResource(R.string.button_refresh))
                }
            }
            LazyColumn {
                // Each row is clickable across its full width, and the tap passes only the
                // community's id to the caller.
                items(communities) { community ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onCommunityClick(community.id) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CommunityIcon(community.icon)
                        Column(modifier = Modifier.padding(start = 16.dp)) {
                            Text(community.name, style = MaterialTheme.typography.subtitle1)
                            Text(community.invitation.message, style = MaterialTheme.typography.body2)
                        }
                    }
                    Divider()
                }
            }
        }
    }
}

/** A community's icon (its image bytes) at list size; nothing without an icon. */
@Composable
internal fun CommunityIcon(icon: ByteArray?) {
    // The key is the array instance, so decoding runs again only when a different array is passed;
    // a null result returns before any Image, so the row then shows only its texts.
    val bitmap = remember(icon) { icon.decodeBitmap() } ?: return
    Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
}
