/*
 * Packs many small UI, layout, gesture and navigation callbacks into one three-argument function
 * object. The integer kind is fixed at construction and picks which body invoke runs; target and
 * payload carry the values that body captured. For the composable kinds, invoke treats its second
 * and third arguments as the Composer and the change flags, and runComposable calls the body as a
 * plain (Composer, Int) function. A few kinds use the three arguments directly instead: span
 * styling, route building, layout measuring and drag start. Each kind must be paired with a target
 * and payload of the types its body casts to, or invoke throws ClassCastException.
 */
package app.ui.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.CollectionNavType
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavType
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.serialization.ParamType
import androidx.navigation.serialization.RouteBuilder
import app.billing.result.RideCreationType
import app.booking.detail.BookingCancelUiState
import app.bookingcancel.BookingCancelViewModel
import app.damage.DamageDescriptionField
import app.damage.DamageTypeRow
import app.details.DetailsState
import app.details.ui.DetailsContent
import app.details.ui.DetailsError
import app.details.ui.DetailsUnavailable
import app.details.ui.PushNotificationToggle
import app.fab.FabContent
import app.filter.ChipEntry
import app.filter.FilterItem
import app.input.InputUiState
import app.input.InputViewModel
import app.list.ListMode
import app.navigation.BottomNavIcon
import app.navigation.BottomNavItem
import app.navigation.BottomNavLabel
import app.news3.LoadedNewsState
import app.notifications.NotificationSettingsState
import ridesharing.ui.RideCreateIdle
import ridesharing.ui.RideCreateResult
import ridesharing.ui.RideCreateState
import app.push.RideStatusIcons
import app.result.ResultState
import app.route.RouteSearchState
import app.sections.SectionListState
import app.sections.sectionItems
import app.selection.SelectableList
import app.selection.TopBarContent
import app.theme2.AppTheme
import app.ui.common.InputScreenContent
import app.ui.common.LoadingScreen
import app.ui.common.ResultContent
import app.ui.common.emphasized
import app.ui.components.ListActionRow
import app.ui.components.appButtons
import app.ui.screens.ScreenComposables
import app.ui.status.StatusMessage
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction0
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Lambda dispatcher. Each [kind] selects one of the bodies below; [target] and
 * [payload] are the values that body works on.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind at 29, which matches no branch in invoke and so reaches renderDefault. The
     * function becomes target and the captured composable lambda becomes payload.
     */
    constructor(captured: ComposableLambda, function: Function2<*, *, *>) :
        this(29, function, captured)

    /**
     * What the three arguments mean depends on kind. For composable kinds, o is the receiver or
     * parameter (RowScope, PaddingValues or content) or is unused, o2 is the Composer and o3 is
     * the change flags. The result is Unit for rendering kinds, a Modifier for kinds 16, 23 and
     * 24, and a MeasureResult for kind 15.
     */
    override operator fun invoke(o: Any?, o2: Any?, o3: Any?): Any? = when (kind) {
        0 -> runComposable(o2, o3) { renderSheetContent() }
        1 -> runComposable(o2, o3) { renderSearchButton() }
        2 -> runComposable(o2, o3) { renderNavigationItems(o as RowScope) }
        // Start and end arrive boxed and are read through Number.toInt, so any numeric box works;
        // for example, Long 3 becomes 3.
        3 -> renderSlot(o as SpanStyle, (o2 as Number).toInt(), (o3 as Number).toInt())
        4 -> runComposable(o2, o3) { renderListAction() }
        5 -> runComposable(o2, o3) { renderHeaderList(o as PaddingValues) }
        6 -> runComposable(o2, o3) { renderInput(o as PaddingValues) }
        7 -> runComposable(o2, o3) { renderRowContent(o as PaddingValues) }
        8 -> runComposable(o2, o3) {
            DamageTypeRow(target as GreenwheelsDamageType, payload as (GreenwheelsDamageType) -> Unit)
        }
        9 -> runComposable(o2, o3) { DamageDescriptionField(target as String, payload as (String) -> Unit) }
        10 -> runComposable(o2, o3) { renderDetails(o as PaddingValues) }
        11 -> runComposable(o2, o3) { renderResult(o as PaddingValues) }
        // Here o is the index of the argument's element in the route serializer's descriptor,
        // which appendRouteArgument uses to check whether that element is optional.
        12 -> appendRouteArgument((o as Number).toInt(), o2 as String, o3 as NavType<*>)
        13 -> runComposable(o2, o3) { renderPushToggle() }
        14 -> runComposable(o2, o3) { renderFloatingButton() }
        15 -> measureVisible(o as MeasureScope, o2 as Measurable, o3 as Constraints)
        16 -> runComposable(o2, o3) { indicationModifier() }
        17 -> runComposable(o2, o3) { renderContextMenu() }
        18 -> onDragStart(o as PointerInputChange, o2 as PointerInputChange, o3 as Offset)
        19 -> runComposable(o2, o3) { renderTopBarAction() }
        20 -> runComposable(o2, o3) { renderSelectableList(o as PaddingValues) }
        21 -> runComposable(o2, o3) { renderChips() }
        22 -> runComposable(o2, o3) { renderCloseIcon() }
        23 -> runComposable(o2, o3) { dragModifier() }
        24 -> runComposable(o2, o3) { magnifierModifier() }
        25 -> runComposable(o2, o3) { renderBookingAction(o as PaddingValues) }
        26 -> runComposable(o2, o3) { renderNewsItem(o as PaddingValues) }
        27 -> runComposable(o2, o3) { renderStatus(o as PaddingValues) }
        28 -> runComposable(o2, o3) { renderFadeInFadeOut(o as @Composable () -> Unit) }
        else -> runComposable(o2, o3) { renderDefault() }
    }

    // Runs a composable body with the composer and change flags handed to this lambda.
    private fun <T> runComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, (changed as Number).toInt())

    @Composable
    private fun renderSheetContent() {
        // Every global positioning pass writes the column's laid-out pixel height into target. A
        // reader of that state then sees the latest height of the payload content, for example 640
        // after a 640 px layout.
        val sheetHeight = target as MutableState<Int>
        Column(modifier = Modifier.onGloballyPositioned { sheetHeight.value = it.size.height }) {
            (payload as @Composable () -> Unit)()
        }
    }

    @Composable
    private fun renderSearchButton() {
        val text = stringResource(2131886322)
        val query = (target as RouteSearchState).query
        // Searching needs both a named origin and a named destination.
        val enabled = !query.origin?.name.isNullOrEmpty() && !query.destination?.name.isNullOrEmpty()
        // The button is enabled only when both names are non-null and non-empty. With origin "A"
        // and a null destination it stays disabled, and the payload click callback cannot fire.
        appButtons.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            enabled = enabled,
            onClick = payload as () -> Unit,
        )
    }

    @Composable
    private fun renderNavigationItems(scope: RowScope) {
        val navController = target as NavController
        // Reading the back stack entry as state recomposes this row on each navigation change.
        // With no entry the destination is null, and no item is selected.
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        for (item in payload as List<BottomNavItem>) {
            // The hierarchy covers the destination and every graph that encloses it, so an item
            // whose route names an enclosing graph also counts as selected. Comparing with true
            // turns a null result into false.
            val selected = currentDestination?.hierarchy?.any { it.route == item.route } == true
            with(scope) {
                BottomNavigationItem(
                    selected = selected,
                    onClick = { navController.navigate(item.route) },
                    icon = { BottomNavIcon(selected, item) },
                    label = { BottomNavLabel(item, selected) },
                )
            }
        }
    }

    /**
     * Missing style parts fall back before the typeface is resolved: weight Normal, style Normal
     * and synthesis All. The font family is passed on as is, even when null. The
     * exclusive-exclusive flag keeps text inserted right at start or end outside the span.
     */
    private fun renderSlot(spanStyle: SpanStyle, start: Int, end: Int) {
        val resolveTypeface = payload as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
        val typeface = resolveTypeface(
            spanStyle.fontFamily,
            spanStyle.fontWeight ?: FontWeight.Normal,
            spanStyle.fontStyle ?: FontStyle.Normal,
            spanStyle.fontSynthesis ?: FontSynthesis.All,
        )
        (target as Spannable).setSpan(TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @Composable
    private fun renderListAction() {
        val text = stringResource(2131888226)
        // The icon gets 8 dp on its start side. The whole row is inset 8 dp on start, top and
        // bottom, and 12 dp on end.
        val iconPadding = PaddingValues(start = 8.dp)
        val contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
        // The chevron shows in every ListMode except SELECTION.
        val showChevron = target as ListMode != ListMode.SELECTION
        ListActionRow(
            text = text,
            iconRes = 2131165734,
            showChevron = showChevron,
            onClick = payload as () -> Unit,
            contentPadding = contentPadding,
            iconPadding = iconPadding,
        )
    }

    @Composable
    private fun renderHeaderList(paddingValues: PaddingValues) {
        // The scaffold padding is applied first and then 12 dp on left and right, so the content
        // sits inside whatever area the surrounding bars leave.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(horizontal = 12.dp)) {
            com.google.firebase.messaging.r_2.H(stringResource(2131886694), target as () -> Unit)
            val state = payload as SectionListState
            // The lazy list fills the space the column gives it and places 8 dp between its items.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                sectionItems(state)
            }
        }
    }

    @Composable
    private fun renderInput(paddingValues: PaddingValues) {
        // Reading value during composition subscribes this body, so each new InputUiState
        // recomposes it. The view model's function references receive input edits and button
        // clicks directly.
        val state = (payload as State<InputUiState>).value
        val viewModel = target as InputViewModel
        InputScreenContent(paddingValues, state, viewModel::updateInputValue, viewModel::onButtonClicked)
    }

    @Composable
    private fun renderRowContent(p: PaddingValues) {
        // The padding order here matches renderHeaderList: scaffold padding first, then a 12 dp
        // horizontal inset around the payload content.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(p)
            .padding(horizontal = 12.dp)) {
            com.google.firebase.messaging.r_2.H(stringResource(2131886716), target as () -> Unit)
            (payload as @Composable () -> Unit)()
        }
    }

    @Composable
    private fun renderDetails(paddingValues: PaddingValues) {
        // Only the Loaded state carries data: its details and the payload function reference go to
        // DetailsContent. Failed and Unavailable get their own views. Every visible branch except
        // the Loading call is padded by the scaffold inset plus 12 dp on all sides. Dismissed and
        // any other state render nothing.
        val state = target as DetailsState
        when {
            state == DetailsState.Loading -> com.google.firebase.components.i.i()
            state is DetailsState.Loaded -> DetailsContent(
                Modifier.padding(paddingValues).padding(12.dp),
                state.details,
                payload as KFunction0<Unit>,
            )
            state == DetailsState.Failed -> DetailsError(Modifier.padding(paddingValues).padding(12.dp))
            state == DetailsState.Dismissed -> Unit
            state == DetailsState.Unavailable -> DetailsUnavailable(Modifier.padding(paddingValues).padding(12.dp))
            else -> Unit
        }
    }

    @Composable
    private fun renderResult(paddingValues: PaddingValues) {
        // Loading shows LoadingScreen. Completed and Failed share ResultContent, and its boolean
        // flag is true only for Failed. Any other state renders nothing.
        val state = target as ResultState
        when {
            state == ResultState.Loading -> LoadingScreen()
            state is ResultState.Completed || state is ResultState.Failed -> ResultContent(
                paddingValues,
                state.title(),
                state.message(),
                state is ResultState.Failed,
                payload as KFunction0<Unit>,
            )
            else -> Unit
        }
    }

    /**
     * Target maps each argument name to its already-string values; a missing name throws a
     * NullPointerException at the !!. A non-collection argument whose serializer element is not
     * optional becomes a path segment, and every other argument becomes query parameters.
     * Arguments are appended in the order of the calls.
     */
    private fun appendRouteArgument(index: Int, argName: String, navType: NavType<*>) {
        val values = (target as Map<String, List<String>>)[argName]!!
        val builder = payload as RouteBuilder<*>
        val paramType = if (navType !is CollectionNavType && !builder.serializer.descriptor.isElementOptional(index)) {
            ParamType.PATH
        } else {
            ParamType.QUERY
        }
        when (paramType) {
            ParamType.PATH -> {
                // A path argument must have exactly one value, so both an empty list and a list of
                // two throw IllegalArgumentException.
                if (values.size != 1) {
                    throw IllegalArgumentException(
                        "Expected one value for argument $argName, found ${values.size}values instead."
                    )
                }
                // For example, path "/ride" with values ["7"] becomes "/ride/7". The value is
                // appended as given, with no encoding here.
                builder.path = builder.path + "/" + values.first()
            }
            ParamType.QUERY -> for (value in values) {
                // The first parameter opens the query with "?" and each later one uses "&". A list
                // argument therefore repeats its name: tags ["a", "b"] on an empty query gives
                // "?tags=a&tags=b".
                val symbol = if (builder.query.isEmpty()) "?" else "&"
                builder.query = builder.query + symbol + argName + "=" + value
            }
        }
    }

    @Composable
    private fun renderPushToggle() {
        val modifier = Modifier.padding(bottom = 24.dp)
        // When no preference update is present the toggle shows as off. The payload callback
        // receives the new switch value.
        val update = (target as NotificationSettingsState).preferenceUpdate()
        PushNotificationToggle(modifier, update?.pushEnabled ?: false, payload as (Boolean) -> Unit)
    }

    @Composable
    private fun renderFloatingButton() {
        val backgroundColor = colorResource(2131034152)
        // Target is the click handler and payload is the modifier the caller built; only the
        // background colour is resolved here.
        FloatingActionButton(
            onClick = target as () -> Unit,
            modifier = payload as Modifier,
            backgroundColor = backgroundColor,
            content = FabContent.icon,
        )
    }

    /**
     * Content is always measured and placed at 0,0; only the size reported to the parent changes.
     * During lookahead, the target predicate is applied to the transition's target state. For a
     * 200x48 placeable whose predicate returns false, lookahead reports 0x0 while the main pass
     * reports 200x48. The surrounding layout can then plan for the content being gone while it
     * still draws.
     */
    private fun measureVisible(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // While looking ahead, content that is about to disappear takes no space.
        val size = if (scope.isLookingAhead) {
            val targetState = (payload as Transition<*>).targetState
            if (!(target as (Any?) -> Boolean)(targetState)) {
                IntSize.Zero
            } else {
                IntSize(placeable.width, placeable.height)
            }
        } else {
            IntSize(placeable.width, placeable.height)
        }
        return scope.layout(size.width, size.height) { placeable.place(0, 0) }
    }

    @Composable
    private fun indicationModifier(): Modifier {
        // The remember is keyed on the instance, so the IndicationModifier is rebuilt only when
        // the indication's remembered instance changes.
        val instance = (target as Indication).rememberUpdatedInstance(payload as MutableInteractionSource)
        return remember(instance) { IndicationModifier(instance) }
    }

    @Composable
    private fun renderContextMenu() {
        // The scope survives recompositions and is cleared before the target builder fills it
        // again, so items from an earlier pass do not pile up. Content then draws the freshly
        // built items with the payload colours, which is why this order must hold.
        val scope = remember { ContextMenuScope() }
        scope.clear()
        (target as (ContextMenuScope) -> Unit)(scope)
        scope.Content(payload as ContextMenuColors)
    }

    /**
     * Nothing happens unless the node accepts the down event. The first accepted start creates an
     * unlimited channel if none exists and launches processDragEvents. The isListeningForEvents
     * flag makes sure the processor is launched only once while listening.
     */
    private fun onDragStart(down: PointerInputChange, slopTriggerChange: PointerInputChange, postSlopOffset: Offset) {
        val node = target as DragGestureNode
        if (node.canDrag(down)) {
            if (!node.isListeningForEvents) {
                if (node.channel == null) {
                    node.channel = Channel(Channel.UNLIMITED)
                }
                node.isListeningForEvents = true
                node.coroutineScope.launch { node.processDragEvents() }
            }
            (payload as VelocityTracker).addPointerInputChange(down)
            // This is the position where touch slop was crossed, minus the movement after slop.
            // For example, (120, 40) minus (8, 0) gives a start of (112, 40).
            val dragStartOffset = slopTriggerChange.position - postSlopOffset
            node.channel?.trySend(DragEvent.DragStarted(dragStartOffset))
        }
    }

    @Composable
    private fun renderTopBarAction() {
        // The action shows only when target is exactly false; both null and true show nothing.
        if (target as Boolean? == false) {
            IconButton(onClick = payload as () -> Unit, content = TopBarContent.icon)
        }
    }

    @Composable
    private fun renderSelectableList(innerPadding: PaddingValues) {
        // The list is inset by the scaffold padding and gets the shared selection state and the
        // payload callback unchanged.
        SelectableList(
            Modifier.padding(innerPadding),
            target as MutableState<Any?>,
            payload as (Any?) -> Unit,
        )
    }

    @Composable
    private fun renderChips() {
        // Reading value subscribes this body to the filter list. One chip is emitted per item, in
        // list order, and every chip shares the payload callback.
        for (item in (target as MutableState<List<FilterItem>>).value) {
            ChipEntry(item, payload as (FilterItem) -> Unit)
        }
    }

    @Composable
    private fun renderCloseIcon() {
        // The icon is 24 dp and tinted onSurface at 60 percent alpha. A tap hides the software
        // keyboard first and then runs the close callback.
        val modifier = Modifier.size(24.dp)
        val onClose = target as () -> Unit
        val keyboardController = payload as SoftwareKeyboardController
        Icon(
            imageVector = app.repository.E_2.y(),
            contentDescription = null,
            modifier = modifier.clickable {
                keyboardController.hide()
                onClose()
            },
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        )
    }

    @Composable
    private fun dragModifier(): Modifier {
        // The current DragInteraction.Start is kept so that end and cancel can emit the matching
        // Stop or Cancel. Emits go through the remembered scope because the gesture callbacks
        // cannot suspend.
        val scope = rememberCoroutineScope()
        val dragInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
        // Through rememberUpdatedState, the gesture coroutine always calls the latest drag
        // callback without restarting. That coroutine is keyed only on the interaction source.
        val onDrag = rememberUpdatedState(target as (Offset) -> Unit)
        val interactionSource = payload as MutableInteractionSource
        // If this leaves composition mid-drag, a Cancel is emitted for the open Start, so
        // observers of the source are not left in a dragged state. tryEmit is used because
        // onDispose cannot suspend.
        DisposableEffect(interactionSource) {
            onDispose {
                dragInteraction.value?.let { interactionSource.tryEmit(DragInteraction.Cancel(it)) }
                dragInteraction.value = null
            }
        }
        // Gesture detection restarts whenever the interaction source changes. Each move is
        // consumed, and the callback receives the delta since the previous event.
        return Modifier.pointerInput(interactionSource) {
            detectDragGestures(
                onDragStart = {
                    val start = DragInteraction.Start()
                    dragInteraction.value = start
                    scope.launch { interactionSource.emit(start) }
                },
                onDragEnd = {
                    dragInteraction.value?.let { start ->
                        scope.launch { interactionSource.emit(DragInteraction.Stop(start)) }
                    }
                    dragInteraction.value = null
                },
                onDragCancel = {
                    dragInteraction.value?.let { start ->
                        scope.launch { interactionSource.emit(DragInteraction.Cancel(start)) }
                    }
                    dragInteraction.value = null
                },
            ) { change, dragAmount ->
                change.consume()
                onDrag.value(dragAmount)
            }
        }
    }

    @Composable
    private fun magnifierModifier(): Modifier {
        // The derived state re-reads the target offset function and changes only when its result
        // changes. The animatable starts at that first value.
        val targetValue = remember { derivedStateOf(target as () -> Offset) }
        val animatable = remember { Animatable(targetValue.value, app.flow.C_2.b, app.flow.C_2.c) }
        // The effect runs once. Each new target value collected from the snapshot flow is animated
        // to in turn.
        LaunchedEffect(Unit) {
            snapshotFlow { targetValue.value }.collect { animatable.animateTo(it) }
        }
        val animatedValue = animatable.asState()
        // Payload receives a function rather than a value, so the animated offset is read wherever
        // that function is called and not in this composition.
        return (payload as (() -> Offset) -> Modifier)({ animatedValue.value })
    }

    @Composable
    private fun renderBookingAction(p: PaddingValues) {
        val vm = target as BookingCancelViewModel
        val state by (payload as State<BookingCancelUiState>)
        // Loading and Submitting both count as busy. The busy view gets cancelBooking and a flag
        // that is true only while Submitting. Done and every other state go to their own calls
        // with the same 12 dp padded modifier.
        val isBusy = state is BookingCancelUiState.Loading || state is BookingCancelUiState.Submitting
        val modifier = Modifier.padding(p).padding(12.dp)

        when {
            isBusy -> app.repository.E_2.c(
                modifier,
                vm::cancelBooking,
                state is BookingCancelUiState.Submitting,
            )
            state is BookingCancelUiState.Done -> com.google.firebase.messaging.r_2.E(modifier)
            else -> com.google.firebase.messaging.e_2.d(
                modifier,
                state,
                vm::cancelBooking,
            )
        }
    }

    @Composable
    private fun renderNewsItem(p: PaddingValues) {
        val state = target as LoadedNewsState
        // The column is inset by the scaffold padding plus 16 dp on left, right and top, with 8 dp
        // between its children.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(p)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val news = state.newsEntry
            ScreenComposables.PublishedDate(state.sourceName, news.publishedAt)
            Text(text = news.title, style = emphasized(MaterialTheme.typography.h6))

            // The action button is shown only when the composition is not in dark theme. It
            // receives the base URL, the token and a payload callback that takes a string.
            if (!AppTheme.isCompositionDarkTheme()) {
                ScreenComposables.ActionButton(state.configuredBaseUrl, state.token(), payload as (String) -> Unit)
            }
        }
    }

    @Composable
    private fun renderStatus(p: PaddingValues) {
        // The idle state goes to a separate call. A result picks an icon and a string for each of
        // the five creation types; any other state or result renders nothing.
        val state = target as RideCreateState
        when {
            state == RideCreateIdle -> com.google.firebase.components.i.i()
            state is RideCreateResult -> when (state.result) {
                RideCreationType.FIRST -> StatusMessage(
                    Modifier.padding(p),
                    RideStatusIcons.first,
                    stringResource(2131888308),
                )
                RideCreationType.SECOND -> StatusMessage(
                    Modifier.padding(p),
                    RideStatusIcons.second,
                    stringResource(2131888307),
                )
                // Only this case adds a button: its click runs the payload callback, and its
                // loading indicator follows state.isLoading.
                RideCreationType.THIRD -> {
                    val modifier = Modifier.padding(p)
                    val title = stringResource(2131888305)
                    val buttonText = stringResource(2131886930)
                    StatusMessage(
                        modifier,
                        RideStatusIcons.third,
                        title,
                        buttonText = buttonText,
                        onButtonClick = payload as () -> Unit,
                        buttonLoading = state.isLoading,
                    )
                }
                RideCreationType.FOURTH -> StatusMessage(
                    Modifier.padding(p),
                    RideStatusIcons.fourth,
                    stringResource(2131888304),
                )
                RideCreationType.FIFTH -> StatusMessage(
                    Modifier.padding(p),
                    RideStatusIcons.fifth,
                    stringResource(2131888306),
                )
                else -> Unit
            }
            else -> Unit
        }
    }

    @Composable
    private fun renderFadeInFadeOut(content: @Composable () -> Unit) {
        val isVisible = true
        val duration = if (isVisible) 150 else 75
        // The fade-in waits for other items still on screen to fade out.
        val delay = if (isVisible && (target as List<Any?>).filterNotNull().size != 1) 75 else 0
        // As written, isVisible is true, so opacity runs over 150 ms from 0 to 1 and scale from
        // 0.8 to 1. A target list of [a, b] delays both animations by 75 ms, while [a, null] has
        // one non-null entry and starts at once.
        val opacitySpec = tween<Float>(durationMillis = duration, delayMillis = delay, easing = LinearEasing)
        val fadeState = payload as app.compose.content2.Q1_2
        // The finish callback is remembered per fade state and runs only after the opacity
        // animation completes.
        val onAnimationFinish = remember(null, fadeState) { o0.l_2(fadeState, 8) as () -> Unit }
        val opacity = remember { Animatable(if (!isVisible) 1f else 0f) }
        LaunchedEffect(isVisible) {
            opacity.animateTo(if (isVisible) 1f else 0f, opacitySpec)
            onAnimationFinish()
        }
        val scaleSpec = tween<Float>(durationMillis = duration, delayMillis = delay, easing = FastOutSlowInEasing)
        val scale = remember { Animatable(if (isVisible) 0.8f else 1f) }
        LaunchedEffect(isVisible) {
            scale.animateTo(if (isVisible) 1f else 0.8f, scaleSpec)
        }
        // The live region is polite, so accessibility services announce changes to this content
        // without interrupting current speech.
        Box(
            modifier = Modifier
                .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = opacity.value)
                .semantics { liveRegion = LiveRegionMode.Polite },
        ) {
            content()
        }
    }

    @Composable
    private fun renderDefault() {
        // Kind 29 from the secondary constructor lands here, together with any kind that has no
        // branch of its own.
        app.compose.content2.T3_2.d(payload as ComposableLambda, target as @Composable () -> Unit)
    }
}
