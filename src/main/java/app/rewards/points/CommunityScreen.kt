/*
 * Builds the Compose UI for a list of community connections and for a grid summarising one
 * community's features. CommunityList stacks a header, pending connections, one CommunityCard per
 * connected community and, for business users, an action row. Every click leaves through callbacks
 * supplied by the caller. FeatureSummary lays out PointsSummaryCard tiles in a fixed two-column,
 * non-scrolling grid. The grid's height comes from the number of enabled features and a width that
 * the tiles report back through onSizeChange, which is the only mutable state kept here. The
 * object also holds sample pending and connected communities built from blank bitmaps.
 */
package app.rewards.points
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.ComposeContentLambda
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionInvitation
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.PointsSummary
import com.google.firebase.components.i
import components.ActionIconRow
import components.AppImage
import grid.gridHeight
import images.BitmapUtils
import styles.asBoldStyle
import app.theme2.AppTheme
import app.about.msp.ViewModelCallback
import widgets.ComposeHelpers

/**
 * Groups the community composables and sample data, so callers reach them as members of
 * CommunityScreen.
 */
object CommunityScreen {

    /**
     * Composes every entry eagerly in a plain Column, which does not scroll by itself, so long
     * lists rely on the caller's container; null lists simply produce no rows.
     */
    @Composable
    fun CommunityList(
        communityList: List<CommunityConnection>?,
        onCommunityFeatureClicked : (CommunityConnection) -> Unit,
        viewModelCallback         : ViewModelCallback?,
        pendingCommunities        : List<CommunityConnection>?,
        onRequestClicked          : (CommunityConnection) -> Unit,
        onLockClicked             : (CommunityConnection) -> Unit,
        isBusiness                : Boolean,
        onJoinCommunitiesClicked  : () -> Unit,
        onGalsaLiaClicked    : (CommunityConnection) -> Unit,
    ) {
        Column{
            CommunityHeader()
            Spacer(modifier = Modifier.height(8.dp))
            // Pending connections come first and receive only onRequestClicked; the list is passed
            // through even when it is null or empty.
            ComposeHelpers.showCommunityConnections(
                communities = pendingCommunities,
                onRequestClicked = onRequestClicked,
            )
            // The extra 6 dp gap is added only when the pending list has entries, so an empty
            // pending section leaves no blank space.
            if (!pendingCommunities.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(6.dp))
            }
            // One CommunityCard per connected community, in list order; a null communityList
            // yields no cards.
            communityList?.forEach {
                CommunityCard(
                    community                 = it,
                    onCommunityFeatureClicked = onCommunityFeatureClicked,
                    viewModelCallback         = viewModelCallback,
                    onLockClicked             = onLockClicked,
                    onGalsaLiaClicked    = onGalsaLiaClicked,
                )
            }
            // The join-communities action row is shown only for business users, indented 12 dp to
            // line up with the cards' horizontal padding.
            if (isBusiness) {
                Spacer(modifier = Modifier.height(4.dp))
                ActionIconRow(
                    onJoinCommunitiesClicked = onJoinCommunitiesClicked,
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
            }
        }
    }

    /**
     * Full-width section title with 12 dp top and side padding and 4 dp below, matching the 12 dp
     * side inset used by the cards.
     */
    @Composable
    fun CommunityHeader() {
        Text(
            text     = i.K(R.string.lbl_your_communities),
            modifier = Modifier.fillMaxWidth()
                .padding(top = 12.dp, bottom = 4.dp)
                .padding(horizontal = 12.dp),
            color    = MaterialTheme.colorScheme.e(),
            style    = MaterialTheme.typography.f,
        )
    }

    /**
     * Passes i.c a full-width modifier padded 12 dp sideways and 6 dp vertically plus a 12 dp
     * rounded shape; the trailing block forwards the community and every callback unchanged to
     * ComposeContentLambda.
     */
    @Composable
    fun CommunityCard(
        community                 : CommunityConnection,
        onCommunityFeatureClicked : (CommunityConnection) -> Unit,
        viewModelCallback         : ViewModelCallback?,
        onLockClicked             : (CommunityConnection) -> Unit,
        onGalsaLiaClicked    : (CommunityConnection) -> Unit,
    ) {
        i.c(Modifier.fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp), RoundedCornerShape(12.dp))
        {
            ComposeContentLambda(
                community                 = community,
                onCommunityFeatureClicked = onCommunityFeatureClicked,
                onGalsaLiaClicked    = onGalsaLiaClicked,
                onLockClicked             = onLockClicked,
                viewModelCallback         = viewModelCallback,
            )
        }
    }

    /**
     * Renders one tappable tile: an optional icon and points text in a row, with an optional label
     * below. The caller's padding sits inside the click area, and onSizeChange receives the size
     * measured inside that padding, because onSizeChanged comes after padding in the modifier
     * chain.
     */
    @Composable
    fun PointsSummaryCard(
        padding                 : Dp,
        onSizeChange : (IntSize) -> Unit,
        pointsSummary   : PointsSummary? = null,
        @DrawableRes icon  : Int?,
        @StringRes labelRes         : Int?,
        showNumber                : Boolean = false,
        onClick                   : () -> Unit,
    ) {
        val isDark : Boolean = AppTheme.isDarkThemeAllowed()
        // Picks one of two colour resource ids for the label, remembered against isDark so the
        // choice is redone only when the theme flag changes.
        val labelColorRes : Int = remember(isDark) { if (isDark) 2131034351 else 2131034352 }
        // clip comes before background and clickable so both the fill and the press feedback stay
        // inside the 10 dp rounded corners.
        Column(
            modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(
                MaterialTheme.colorScheme.f().copy(alpha = 0.2f)
            ).clickable(
                onClick = onClick
            ).padding(padding)
                .onSizeChanged { it -> onSizeChange(it) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without an icon the row holds only the points text.
                if(icon != null) {
                    AppImage(
                        modifier = Modifier.size(18.dp),
                        drawableRes = icon,
                    )
                }
                // Only with showNumber is the balance and term shown, null fields falling back to
                // 0 and no term; for example balance 30 and term "Points" give "30 Points".
                val pointsValue : String =
                    if (showNumber) "${pointsSummary?.balance ?: 0} ${pointsSummary?.term ?: ""}" else ""

                Text(
                    text     = pointsValue,
                    color    = MaterialTheme.colorScheme.e(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style    = MaterialTheme.typography.i,
                )
            }
            // The label line is added only when a string resource is given, coloured by the themed
            // resource chosen above.
            if (labelRes != null) {
                Text(
                    text     = i.K(labelRes),
                    color    = colorResource(labelColorRes),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style    = MaterialTheme.typography.j.asBoldStyle(),
                )
            }
        }
    }

    /**
     * Shows a community's enabled features as tiles in a two-column grid; each tile passes
     * cashbackValue to its callback, except the access tile, which calls viewModelCallback if
     * present.
     */
    @Composable
    fun FeatureSummary(community         : CommunityConnectionParentFeatures,
                       cashbackValue     : String,
                       pointsSummary     : PointsSummary,
                       onFeatureClick    : (String) -> Unit,
                       viewModelCallback : ViewModelCallback?,
                       onPointsClick     : (String) -> Unit,
                       onGalsaLiaClicked : (String) -> Unit)
    {
        // The same 8 dp value serves as each tile's inner padding, the grid's content padding and
        // its vertical gap.
        val width: Dp = Dp(8f)
        // Holds the last width any tile reported; it starts at 0 and every tile's onSizeChange
        // overwrites it, so it keeps whichever report arrived most recently.
        var screenWidth : Dp by remember { mutableStateOf(Dp(0f)) }

        // Counts feature slots for the height: points and coupons share one slot, so the result
        // runs from 0 to 4. For sample community 2 (coupons, access, energy monitors) the count is
        // 3.
        val enabledFeatureCount =
            (if (community.points == true || community.coupons == true) 1 else 0) +
            (if (community.sharedResources == true) 1 else 0) +
            (if (community.access == true) 1 else 0) +
            (if (community.energyMonitors == true) 1 else 0)

        // The grid height follows the number of enabled features and the measured card width.
        val height : Dp by remember(enabledFeatureCount, screenWidth.value) {
            // On first composition gridHeight gets a width of 0; once a tile reports its size the
            // width key changes and the height is recomputed.
            mutableStateOf(
                Dp(
                    gridHeight(
                        numberOfChips = enabledFeatureCount,
                        columns = 2,
                        screenWidth = screenWidth.value.toInt(),
                        paddingRow = 8
                    )
                )
            )
        }

        // Scrolling is off, so the computed height is what keeps all tiles visible; the two
        // columns sit 16 dp apart.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            contentPadding = PaddingValues(width),
            verticalArrangement = Arrangement.spacedBy(width),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false,
        ) {
            // One card per enabled feature, in the order shared resources, points, access, energy
            // monitors.
            if (community.sharedResources == true) item {
                // Shared resources tile with icon and label but no number; a tap passes
                // cashbackValue to onFeatureClick.
                PointsSummaryCard(width, { screenWidth = Dp(it.width.toFloat()) }, null, R.drawable.grid_rewards,
                    R.string.shared_resources, onClick = { onFeatureClick(cashbackValue) })
            }
            // The points tile is added whatever the feature flags say, showing the balance text
            // with no icon or label.
            item {
                PointsSummaryCard(
                    padding            = width,
                    onSizeChange       = { it -> screenWidth = Dp(it.width.toFloat()) },
                    pointsSummary      = pointsSummary,
                    icon        = null,
                    labelRes           = null,
                    showNumber          = true,
                    onClick            = { onPointsClick(cashbackValue) },
                )
            }
            // Access tile, shown only when access is true; a tap calls viewModelCallback if one
            // was given.
            if (community.access == true) item {
                PointsSummaryCard(width, { screenWidth = Dp(it.width.toFloat()) }, null, R.drawable.my_access,
                    R.string.my_access, onClick = { viewModelCallback?.invoke() })
            }
            // Energy monitor tile, shown only when energyMonitors is true; a tap passes
            // cashbackValue to onGalsaLiaClicked.
            if (community.energyMonitors == true) item {
                PointsSummaryCard(width, { screenWidth = Dp(it.width.toFloat()) }, null, R.drawable.galsalia,
                    R.string.label_energy_monitor, onClick = { onGalsaLiaClicked(cashbackValue) })
            }
        }
    }

    /**
     * One row with a 21 dp bitmap cropped to fill its square and a single-line title that
     * ellipsizes when too long, inset 12 dp at the sides and top.
     */
    @Composable
    fun BitmapWithCaption(bitmap : Bitmap, title: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppImage(
                modifier     = Modifier.size(21.dp),
                bitmap       = bitmap,
                contentScale = ContentScale.Crop,
            )
            Text(
                text     = title,
                color    = MaterialTheme.colorScheme.e(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style    = MaterialTheme.typography.f,
            )
        }
    }

    const val INITIAL_INDEX : Int = 0

    // Sample communities: pending invitations and connected communities with features.
    val pendingCommunityConnections : List<CommunityConnection> = (1..3).map { i ->
        CommunityConnection(
            id         = "",
            name       = "Community $i",
            invitation = CommunityConnectionInvitation(
                encryptedMessage = "Random message ${i}",
                senderId         = "",
            ),
            state = CommunityConnectionState.REQUEST_PENDING,
            icon  = BitmapUtils.bitmapToJpegBytes(Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565)),
        )
    }

    /**
     * Connected samples vary by index: community 1 has points (balance 10) and energy monitors;
     * community 2 has coupons, access and energy monitors with balance 0; community 3 has points
     * (balance 30), shared resources and energy monitors.
     */
    val communityConnections : List<CommunityConnection> = (1..3).map { i ->
        CommunityConnection(
            id = i.toString(),
            name = "Community #$i",
            icon = BitmapUtils.bitmapToJpegBytes(Bitmap.createBitmap(55, 55, Bitmap.Config.RGB_565)),
            invitation = CommunityConnectionInvitation(
                encryptedMessage = "Random message ${i}",
                senderId = "",
            ),
            features = CommunityConnectionParentFeatures(
                points          = i != 2,
                coupons         = i == 2,
                energyMonitors  = true,
                access          = i % 2 == 0,
                sharedResources = i == 3,
                newsAndInfo     = false,
            ),
            points = PointsSummary(
                balance = if (i != 2) i * 10 else 0,
                term = "Points",
            ),
            state = CommunityConnectionState.CONNECTED,
        )
    }
}
