/*
 * Packs many small composable UI bodies into one two-argument function object: a numeric case
 * picks which body runs, and three untyped slots carry that body's inputs, each cast back to the
 * type the chosen body expects. invoke routes the call by case, and most cases hand its two
 * arguments to render as the composer and change flags, while case 19 instead reads the first
 * argument as a Boolean and pushes a value through a ValueEmitter. The slots are fixed at
 * construction and read again on every recomposition, so a slot holding the wrong type fails with
 * a ClassCastException when that case runs. The file-wide suppression lets it reference library
 * members that are normally not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.auth.unauthenticated

import actions.EntryAction
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialogBaselineLayout
import androidx.compose.material.DropdownMenuVerticalPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import banner.BannerContent
import banner.BannerModel
import banner.BannerSettings
import banner.bannerEnterTransition
import banner.bannerExitTransition
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.ProductTicketAuthorization
import components.ActionButton
import components.AppImage
import components.CommunityActionLabel
import components.LoadingIndicator
import components.RowActionIcon
import components.SelectionIndicator
import emitter.EnabledValue
import emitter.ValueEmitter
import emitter.ValueKind
import emitter.wrapValue
import feedback.FeedbackFormAction
import feedback.FeedbackFormScreen
import feedback.FeedbackFormState
import filters.FilterEntry
import filters.FilterEntryRow
import filters.FilterSelection
import filters.SelectedFilterCard
import filters.SuggestionChips
import java.time.LocalTime
import measure.SizeCallback
import measure.TextWidthTracker
import menu.MenuButtonIcon
import menu.MenuHandler
import onboarding.CommunityOnboardingScreen
import onboarding.CommunityOnboardingViewModel
import onboarding.state.OnboardingUiState
import options.FilterMenuItems
import options.OptionChips
import popups.DeferredAction
import popups.PopupHost
import popups.PopupLayout
import androidx.compose.ui.window.PopupProperties
import app.ridesharing.edit.EditRideContent
import rides.RecurringRide
import rides.RecurringRideSummary
import selection.LabeledSelectionItem
import selection.SelectionHeader
import selection.SelectionHeaderRow
import submit.SubmitState
import theme.AppTheme
import theme.emphasized
import theme.highlighted
import time.EvenTimeSlot
import time.OddTimeSlot
import androidx.compose.ui.layout.ContentScale

/**
 * Casts to generic function, State and List types cannot check their type arguments at runtime, so
 * a wrong element type fails later, where the value is used, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlotLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds case 15 with the account in first, the subtitle in second and the trailing content in
     * third, which is the order renderBillingAccount reads them in.
     */
    constructor(account: BillingAccount?, content: ComposableLambda, subtitle: String?) :
        this(15, account, subtitle, content)

    /**
     * Builds case 4 with the optional hint in first, so renderStatusMessage can treat a null first
     * slot as no hint, and the title and message in second and third.
     */
    constructor(title: String, message: String, hint: String?) :
        this(4, hint, title, message)

    /**
     * Any case not listed, including negative values or values above 24, falls through to
     * renderBanner. For every render case p1 must be a Composer and p2 a Number, otherwise
     * render's casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> render(p1, p2) { renderUnauthenticatedScreen() }
        1 -> render(p1, p2) { renderCommunityConnection() }
        2 -> render(p1, p2) { renderOptionGroup() }
        3 -> render(p1, p2) { renderSuggestions() }
        4 -> render(p1, p2) { renderStatusMessage() }
        5 -> render(p1, p2) { renderFilterEntries() }
        6 -> render(p1, p2) { renderFeedbackForm() }
        7 -> render(p1, p2) { renderPopup() }
        8 -> render(p1, p2) { renderSubmitButton() }
        9 -> render(p1, p2) { renderOptionsMenu() }
        10 -> render(p1, p2) { renderOptionalSlots() }
        11 -> render(p1, p2) { renderTintedContent() }
        12 -> render(p1, p2) { renderSizedContainer() }
        13 -> render(p1, p2) { renderBorderedBox() }
        14 -> render(p1, p2) { renderLocationName() }
        15 -> render(p1, p2) { renderBillingAccount() }
        16 -> render(p1, p2) { renderAccountSelector() }
        17 -> render(p1, p2) { renderImageWithLabel() }
        18 -> render(p1, p2) { renderEditRideScreen() }
        // Case 19 is not a composable body: p1 is a Boolean flag, and Unit is returned so this
        // branch yields the same value as the render cases.
        19 -> {
            emitSelection(p1 as Boolean)
            Unit
        }
        20 -> render(p1, p2) { renderSelectField() }
        21 -> render(p1, p2) { renderOnboardingState() }
        22 -> render(p1, p2) { renderRecurringRideForm() }
        23 -> render(p1, p2) { renderLabeledText() }
        24 -> render(p1, p2) { renderAlternatingRows() }
        else -> render(p1, p2) { renderBanner() }
    }

    // Composable lambdas are lowered to (Composer, Int) -> Unit; this runs one with the caller's composer.
    private fun render(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * True emits a fresh EnabledValue and false a value wrapped as ValueKind.DISABLED. first must
     * hold the ValueEmitter, third the callback and second the String passed through to emit.
     */
    private fun emitSelection(enabled: Boolean) {
        val emitter = first as ValueEmitter
        val value: Any = if (enabled) EnabledValue() else wrapValue(ValueKind.DISABLED)
        emitter.emit(third as (Any?) -> Unit, value, second as String)
    }

    // ── Private render functions ──────────────────────────────────────────────

    @Composable
    private fun renderUnauthenticatedScreen() {
        // AppTheme gets false for the whole unauthenticated content; first is the activity and the
        // two String slots are passed on in their slot order.
        AppTheme(false) {
            UnauthenticatedContent(first as UnauthenticatedActivity, second as String, third as String)
        }
    }

    /**
     * Draws a header row with a 28 dp icon and the connection name, then a second row where
     * descriptive text and a circular connect button sit side by side.
     */
    @Composable
    private fun renderCommunityConnection() {
        Column(Modifier.fillMaxWidth().padding(10.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The bitmap may be null and is passed to AppImage as it is.
                AppImage(modifier = Modifier.size(28.dp), bitmap = first as Bitmap?, contentScale = ContentScale.Fit)
                val connection = second as CommunityConnection
                Text(connection.name, Modifier.fillMaxWidth(), style = MaterialTheme.typography.f)
            }
            Row(
                Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text all width the button column does not take.
                Column(Modifier.weight(1f)) {
                    Text(stringResource(2131887028), style = MaterialTheme.typography.j)
                }
                Column(horizontalAlignment = Alignment.End) {
                    val connection = second as CommunityConnection
                    val onConnect = third as (CommunityConnection) -> Unit
                    // The click hands the same connection read from second to the callback in
                    // third; the button is shifted 4 dp upward.
                    Button(
                        onClick = { onConnect(connection) },
                        modifier = Modifier.offset(y = (-4).dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(2131034353),
                            contentColor = MaterialTheme.colorScheme.i(),
                        ),
                        content = CommunityActionLabel,
                    )
                }
            }
        }
    }

    /**
     * FlowRow is an experimental layout API, hence the opt-in; chips wrap onto new lines when the
     * row is full.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun renderOptionGroup() {
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(2131888014),
                Modifier.padding(vertical = 6.dp),
                style = emphasized(MaterialTheme.typography.i),
            )
            FlowRow(
                Modifier.fillMaxWidth().padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Both lists and the callback go to OptionChips unchanged.
                OptionChips(first as List<Any?>, second as List<Any?>, third as (Any?) -> Unit)
            }
        }
    }

    /**
     * Both first and third are State objects read here, so a change to either recomposes this
     * body.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun renderSuggestions() {
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            val selection = (first as State<FilterSelection?>).value
            val onSelect = second as (Any?) -> Unit
            // The selected card appears only for a non-null selection; with no selection and an
            // empty suggestion list the column stays empty.
            if (selection != null) {
                SelectedFilterCard(selection, onSelect)
            }
            // The State itself, not just its current list, is passed on to SuggestionChips.
            val suggestions = third as State<List<Any?>>
            if (suggestions.value.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(stringResource(2131888364), style = MaterialTheme.typography.i)
                FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    SuggestionChips(suggestions, onSelect)
                }
            }
        }
    }

    /**
     * Centres a full-width image, the title from second and the message from third in the whole
     * available space; the same dimension resource sets the outer padding and the title's vertical
     * padding.
     */
    @Composable
    private fun renderStatusMessage() {
        Column(
            Modifier.fillMaxSize().padding(dimensionResource(2131099755)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppImage(modifier = Modifier.fillMaxWidth(), resourceId = 2131165639)
            Text(
                second as String,
                Modifier.padding(vertical = dimensionResource(2131099755)),
                textAlign = TextAlign.Center,
                style = highlighted(MaterialTheme.typography.j),
            )
            Text(third as String, textAlign = TextAlign.Center, style = MaterialTheme.typography.j)
            // A null first slot skips both the 24 dp spacer and the tinted hint box.
            val hint = first as String?
            if (hint != null) {
                Spacer(Modifier.height(24.dp))
                // The background is applied before the inner padding, so the tint also covers the
                // 12 dp padding around the icon and hint.
                Column(
                    Modifier.background(colorResource(2131034156)).padding(12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppImage(modifier = Modifier.size(24.dp), resourceId = 2131165786)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        hint,
                        color = colorResource(2131034267),
                        textAlign = TextAlign.Center,
                        style = highlighted(MaterialTheme.typography.j),
                    )
                }
            }
        }
    }

    /**
     * The header row splits its width into three equal-weight cells: title, tinted image, and a
     * cell that may show a second image.
     */
    @Composable
    private fun renderFilterEntries() {
        Column(Modifier.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.Center) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(2131888352), Modifier.weight(1f), style = MaterialTheme.typography.i)
                AppImage(
                    modifier = Modifier.weight(1f),
                    resourceId = 2131165889,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.e()),
                )
                // all returns true for an empty list, so with no entries the third cell still
                // shows its image.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    val entries = first as List<FilterEntry>
                    // Shown only when every entry already has a selected value
                    if (entries.all { it.selectedValue != null }) {
                        AppImage(
                            resourceId = 2131165921,
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.e()),
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            val entries = first as List<FilterEntry>
            // Entries are separated by 4 dp spacers with none after the last one, and every row
            // receives the same two EntryAction values from second and third.
            entries.forEachIndexed { index, entry ->
                FilterEntryRow(entry, second as EntryAction, third as EntryAction)
                if (index != entries.lastIndex) {
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }

    /**
     * Reading the State's value here makes this body recompose when the form state changes.
     */
    @Composable
    private fun renderFeedbackForm() {
        val state = (third as State<FeedbackFormState>).value
        val activity = first as FeedbackFormHostActivity
        // The activity supplies the back and finish handlers and its viewModel supplies every
        // input handler; the two FeedbackFormAction values differ only in their integer argument.
        FeedbackFormScreen(
            second as String,
            state,
            activity::onBackPressed,
            activity::finish,
            FeedbackFormAction(activity, 0),
            FeedbackFormAction(activity, 1),
            activity.viewModel::togglePersonalDetailsCard,
            activity.viewModel::updateInput,
            activity.viewModel::updateUserData,
            activity.viewModel::updateCategory,
            activity.viewModel::updateDescription,
            activity.viewModel::updateLicensePlateNumber,
            activity.viewModel::deleteFile,
            activity.viewModel::sendFeedback,
        )
    }

    @Composable
    private fun renderPopup() {
        // All three slots are passed to PopupHost unchanged.
        PopupHost(first as PopupLayout, second as PopupProperties, third as @Composable () -> Unit)
    }

    /**
     * Ready and Loading both pick the first label resource and the first callback, and any other
     * state picks the second label and the second callback.
     */
    @Composable
    private fun renderSubmitButton() {
        val status = third as State<SubmitState>
        val labelState = status.value
        val labelRes =
            if (labelState == SubmitState.Ready || labelState == SubmitState.Loading) 2131886510 else 2131886511
        val actionState = status.value
        // The button is enabled in every state except Loading, so during Loading the first label
        // shows but clicks do nothing.
        ActionButton(
            null,
            labelRes,
            if (actionState == SubmitState.Ready || actionState == SubmitState.Loading) {
                first as () -> Unit
            } else {
                second as () -> Unit
            },
            status.value !is SubmitState.Loading,
        )
    }

    @Composable
    private fun renderOptionsMenu() {
        // The flag in first is shared by the icon button, the menu and FilterMenuItems, so any of
        // them can close the menu by clearing it.
        val expanded = first as MutableState<Boolean>
        // remember keeps the same open and dismiss lambdas across recompositions; they capture the
        // flag from first, which never changes for this instance.
        IconButton(onClick = remember { { expanded.value = true } }, content = MenuButtonIcon)
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { { expanded.value = false } },
            offset = DpOffset(16.dp, (-12).dp),
        ) {
            FilterMenuItems(second as (Any?) -> Unit, third as MenuHandler, expanded)
        }
    }

    @Composable
    private fun renderOptionalSlots() {
        Column {
            // A null leading or trailing slot stays null when passed to AlertDialogBaselineLayout,
            // while a non-null one is wrapped in a new composable lambda.
            val leading = first as (@Composable () -> Unit)?
            val trailing = second as (@Composable () -> Unit)?
            AlertDialogBaselineLayout(
                leading?.let { slot -> @Composable { slot() } },
                trailing?.let { slot -> @Composable { slot() } },
            )
            (third as @Composable () -> Unit)()
        }
    }

    @Composable
    private fun renderTintedContent() {
        // The current colour from first is provided as LocalContentColor, so content in the row
        // takes it as its default colour, and reading value recomposes this body when it changes.
        val contentColor = first as State<Color>
        CompositionLocalProvider(LocalContentColor provides contentColor.value) {
            Row(
                Modifier.padding(second as PaddingValues),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = third as @Composable RowScope.() -> Unit,
            )
        }
    }

    @Composable
    private fun renderSizedContainer() {
        // Modifier order matters: the caller's modifier comes first, then the vertical padding,
        // then a width equal to the widest child's max intrinsic width, and last the scrolling
        // driven by the ScrollState in second, so the padding sits outside the scrolled area.
        Column(
            (first as Modifier)
                .padding(vertical = DropdownMenuVerticalPadding)
                .width(IntrinsicSize.Max)
                .verticalScroll(second as ScrollState),
            content = third as @Composable ColumnScope.() -> Unit,
        )
    }

    @Composable
    private fun renderBorderedBox() {
        // The Size read from first is passed, with the padding from second and the integer 2, into
        // the draw-with-content block.
        val labelSize = (first as State<Size>).value
        // The layout id lets a parent layout find this box, and propagateMinConstraints passes the
        // box's minimum size on to its content.
        Box(
            Modifier.layoutId("border").drawWithContent(q0.z1_2(second as PaddingValues, 2, labelSize)),
            propagateMinConstraints = true,
        ) {
            // A null content slot leaves the box empty.
            val container = third as (@Composable () -> Unit)?
            container?.invoke()
        }
    }

    @Composable
    private fun renderLocationName() {
        // The tracker is remembered once with the states from second and third and the integer 2,
        // and receives this text's size on every change.
        val modifier = Modifier.onSizeChanged(
            remember { TextWidthTracker(second as MutableState<Any?>, third as MutableIntState, 2) }
        )
        val ticket = first as ProductTicketAuthorization
        // The text is kept to one line with an ellipsis, and a null validToLocation shows an empty
        // string.
        Text(
            ticket.validToLocation?.name ?: "",
            modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.j,
        )
    }

    @Composable
    private fun renderBillingAccount() {
        // Vertical padding is 8 dp when an account is present and 4 dp when it is null.
        val selectedAccount = first as BillingAccount?

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = if (selectedAccount != null) 8.dp else 4.dp)
                .padding(start = 8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an account the row shows a 32 dp icon and the category title, plus a second
                // line when second is non-null; without one a single text takes the free width.
                if (selectedAccount != null) {
                    AppImage(modifier = Modifier.size(32.dp), resourceId = 2131165813, contentScale = ContentScale.Fit)
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = selectedAccount.category.title,
                            style = MaterialTheme.typography.i,
                        )
                        val selectedAccountCategory = second as String?
                        if (selectedAccountCategory != null) {
                            Text(
                                text = selectedAccountCategory,
                                style = emphasized(MaterialTheme.typography.i),
                            )
                        }
                    }
                } else {
                    Text(
                        text = stringResource(2131886449),
                        modifier = Modifier.weight(1f).padding(start = 4.dp),
                        style = MaterialTheme.typography.i,
                    )
                }
                (third as @Composable () -> Unit)()
            }
        }
    }

    @Composable
    private fun renderAccountSelector() {
        val selectedAccount = first as BillingAccount
        val onSelect = third as (BillingAccount) -> Unit
        // The indicator is selected when the account's identifier equals the String in second, so
        // a null second never matches a non-null identifier; clicking hands the account to the
        // callback in third.
        SelectionIndicator(
            null,
            selectedAccount.identifier == second as String?,
            false,
            { onSelect(selectedAccount) },
        )
    }

    @Composable
    private fun renderImageWithLabel() {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // With a bitmap it is drawn at 32 dp; without one a tinted icon is drawn on a
            // translucent circle, with the same padding and size so the label starts at the same
            // place.
            val carrierIconAsBitmap = first as Bitmap?
            if (carrierIconAsBitmap != null) {
                AppImage(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).size(32.dp),
                    bitmap = carrierIconAsBitmap,
                )
            } else {
                Icon(
                    painter = painterResource(2131165668),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .size(32.dp)
                        .background(colorResource(2131034327).copy(alpha = 0.36f), CircleShape)
                        .padding(4.dp),
                    tint = MaterialTheme.colorScheme.e(),
                )
            }
            // The label takes the width left between the image and the action button.
            Text(
                text = second as String,
                modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.e(),
                fontWeight = FontWeight.f,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.g,
            )
            // The button calls the function in third directly.
            IconButton(onClick = third as () -> Unit, modifier = Modifier, content = RowActionIcon)
        }
    }

    @Composable
    private fun renderEditRideScreen() {
        // As in case 0, AppTheme gets false; second may be null and is passed on as it is.
        AppTheme(false) {
            EditRideContent(
                first as EditRideActivity,
                second as String?,
                third as ActivityResultLauncher<*>,
            )
        }
    }

    @Composable
    private fun renderSelectField() {
        // The callback is remembered once with the two states from second and third and the
        // integer 4, and receives the header row's size on every change.
        SelectionHeaderRow(
            Modifier.onSizeChanged(
                remember { SizeCallback(second as MutableState<Any?>, third as MutableState<Any?>, 4) }
            ),
            first as SelectionHeader,
        )
    }

    @Composable
    private fun renderOnboardingState() {
        // Only Content and Loading draw anything, so any other state renders nothing.
        when (val state = first as OnboardingUiState) {
            is OnboardingUiState.Content -> {
                val viewModel = second as CommunityOnboardingViewModel
                CommunityOnboardingScreen(
                    state.communities,
                    state.selectedCommunity,
                    state.communityDetails,
                    state.termsAccepted,
                    state.drivingLicenseConfirmed,
                    state.termsAccepted && state.drivingLicenseConfirmed,
                    viewModel::onSelectCommunity,
                    viewModel::onToSClick,
                    viewModel::onDrivingLicensePossessionClick,
                    viewModel::onConfirmClick,
                    third as () -> Unit,
                )
            }
            // The loading indicator fills the whole space over a background colour from the theme.
            OnboardingUiState.Loading -> {
                LoadingIndicator(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.i()))
            }
            else -> {}
        }
    }

    @Composable
    private fun renderRecurringRideForm() {
        // The click is a DeferredAction built with the integer 20, the activity from third and the
        // same ride, and a new one is created on each composition.
        val ride = first as RecurringRide
        RecurringRideSummary(
            ride,
            second as String,
            onClick = DeferredAction(20, third as ManageRecurringRideActivity, ride),
        )
    }

    @Composable
    private fun renderLabeledText() {
        // Same as in case 14, but the tracker gets the integer 3 and measures the item's label.
        val modifier = Modifier.onSizeChanged(
            remember { TextWidthTracker(second as MutableState<Any?>, third as MutableIntState, 3) }
        )
        Text(
            text = (first as LabeledSelectionItem).label,
            modifier = modifier,
            style = MaterialTheme.typography.j,
        )
    }

    @Composable
    private fun renderAlternatingRows() {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Both time-slot variants are stacked in one Box, and the counter's parity picks which
            // is visible: 4 shows EvenTimeSlot, 5 shows OddTimeSlot, so incrementing the counter
            // cross-fades between them.
            Box(Modifier.fillMaxWidth()) {
                val counter = first as MutableIntState
                val time = second as LocalTime
                val onTimeSelected = third as (LocalTime) -> Unit
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The fade-in uses a low-stiffness spring, while the fade-out uses the default
                    // fadeOut.
                    AnimatedVisibility(
                        counter.intValue % 2 == 0,
                        enter = fadeIn(spring(stiffness = 50f)),
                        exit = fadeOut(),
                    ) {
                        EvenTimeSlot(time, onTimeSelected)
                    }
                }
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Kotlin's % keeps the sign of the dividend, so a negative odd counter gives
                    // -1 and matches neither branch, which hides both slots.
                    AnimatedVisibility(
                        counter.intValue % 2 == 1,
                        enter = fadeIn(spring(stiffness = 50f)),
                        exit = fadeOut(),
                    ) {
                        OddTimeSlot(time, onTimeSelected)
                    }
                }
            }
            // clip comes before background so the 10% tint follows the rounded corners drawn by
            // the border, and the last padding sits inside them.
            Text(
                text = stringResource(2131888329),
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .border(1.dp, colorResource(2131034342), RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(2131034342).copy(alpha = 0.1f))
                    .padding(8.dp),
                lineHeight = 18.sp,
                style = MaterialTheme.typography.j,
            )
        }
    }

    @Composable
    private fun renderBanner() {
        // When the settings disable the banner nothing is composed and the visibility State in
        // second is not read.
        if ((first as BannerSettings).isEnabled) {
            // When enabled, the Boolean State drives the enter and exit transitions around the
            // banner model from third.
            AnimatedVisibility(
                (second as State<Boolean>).value,
                enter = bannerEnterTransition,
                exit = bannerExitTransition,
            ) {
                BannerContent(third as BannerModel)
            }
        }
    }
}
