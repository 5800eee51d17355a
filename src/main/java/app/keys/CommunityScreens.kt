/*
 * Compose pieces for a ride-sharing community detail sheet, and a screen that builds them from an
 * AuthRequest view state. communityScreen lays the state out top to bottom: a title, optional
 * loading and action surfaces, an OverlayHeader whose geometry is fed back through remembered
 * state, optional chips, and then a section chosen by the runtime type of detailState. Small
 * helpers such as divider, statusChip and infoRow keep spacing and indents consistent across the
 * driver and passenger branches. User actions leave the screen only through its callback
 * parameters. sampleCommunities supplies three fixed example communities.
 */
package app.keys

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.Gender
import com.quavatra.biz.api.msc.model.RideSharingRequest
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import components.OverlayHeader
import components.ProfileImage
import components.RoutePointList
import imaging.toImageBitmap
import requests.RideSharingRequestCard
import ridesharing.AuthRequest
import app.ridesharing2.DriverDetailState
import app.ridesharing2.DuplicateState
import app.ridesharing2.EditAction
import app.ridesharing2.PassengerDetailState
import ridesharing.RideSharingDetailState
import theme.isDarkThemeAllowed
import typography.emphasized

/**
 * Draws a short 22 by 4 dp rounded bar, centred, with 12 dp below it. It uses the same colour
 * resource as the divider line.
 */
@Composable
fun separator() {
    Column(
        Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .size(22.dp, 4.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(2131035110)),
        )
    }
}

/**
 * Full-width primary-coloured surface with the spinner inset by 12 dp. communityScreen shows it
 * only while viewState.isLoading is true.
 */
@Composable
fun loadingIndicator() {
    Surface(
        Modifier.fillMaxWidth(),
        RoundedCornerShape(12.dp),
        MaterialTheme.colors.primary,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(12.dp),
        )
    }
}

/**
 * Each option is shown through toString, and FlowRow wraps them onto new lines when the width runs
 * out. The 36 dp start padding matches the indent that the passenger branch gives its status chip.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun chipRow(options: List<Any>) {
    FlowRow(
        Modifier.padding(start = 36.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        options.forEach { option -> Text(option.toString()) }
    }
}

@Composable
fun profileCard(
    name: String?,
    profileImage: ByteArray?,
    genderType: Gender?,
    location: String?,
) {
    // One modifier is shared by all three image branches, so the avatar is a 36 dp circle
    // whichever source is used.
    val imageModifier = Modifier.size(36.dp).clip(CircleShape)
    Column {
        // ProfileImage returns Unit, which is non-null, so a successful let ends the elvis chain.
        // Only a null name, then a null profileImage, falls through to the next option.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Remote image first, then the embedded bytes, then a placeholder picked by gender.
            name?.let { url: String ->
                ProfileImage(modifier = imageModifier, url = url, contentScale = ContentScale.Crop)
            }
                ?: profileImage?.let { image: ByteArray ->
                    ProfileImage(
                        modifier = imageModifier,
                        bitmap = image.toImageBitmap(),
                        contentScale = ContentScale.Crop,
                    )
                }
                ?: ProfileImage(
                    modifier = imageModifier,
                    drawableRes = when (genderType) {
                        // A null genderType and Gender.OTHER both take the else resource.
                        Gender.MALE -> 2131165684
                        Gender.FEMALE -> 2131165682
                        else -> 2131165683
                    },
                    contentScale = ContentScale.Crop,
                )
            // weight(1f) gives this column the width left after the 36 dp avatar and the 8 dp gap.
            Column(Modifier.weight(1f)) {
                if (location != null) {
                    Text(
                        location,
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body1,
                    )
                }
                if (genderType != null) {
                    // This when has no else branch, so it must name every Gender constant. It is
                    // reached only after the null check above.
                    val genderText = when (genderType) {
                        Gender.FEMALE -> stringResource(2131887011)
                        Gender.MALE -> stringResource(2131887012)
                        Gender.OTHER -> stringResource(2131887013)
                    }
                    Text(
                        genderText,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
    }
}

/**
 * marginStart is a Float converted to dp. The fill and border colours both switch on
 * darkThemeAllowed, which by default is read from isDarkThemeAllowed when the chip is composed.
 * The shape has a 2 dp top-start corner, 12 dp top-end and bottom-end corners, and a square
 * bottom-start corner.
 */
@Composable
fun statusChip(
    value: String,
    marginStart: Float,
    darkThemeAllowed: Boolean = isDarkThemeAllowed(),
) {
    Surface(
        Modifier.padding(start = marginStart.dp, end = 12.dp).fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 2.dp, topEnd = 12.dp, bottomEnd = 12.dp),
        color = colorResource(
            if (darkThemeAllowed) {
                2131034196
            } else {
                2131034197
            },
        ),
        border = BorderStroke(
            1.dp,
            colorResource(
                if (darkThemeAllowed) {
                    2131034199
                } else {
                    2131034200
                },
            ),
        ),
    ) {
        Text(value)
    }
}

@Composable
fun title(value: String) {
    Text(value, style = MaterialTheme.typography.h6)
}

/**
 * A fixed semibold label, an 8 dp gap, then the message. The row is indented by marginStart and
 * sits 12 dp below the content above it.
 */
@Composable
fun infoRow(
    marginStart: Float,
    message: String,
) {
    Row(
        Modifier.padding(start = marginStart.dp, top = 12.dp),
    ) {
        Text(
            stringResource(2131888298),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.width(8.dp))
        Text(message, fontWeight = FontWeight.Normal, style = MaterialTheme.typography.body1)
    }
}

/**
 * action runs when the padded inner Box is clicked. The surrounding surface only supplies the
 * full-width primary background.
 */
@Composable
fun actionButton(action: () -> Unit) {
    Surface(
        Modifier.fillMaxWidth(),
        RoundedCornerShape(12.dp),
        MaterialTheme.colors.primary,
    ) {
        Box(Modifier.clickable(onClick = action).padding(12.dp))
    }
}

/**
 * Each option becomes a clickable Text, and the runtime type of the clicked option decides which
 * callback fires.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun actionList(
    options: Set<Any>,
    onClick: () -> Unit,
    onAdd: () -> Unit,
    onRemove: () -> Unit,
) {
    FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        options.forEach { option ->
            Text(option.toString(), Modifier.clickable {
                // For example, with options {a DuplicateState, an EditAction, "x"}, tapping the
                // first calls onAdd, the second calls onRemove, and "x" calls onClick.
                when (option) {
                    is DuplicateState -> onAdd()
                    is EditAction -> onRemove()
                    else -> onClick()
                }
            })
        }
    }
}

/**
 * Adds 18 dp of space, a 1 dp full-width line, then 18 dp more, for 37 dp of height in total.
 */
@Composable
fun divider() {
    Spacer(Modifier.height(18.dp))
    Spacer(
        Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(colorResource(2131035110)),
    )
    Spacer(Modifier.height(18.dp))
}

@Composable
fun communityScreen(
    viewState: AuthRequest,
    onInvitedFriendDeleted: (state: RideSharingDetailState) -> Unit,
    onDuplicateClicked: () -> Unit,
    onPassengerLeave: (id: String) -> Unit,
    onDriverJoin: (id: String) -> Unit,
    onAcceptTap: (card: RideSharingRequest, driver: Boolean) -> Unit,
    onDeclineTap: (card: RideSharingRequest, driver: Boolean) -> Unit,
    onEditClicked: (state: RideSharingDetailState) -> Unit,
    onCloseTap: () -> Unit,
) {
    // verticalScroll comes last in the chain, so the horizontal and navigation-bar padding stay
    // fixed while the content scrolls inside them.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
    ) {
        separator()
        title(viewState.title)
        Spacer(modifier = Modifier.height(18.dp))

        // The loading indicator and the action button are checked separately, so both can appear
        // together.
        if (viewState.isLoading) {
            loadingIndicator()
            Spacer(Modifier.height(18.dp))
        }

        if (viewState.showActionButton) {
            actionButton(onCloseTap)
            Spacer(Modifier.height(18.dp))
        }

        // These values start at zero, so the first composition passes zeros to OverlayHeader. Once
        // layout reports real sizes, the state writes cause a recomposition with the measured
        // values.
        var headerHeight by remember { mutableIntStateOf(0) }
        var overlayOffset by remember { mutableStateOf(Offset(0f, 0f)) }
        var overlayWidth by remember { mutableIntStateOf(0) }

        // The header reports its height; the overlay reports its position and width.
        OverlayHeader(
            colorResource(2131034353),
            header = {
                Box(Modifier.fillMaxWidth().onSizeChanged { headerHeight = it.height })
            },
            overlay = {
                Box(
                    Modifier.onGloballyPositioned {
                        // positionInParent is relative to the overlay's direct parent layout, not
                        // to the screen.
                        overlayOffset = it.positionInParent()
                        overlayWidth = it.size.width
                    },
                )
            },
            headerHeight = headerHeight,
            overlayOffset = overlayOffset,
            overlayWidth = overlayWidth,
        )

        val chips = viewState.chips
        if (chips.isNotEmpty()) {
            Spacer(Modifier.height(18.dp))
            chipRow(chips)
        }

        // The properties are copied into local vals so the null checks and type checks below can
        // smart-cast them.
        val detailState = viewState.detailState
        val status = viewState.status
        val detailInfo = viewState.detailInfo
        val routePoints = viewState.routePoints
        // Only DriverDetailState and PassengerDetailState add a detail section. Every other case
        // falls to the empty branches.
        when (detailState) {
            is DriverDetailState -> {
                divider()
                profileCard(
                    name = detailState.name,
                    profileImage = detailState.profileImage,
                    genderType = detailState.gender,
                    location = detailState.location,
                )
                Spacer(Modifier.height(8.dp))

                // 44 dp equals the 36 dp avatar plus the 8 dp row spacing, so the status and info
                // lines line up under the profile text column.
                if (status != null) {
                    statusChip(status, 44f)
                }
                if (detailInfo != null) {
                    infoRow(44f, detailInfo)
                }
                if (routePoints.isNotEmpty()) {
                    divider()
                    RoutePointList(routePoints, false)
                }
                divider()
            }

            is PassengerDetailState -> {
                // The passenger branch has no profile card, so it uses the shallower 36 dp indent.
                // It adds a 12 dp spacer only when a status is shown.
                if (status != null) {
                    Spacer(Modifier.height(12.dp))
                    statusChip(status, 36f)
                }
                if (detailInfo != null) {
                    infoRow(36f, detailInfo)
                }
                divider()

                // The whole requests block, including its trailing divider, appears only when
                // showRequests is true.
                if (detailState.showRequests) {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(2131888394), style = MaterialTheme.typography.h6)

                        val requests = detailState.requests
                        val otherRequests = detailState.otherRequests
                        // When both request lists are empty, an elevated primary surface with 12
                        // dp padding is shown in their place.
                        if (requests.isEmpty() && otherRequests.isEmpty()) {
                            Surface(
                                Modifier.fillMaxWidth(),
                                RoundedCornerShape(12.dp),
                                MaterialTheme.colors.primary,
                                elevation = 2.dp,
                            ) {
                                Box(Modifier.padding(12.dp))
                            }
                        }

                        // Each card's pending flag is a membership test on the request's
                        // identifier. For example, if pendingRequestIds is {"7"}, only the card
                        // for request "7" gets true.
                        val pendingRequestIds = detailState.pendingRequestIds
                        // The leave lambda captures this request's identifier, so every card
                        // reports its own id to onPassengerLeave.
                        requests.forEach { request: RideSharingRequest ->
                            RideSharingRequestCard(
                                request,
                                onDriverJoin,
                                pendingRequestIds.contains(request.identifier),
                                { onPassengerLeave(request.identifier) },
                                onDeclineTap,
                                onAcceptTap,
                            )
                        }

                        // The secondary heading and cards appear only when otherRequests is
                        // non-empty. They use the same pending set and the same callbacks as the
                        // primary list.
                        if (otherRequests.isNotEmpty()) {
                            Text(
                                stringResource(2131888391),
                                Modifier.padding(vertical = 4.dp),
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                                style = MaterialTheme.typography.body1.emphasized(),
                            )
                            otherRequests.forEach { request: RideSharingRequest ->
                                RideSharingRequestCard(
                                    request,
                                    onDriverJoin,
                                    pendingRequestIds.contains(request.identifier),
                                    { onPassengerLeave(request.identifier) },
                                    onDeclineTap,
                                    onAcceptTap,
                                )
                            }
                        }
                    }
                    divider()
                }

                if (routePoints.isNotEmpty()) {
                    RoutePointList(routePoints, false)
                    divider()
                }

                // Wiring for the action chips: a DuplicateState chip calls onDuplicateClicked, an
                // EditAction chip calls onEditClicked with this state, and any other chip calls
                // onInvitedFriendDeleted with this state.
                actionList(
                    options = detailState.actions,
                    onClick = { onInvitedFriendDeleted(detailState) },
                    onAdd = onDuplicateClicked,
                    onRemove = { onEditClicked(detailState) },
                )
                Spacer(Modifier.height(12.dp))
            }

            // A null detailState, or any other subtype, adds nothing here. The chips and the
            // bottom spacer are still shown.
            null -> {}

            else -> {}
        }

        // 62 dp of trailing space keeps the last items clear of the bottom of the scroll area.
        Spacer(Modifier.height(62.dp))
    }
}

/**
 * Builds three communities with ids "1" to "3" and names "Community 1" to "Community 3". Each has
 * its own 220 by 220 RGB_565 bitmap, created when this top-level value is first initialised.
 */
val sampleCommunities =
    (1..3).map { number: Int ->
        RideSharingCommunity(
            number.toString(),
            Bitmap.createBitmap(220, 220, Bitmap.Config.RGB_565),
            when (number) {
                // Only community 1 is public. Communities 2 and 3 take the else branch and are
                // private.
                1 -> PrivacyLevel.PUBLIC
                else -> PrivacyLevel.PRIVATE
            },
            "Community $number",
        )
    }
