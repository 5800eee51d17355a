/*
 * Draws the community home screen in Compose from a single BookingUiState and passes user taps out
 * through callback parameters. CommunityScreen puts a scrolling Scaffold column inside a
 * pull-to-refresh Box and stacks the where-to, events, optional rides, feature chips, communities
 * and TSP sections in that column. The refresh flag comes only from whether the state is
 * UpcomingEventsLoading. The pull indicator and the pull gesture both read that same flag. The
 * feature grid cannot scroll and gets a fixed height from gridHeight, because a lazy grid inside a
 * vertically scrolling column needs a bounded height. The file also holds small header and notice
 * composables and sample connection lists.
 */
package app.booking.viewmodel

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionInvitation
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.PointsSummary
import kotlin.math.ceil

/**
 * Full-width h6 title. customTopPadding raises the top padding from 12 to 18 dp, and the padding
 * on the other sides stays 12, 12 and 4 dp.
 */
@Composable
fun HeaderText(text: String, customTopPadding: Boolean = false) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(12.dp, if (customTopPadding) 18.dp else 12.dp, 12.dp, 4.dp)),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h6
    )
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CommunityScreen(
    modifier: Modifier,
    viewState: BookingUiState,
    onRefresh: (Boolean) -> Unit,
    onAction: (ActionWrapper) -> Unit,
    onTspClicked: (TspItem) -> Unit,
    onEventClicked: (EventItem) -> Unit,
    onCreateRideClicked: () -> Unit,
    onMyRidesClicked: () -> Unit,
    onCommunityFeatureClicked: (CommunityFeature) -> Unit,
    onCommunityRequestClicked: (CommunityConnection) -> Unit,
    onCommunityClicked: ((CommunityConnection) -> Unit)?,
    onLockClicked: ((Boolean) -> Unit)?,
    onJoinCommunitiesClicked: (() -> Unit)?,
    onSearchAgentsClicked: () -> Unit,
    onFindRidesClicked: () -> Unit,
    onGalsaLiaClicked: ((GalsaLia) -> Unit)?,
    onShowAllEventsClicked: (() -> Unit)?,
    onWhereToClicked: () -> Unit
) {
    // Height reserved for the feature grid, recomputed when the feature list changes
    val featuresHeight = remember(viewState.communityFeatures) {
        // A null feature list gives 0 dp. For example, 4 features make ceil(4/3) = 2 rows, and 2 ×
        // 143 gives 286 dp.
        mutableStateOf(gridHeight(count = viewState.communityFeatures?.size).dp)
    }
    // Refreshing is true only while the state is UpcomingEventsLoading, so the spinner stops as
    // soon as the state becomes any other type.
    val isRefreshing = viewState is UpcomingEventsLoading
    // A pull gesture always asks for a refresh with the argument true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onRefresh(true) }
    )

    // The Box lets the indicator float over the Scaffold. pullRefresh on the Box picks up the
    // overscroll of the inner scrolling column.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        Scaffold(
            topBar = { Logo() },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                ) {
                    WhereToWidget(viewState, onWhereToClicked)
                    EventsSection(viewState, onEventClicked, onShowAllEventsClicked, onAction)
                    // The rides section is composed only when the state flag is set, and the
                    // sections after it move up when it is absent.
                    if (viewState.showRideSharingWidget) RidesSection(onCreateRideClicked, onMyRidesClicked, onSearchAgentsClicked, onFindRidesClicked)
                    // With enabled false, the notice header above the chips keeps the default 12
                    // dp top padding.
                    FeatureChips(
                        enabled = false,
                        state = viewState,
                        height = featuresHeight.value,
                        onClick = onCommunityFeatureClicked
                    )
                    CommunitiesSection(
                        viewState,
                        onCommunityClicked,
                        onCommunityRequestClicked,
                        onLockClicked,
                        onJoinCommunitiesClicked,
                        onGalsaLiaClicked
                    )
                    TspSection(viewState, onTspClicked)
                }
            }
        )
        // The indicator is declared after the Scaffold so it draws on top of the content, centred
        // at the top edge.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}


@Composable
fun DisabledNotice(disabled: Boolean) {
    // The flag only picks an 18 or 12 dp top padding for the header.
    HeaderText(stringResource(2131887030), disabled)
}


@Composable
fun CommunityList(communities: List<CommunityItem>, onClick: (ActionWrapper) -> Unit) {
    // Draws one full-width card per item, in list order, with 12 dp side padding. An empty list
    // draws nothing.
    for (community in communities) {
        CommunityItemCard(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            community,
            onClick
        )
    }
}


/**
 * Three connected sample communities with ids "1" to "3". Only the points feature is on, with 10,
 * 20 and 30 points, and each icon comes from a new 55×55 RGB_565 bitmap.
 */
val sampleCommunities = (1..3).map {
    CommunityConnection(
        id = "$it",
        name ="Community #$it",
        invitation = CommunityConnectionInvitation("Random message $it", ""),
        state = CommunityConnectionState.CONNECTED,
        icon = Bitmap.createBitmap(55 , 55, Bitmap.Config.RGB_565).bitmapToJpegBytes(),
        features = CommunityConnectionParentFeatures(
            sharedResources = false,
            coupons = false,
            newsAndInfo = false,
            points = true,
        ),
        points = PointsSummary(10 * it , "Points")
    )
}

/**
 * The three pending-request samples all share an empty id and carry no features or points.
 */
val sampleRequests = (1..3).map {
    CommunityConnection(
        name ="Community $it",
        id = "",
        invitation = CommunityConnectionInvitation("Random message $it", ""),
        state = CommunityConnectionState.REQUEST_PENDING,
        icon = Bitmap.createBitmap(50 , 50, Bitmap.Config.RGB_565).bitmapToJpegBytes()
    )
}


@Composable
fun EmptyState() {
    // Header shown when there is nothing to list, using the same title style and padding as the
    // other headers.
    HeaderText(stringResource(2131887026))
}


@Composable
fun Logo(isDarkTheme: Boolean = isSystemInDarkTheme()) {
    // The default follows the system dark theme and picks one of two drawables. FillWidth scales
    // the image to the full width and keeps its aspect ratio.
    Image(
        painter = painterResource(if (isDarkTheme) 2131166028 else 2131166029),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}


@Composable
fun FeatureChips(enabled: Boolean, state: BookingUiState, height: Dp, onClick: (CommunityFeature) -> Unit) {
    // When the feature list is null or empty, nothing is drawn, not even the notice above it.
    if (!state.communityFeatures.isNullOrEmpty()) {
        DisabledNotice(enabled)
        // The grid has 3 fixed columns with 8 dp gaps and user scrolling off. The caller's height
        // must fit every row, because the grid cannot scroll to any row that doesn't fit.
        state.communityFeatures?.let { features ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .height(height)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false
            ) {
                items(features) { feature ->
                    CommunityFeatureItem(feature = feature, onClick = onClick)
                }
            }
        }
    }
}


@Composable
fun CommunitiesHeader(customTopPadding: Boolean, showJoinButton: Boolean, onJoinClicked: () -> Unit) {
    // SpaceBetween puts the title on the left and the optional add button on the right. The
    // padding rule matches HeaderText.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(12.dp, if (customTopPadding) 18.dp else 12.dp, 12.dp, 4.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131887036),
            modifier = Modifier,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6
        )
        // A round outlined button with a 1 dp border in a resource colour calls onJoinClicked. Its
        // icon has no content description.
        if (showJoinButton) {
            OutlinedButton(
                onClick = onJoinClicked,
                shape = CircleShape,
                border = BorderStroke(1.dp, colorResource(2131034353))
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

@Composable
fun LoadErrorState() {
    // Header shown when loading fails, in the same style as EmptyState.
    HeaderText(stringResource(2131887039))
}


// Height of a grid with [colSize] items per row, each row [padding] tall plus 8 of spacing
fun gridHeight(count: Int?, colSize: Int = 3, padding: Int = 135): Float {
    // A null count returns 0. For example, 7 items make ceil(7/3) = 3 rows, and 3 × 143 gives 429.
    // A count of 0 gives 0 rows and 0.
    count?.let {
        val rows = ceil(it.toDouble() / colSize)
        return (rows * (padding + 8)).toFloat()
    }
    return 0f
}
