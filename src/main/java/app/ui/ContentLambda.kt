/*
 * Renders one of several Compose screen bodies from a single three-argument function object, and
 * the integer kind picks which body. The captured arguments sit in eight untyped slots (payload
 * and callbackA to callbackG). The secondary constructors map named, typed arguments into those
 * slots, and each branch of invoke casts the slots back to the types it needs. Compose calls
 * invoke with a scope (padding values for kinds 0 to 5, an animated-visibility scope otherwise),
 * the current Composer and a changed-flags integer. Most branches first decide whether they can
 * skip, then emit column layout nodes directly through the composer, pairing every group or node
 * start with a matching end call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTypography
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import m6.ConsentViewModel
import app.actions.ComposeNodeCompanion
import androidx.compose.animation.AnimatedVisibilityScope
import app.bottombar.BottomActionLambda
import androidx.compose.runtime.Applier
import app.callback.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.compose.ComposeHelpers
import app.compose.TripClassificationSelector
import app.ui2.Components
import app.consents.ui.ConsentHandler
import app.config4.ConsentSwitchesContent
import app.deeplink.ui.DeferredAction
import app.detail.ui.InvitationPage
import app.details.DetailsModel
import app.details.ui.DetailsScreen
import app.events.EventAction
import app.flows.InvitationAction
import androidx.compose.ui.focus.FocusManager
import app.handlers.ItemActionHandler
import app.ui7.InvitationIllustration
import app.info.InfoScreens
import app.invitation.DeclineConfirmation
import app.invitation.InvitationContent
import app.invitation.InvitationTopBar
import app.journey.JourneyDetails
import app.keyboard.FocusClearAction
import app.lambdas.StateContentLambda
import androidx.compose.foundation.layout.Arrangement
import app.layout.ColumnLayout
import app.layout.PaddingValues
import app.layout.PaddingValuesImpl
import app.layout.Spacers
import app.list.ListClickAction
import app.list.ListItemAction
import app.listing.ListScreen
import app.bluetooth.lock2.BluetoothDeactivatedState
import app.lock.LoadedState
import app.bluetooth.lock2.LoadingState
import app.lock.LockAction
import app.lock.LockUiState
import app.bluetooth.lock2.PermissionDeniedState
import app.bluetooth.lock2.TicketListState
import app.lockicons.LockAssets
import androidx.compose.material3.ButtonDefaults
import app.compose.content2.ColorScheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material.Typography
import androidx.compose.ui.Alignment
import app.navigation.CloseAction
import app.offerinput.OfferInputAction
import app.offers.OfferAction
import app.progress.ProgressIndicators
import app.ridesharing.edit.RideSharingState
import app.ridesharing.searchagent.ActionDispatcher
import app.ridesharing.searchagent.EditorMode
import app.ridesharing.searchagent.EditorState
import app.scaffold.ButtonTextLambda
import app.scaffold.ScreenScaffold
import app.screen.ListScreenState
import app.scroll.Scrolling
import app.searchagent.ui.SearchAgentComposables
import app.settings.SettingsButtonLambda
import app.shape.RoundedShapes
import app.spacing.SpacerHelpers
import app.swap.SwapAction
import app.tabrow.TabRows
import app.tabs.TabSelectAction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.theme.TextStyles
import app.triggers.TriggerAction
import app.ui.actions.ActionSupport
import app.ui.cards.CardHelpers
import app.ui.handlers.AcceptedErrorState
import app.ui.handlers.AcceptedSuccessState
import app.ui.handlers.ActiveState
import app.ui.handlers.ConfirmDeclineState
import app.ui.handlers.ConnectionInvitationViewState
import app.ui.handlers.DeclinedErrorState
import app.ui.handlers.HideInvitationSuccessState
import app.ui.handlers.InvitationIdle
import app.ui.handlers.InvitationPending
import app.ui.handlers.InvitationSpinner
import app.ui.helpers.ComposableLambdaHelper
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.q_2
import com.google.firebase.components.i
import com.google.firebase.messaging.e_2
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda

/**
 * Holds the captured arguments for every body. What each slot means depends on kind, so a slot
 * only matters to the branch of invoke that reads it. Kind 0, kind 4 and the journey-details
 * branch have no typed constructor, so they must be built with this primary one, passing slots in
 * the order their branch casts them. A value of the wrong type in a slot only shows up as a
 * ClassCastException inside invoke.
 */
class ContentLambda(
    @JvmField val payload: Any?,
    @JvmField val callbackA: Any?,
    @JvmField val callbackB: Any?,
    @JvmField val callbackC: Any?,
    @JvmField val callbackD: Any?,
    @JvmField val callbackE: Any?,
    @JvmField val callbackF: Any?,
    @JvmField val callbackG: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 1 editor form. state becomes payload, onSave goes to callbackA, and the origin,
     * destination, radius and waypoint handlers go to callbackB through callbackE. focusManager
     * goes to callbackF and onTitleChange to callbackG, matching the casts in the kind 1 branch.
     */
    constructor(
        state: EditorState?,
        onTitleChange: Function1<*, *>?,
        onOriginChange: Function1<*, *>?,
        onDestinationChange: Function1<*, *>?,
        onRadiusChange: Function2<*, *, *>?,
        onWaypointsChange: Function1<*, *>?,
        onSave: Function0<*>?,
        focusManager: FocusManager?,
    ) : this(state, onSave, onOriginChange, onDestinationChange, onRadiusChange, onWaypointsChange, focusManager, onTitleChange, 1)

    /**
     * Kind 2 lock screen. onRefresh goes to callbackA, items to callbackB, onAction to callbackC,
     * onItemAction to callbackD, details to callbackE, context to callbackF and onTabSelect to
     * callbackG. The parameter order differs from the slot order, so reorder arguments with care.
     */
    constructor(
        state: LockUiState?,
        onTabSelect: TabSelectAction?,
        items: List<*>?,
        onRefresh: ActionDispatcher?,
        onAction: LockAction?,
        onItemAction: ItemActionHandler?,
        details: DetailsModel?,
        context: Context?,
    ) : this(state, onRefresh, items, onAction, onItemAction, details, context, onTabSelect, 2)

    /**
     * Kind 3 invitation. onConfirmDecline goes to callbackA, onClose to callbackB, onDecline to
     * callbackC, onWithdrawRequest to callbackD, onCheckedChange to callbackE, onConnect to
     * callbackF and onContentAction to callbackG. invoke later casts callbackC to Function0 and
     * callbackE and callbackG to Function1, so the objects passed here must also be of those
     * function types.
     */
    constructor(
        state: ConnectionInvitationViewState?,
        onConfirmDecline: InvitationAction?,
        onClose: CloseAction?,
        onContentAction: ConsentViewModel?,
        onCheckedChange: ConsentViewModel?,
        onDecline: InvitationAction?,
        onWithdrawRequest: InvitationAction?,
        onConnect: ConsentViewModel?,
    ) : this(state, onConfirmDecline, onClose, onDecline, onWithdrawRequest, onCheckedChange, onConnect, onContentAction, 3)

    /**
     * Kind 5 ride offer. onSwap goes to callbackA, onSubmit to callbackB, submitLabel to
     * callbackC, onMessageChange to callbackD, onOptionClick to callbackE, onCategoryChange to
     * callbackF and onLocationSelect to callbackG.
     */
    constructor(
        state: RideSharingState?,
        onSwap: OfferAction?,
        onLocationSelect: SwapAction?,
        onSubmit: OfferAction?,
        submitLabel: String?,
        onMessageChange: OfferInputAction?,
        onOptionClick: OfferInputAction?,
        onCategoryChange: OfferInputAction?,
    ) : this(state, onSwap, onSubmit, submitLabel, onMessageChange, onOptionClick, onCategoryChange, onLocationSelect, 5)

    /**
     * Compose calls this with the scope, the Composer and the changed flags, and it always returns
     * Unit. Each branch casts the scope and the slots to its own types, so an object whose kind
     * does not match the way it was built fails with a ClassCastException here.
     */
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // Base Modifier from which each branch chains its own layout modifiers.
        val modifier = Modifier.INSTANCE
        // Any kind outside 0 to 5 falls to the journey-details branch at the end.
        when (kind) {
            // Kind 0 is a lazy list whose item content is another lambda object built from the
            // same eight slots.
            0 -> {
                scope as PaddingValues
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Skipping needs the masked flags to equal 16 (bit 4 set, bits 0 and 6 clear) and
                // the composer to report that it is skipping. For example, changed 16 masks to 16
                // and may skip, while changed 17 masks to 17 and always recomposes. The padding
                // scope is never compared in this branch.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The same q_2.y result sets both the horizontal padding and the item spacing, so
                // the two stay equal.
                val listModifier = modifier.fillMaxWidth(1.0f).padding(q_2.y(2131099755, composer), 0.0f, 2)
                val itemSpacing = Arrangement.spacedBy(q_2.y(2131099755, composer))
                // The slots go to ListContentLambda in the same order with kind 0, so each slot
                // must already hold the type that lambda expects in that position.
                ComposeHelpers.lazyColumn(
                    listModifier, null, null, false, itemSpacing, null, null, false,
                    ListContentLambda(
                        payload as ListScreenState?,
                        callbackA as ListClickAction?,
                        callbackB as ListClickAction?,
                        callbackC as TriggerAction?,
                        callbackD as TriggerAction?,
                        callbackE as ListItemAction?,
                        callbackF as TriggerAction?,
                        callbackG as EventAction?,
                        0,
                    ),
                    composer, 0, 238,
                )
            }
            // Kind 1 is a vertically scrolling column holding the title field, a label, the route
            // area and, in edit mode, a save button.
            1 -> {
                val paddingValues = scope as PaddingValues
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // When bits 1 to 3 are all clear, the padding has not been compared yet. It is
                // compared here, adding 2 when it is unchanged and 4 when it changed. Example:
                // changed 16 with equal padding gives dirty 18, while new padding gives dirty 20.
                val dirty = if ((changed and 0xe) == 0) changed or (if (!(composer as ComposerImpl).changed(paddingValues)) 2 else 4) else changed
                // Mask 0x5b keeps bits 0, 1, 3, 4 and 6, and only a result of 18 allows skipping.
                // So dirty 18 may skip, while dirty 20 masks to 16 and recomposes.
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The scope padding is applied before fillMaxSize and the scroll, so the
                // scrollable area sits inside the insets.
                val columnModifier = Scrolling.verticalScroll(
                    modifier.padding(paddingValues).then(Modifier.fillMaxSize()),
                    Scrolling.rememberScrollState(composer),
                )
                // Builds a column policy with top arrangement and start alignment; the policy is
                // stored on the node emitted below.
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val impl = composer as ComposerImpl
                // The key hash and composition locals are read before the node starts, so they
                // come from the enclosing group and are then written into the new node.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                // materialize resolves the composed parts of the modifier against this composer
                // before the modifier is stored on the node.
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                // A node can only be emitted through an Applier. Otherwise invalidApplier is
                // called and a NullPointerException is thrown, so node creation is never reached.
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Opens the column node, which end(true) closes at the end of this branch. A new
                // node is created only while inserting; on recomposition the existing node is
                // reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The policy, locals, key hash and modifier are written to the current node in
                // this order. Updater.set only applies a value when inserting or when it differs
                // from the remembered one.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed only when inserting or when the remembered value differs,
                // which avoids a write on every recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // One value of 12 serves as padding for every child and as the height of the
                // closing spacer.
                val padding = 12f
                val fieldModifier = modifier.padding(padding).fillMaxWidth(1.0f)
                // The cast has no question mark, so kind 1 requires a non-null EditorState in
                // payload.
                val state = payload as EditorState
                val title = state.title()
                val typographyLocal = LocalTypography
                // The field's text style is derived from the theme body style read through
                // LocalTypography, and the same local is read again below for the label.
                val textStyle = TextStyles.derive((impl.consume(typographyLocal) as Typography).bodyStyle)
                val colorSchemeLocal = LocalColorScheme
                // Only the third colour argument is given, the theme surface colour; the other
                // colour arguments are passed as 0L.
                val fieldColors = TextFieldDefaults.colors(
                    0L, 0L, (impl.consume(colorSchemeLocal) as ColorScheme).surface(),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2097147,
                )
                val keyboardOptions = KeyboardOptions(0, 1, 7, 115)
                // The FocusManager from callbackF is wrapped in FocusClearAction with kind 1 and
                // attached to the title field's keyboard actions.
                val focusManager = callbackF as FocusManager?
                val clearFocus = FocusClearAction(focusManager, 1)
                val keyboardActions = KeyboardActions(62, clearFocus)
                // The field shows state.title() and sends edits to callbackG, so the shown text
                // changes only after that handler updates the state.
                TextField(
                    title, callbackG as Function1<*, *>?, fieldModifier, false, false, textStyle, null,
                    SearchAgentComposables.textFieldLabel, null, null, false, null, keyboardOptions, keyboardActions,
                    false, 1, 0, null, null, fieldColors, composer, 12583296, 196608, 479064,
                )
                // 10 is the gap above the label, above the route area and above the optional save
                // button.
                val gap = 10f
                Spacers.spacer(modifier.height(gap), composer)
                val labelModifier = modifier.padding(padding, 0.0f, 2)
                val label = i.K(2131888436, composer)
                val labelStyle = (impl.consume(typographyLocal) as Typography).titleStyle
                Text(
                    label, labelModifier, (impl.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant(), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528,
                )
                Spacers.spacer(modifier.height(gap), composer)
                val areaModifier = modifier.padding(padding, 0.0f, 2)
                // The origin, destination, their radii and the waypoints come from state.route(),
                // and the items come from the state itself. They go to A_2.l together with the
                // handlers in callbackB to callbackE.
                val origin = state.route().origin
                val originRadius = state.route().originRadius
                val destination = state.route().destination
                val destinationRadius = state.route().destinationRadius
                val items = state.items()
                val waypoints = state.route().waypoints
                A_2.l(
                    areaModifier, origin, originRadius, destination, destinationRadius,
                    callbackB as Function1<*, *>?, callbackC as Function1<*, *>?, callbackD as Function2<*, *, *>?,
                    items, waypoints, callbackE as Function1<*, *>?, composer, 1207963718, 0,
                )
                // The replaceable group keyed 915940328 wraps the optional button so the composer
                // can tell the layout with the button from the layout without it. end(false)
                // closes the group whether or not the button was emitted.
                impl.startReplaceableGroup(915940328)
                // The save button is only shown while editing
                if (state.mode() == EditorMode.EDIT) {
                    // The button fills the width with 12 horizontal padding. Its first colour is
                    // the theme surface, and one colour resource supplies both the second colour
                    // and the 1-unit border.
                    Spacers.spacer(modifier.height(gap), composer)
                    val buttonModifier = modifier.fillMaxWidth(1.0f).padding(padding, 0.0f, 2)
                    val shape = RoundedShapes.full()
                    val buttonColors = ButtonDefaults.buttonColors(
                        (impl.consume(colorSchemeLocal) as ColorScheme).surface(),
                        ComposeHelpers.colorResource(2131034353, composer), 0L, 0L, composer, 0, 12,
                    )
                    val border = Components.border(1f, ComposeHelpers.colorResource(2131034353, composer))
                    // callbackA, the onSave slot, is the button's click handler.
                    A_2.i(
                        callbackA as Function0<*>?, buttonModifier, false, null, shape, border, buttonColors, null,
                        SearchAgentComposables.buttonContent, composer, 805306416, 284,
                    )
                }
                // Closes the button group. After the final spacer, end(true) closes the scrolling
                // column node.
                impl.end(false)
                Spacers.spacer(modifier.height(padding), composer)
                impl.end(true)
            }
            // Kind 2 is a column with a tab row above content chosen by the state's type and, for
            // loaded states, by the tab index.
            2 -> {
                val paddingValues = scope as PaddingValues
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Applies the same padding comparison and skip rule as kind 1.
                val dirty = if ((changed and 0xe) == 0) changed or (if (!(composer as ComposerImpl).changed(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Unlike kind 1, this column does not scroll and fills only the width.
                val columnModifier = modifier.padding(paddingValues).fillMaxWidth(1.0f)
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // payload must be a non-null LockUiState; a null value fails this cast.
                val uiState = payload as LockUiState
                // The tab row is emitted before the state check, so it stays visible during the
                // loading, Bluetooth and permission states. Tab selection goes to callbackG.
                TabRows.tabRow(uiState.tabIndex(), uiState.tabs(), callbackG as TabSelectAction?, composer, 64)
                // Each state branch opens its own replaceable group with a distinct key, so one
                // state's slots are not reused for another. Every branch closes its group with
                // end(false).
                if (uiState is LoadingState) {
                    impl.startReplaceableGroup(735441679)
                    ProgressIndicators.circular(Modifier.fillMaxSize(), null, 0, composer, 6, 6)
                    impl.end(false)
                } else if (uiState is BluetoothDeactivatedState) {
                    impl.startReplaceableGroup(735445653)
                    InfoScreens.infoScreen(
                        null, LockAssets.bluetoothIcon, i.K(2131886115, composer), i.K(2131886114, composer),
                        null, null, null, null, false, 0L, composer, 48, 1009,
                    )
                    impl.end(false)
                } else if (uiState is PermissionDeniedState) {
                    impl.startReplaceableGroup(735465709)
                    val headerIcon = LockAssets.permissionIcon
                    val title = i.K(2131886117, composer)
                    val message = i.K(2131886116, composer)
                    // For PermissionDeniedState, the Context in callbackF is bound into a
                    // remembered SettingsButtonLambda (kind 2), which is passed as an extra
                    // argument of the info screen.
                    val context = callbackF as Context?
                    InfoScreens.infoScreen(
                        null, headerIcon, title, message, null,
                        ComposableLambdaHelper.rememberLambda(1662261545, composer, SettingsButtonLambda(context, 2)),
                        null, null, false, 0L, composer, 196656, 977,
                    )
                    impl.end(false)
                } else if (uiState is LoadedState || uiState is TicketListState) {
                    impl.startReplaceableGroup(1326031709)
                    val tabIndex = uiState.tabIndex()
                    val onRefresh = callbackA as ActionDispatcher?
                    val onAction = callbackC as LockAction?
                    val onItemAction = callbackD as ItemActionHandler?
                    if (tabIndex != 0) {
                        if (tabIndex != 1) {
                            impl.startReplaceableGroup(1326760147)
                            impl.end(false)
                        } else {
                            impl.startReplaceableGroup(735524786)
                            val detailState = uiState is TicketListState
                            DetailsScreen.details(callbackE as DetailsModel?, detailState, onRefresh, onAction, onItemAction, composer, 8)
                            impl.end(false)
                        }
                    } else {
                        impl.startReplaceableGroup(735513400)
                        val detailState = uiState is TicketListState
                        ListScreen.list(callbackB as List<*>?, detailState, onRefresh, onAction, onItemAction, composer, 8)
                        impl.end(false)
                    }
                    // Closes the loaded-state group; end(true) below closes the column node.
                    impl.end(false)
                } else {
                    // Any other state type gets an empty group, so only the tab row is shown.
                    impl.startReplaceableGroup(735536211)
                    impl.end(false)
                }
                impl.end(true)
            }
            // Kind 3 is the invitation flow, with one layout per ConnectionInvitationViewState
            // subtype or singleton.
            3 -> {
                val paddingValues = scope as PaddingValues
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Uses the same padding comparison as kind 1 with the branches swapped: 4 when the
                // padding changed, 2 when it did not.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The state may be null. Null matches no branch and falls to the final empty
                // group.
                val uiState = payload as ConnectionInvitationViewState?
                if (uiState is ActiveState) {
                    val impl = composer as ComposerImpl
                    // This group also holds two nested column nodes, which are closed in order at
                    // the end of the branch.
                    impl.startReplaceableGroup(-622288532)
                    val screenModifier = modifier.padding(paddingValues).fillMaxWidth(1.0f)
                    val padding = 12f
                    // The content keeps the scaffold padding and adds 12 horizontally. The top bar
                    // below sits inside this outer column.
                    val screenMargin = screenModifier.padding(padding, 0.0f, 2)
                    val top = Arrangement.top
                    val start = Alignment.start
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(top, start, impl, 0)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = impl.materialize(screenMargin)
                    val factory = ComposeUiNode.Constructor
                    // The applier check is stored once and reused before the nested node instead
                    // of being evaluated again.
                    val validApplier = impl.applier is Applier<*>
                    if (!validApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(impl).set(measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(impl).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeNodeCompanion.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(impl).set(materialized, setModifier)
                    // The top bar sits in the outer column but outside the scrolling inner column,
                    // so it stays in place while the content scrolls. The CloseAction in callbackB
                    // is passed to it.
                    InvitationTopBar.topBar(callbackB as CloseAction?, impl, 0)
                    val sectionSpacing = 16f
                    // The inner column's modifier comes from SpacerHelpers.spacerThenFillWidth
                    // with 16 and full width, and vertical scrolling is added on top.
                    val content = Scrolling.verticalScroll(
                        SpacerHelpers.spacerThenFillWidth(modifier, sectionSpacing, impl, modifier, 1.0f),
                        Scrolling.rememberScrollState(impl),
                    )
                    val contentPolicy = ColumnLayout.columnMeasurePolicy(top, start, impl, 0)
                    val contentKeyHash = impl.compoundKeyHash
                    val contentLocalMap = impl.currentCompositionLocalMap()
                    val contentMaterialized = impl.materialize(content)
                    if (!validApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(contentLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != contentKeyHash) {
                        ComposeNodeCompanion.updateCompositeKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(contentMaterialized, setModifier)
                    Spacers.spacer(modifier.height(4f), impl)
                    // The connection fields are read with safe calls, so a missing connection or
                    // invitation yields nulls, which are passed to InvitationContent as they are.
                    val icon = uiState.connection?.getIcon()
                    val name = uiState.connection?.getName()
                    val message = uiState.connection?.getInvitation()?.getMessage()
                    val privacyPolicyFileReference = uiState.connection?.getInvitation()?.getPrivacyPolicyFileReference()
                    val accepted = uiState.accepted
                    val page = InvitationPage.INVITATION
                    // The privacy label string is read inside its own replaceable group.
                    impl.startReplaceableGroup(-1709621203)
                    val isActive = uiState is ActiveState
                    val privacyPolicyLabel = if (isActive) i.K(2131886835, impl) else ""
                    impl.end(false)
                    val enabled = if (isActive) uiState.accepted else true
                    // Here callbackG and callbackE are the two Function1 handlers and callbackC is
                    // the Function0. Under the kind 3 constructor these are onContentAction,
                    // onCheckedChange and onDecline.
                    InvitationContent.content(
                        icon, name, message, false, false, privacyPolicyFileReference,
                        callbackG as Function1<*, *>?, accepted, callbackE as Function1<*, *>?, page,
                        privacyPolicyLabel, false, callbackC as Function0<*>?, enabled, impl, 805306376, 0, 24,
                    )
                    Spacers.spacer(modifier.height(padding), impl)
                    // The call-to-action section sits in a replaceable group that stays empty once
                    // the state is completed.
                    impl.startReplaceableGroup(-1709596211)
                    if (!uiState.completed) {
                        val connection = uiState.connection
                        // The labelled run block lets the connectable case return from the block
                        // alone, so the spacer after it still runs in every case.
                        run promotion@{
                            // A promoted, still connectable community offers a direct connect action
                            if ((if (connection != null) connection.getPromoted() == true else false) &&
                                !uiState.promotionHandled
                            ) {
                                // Only the CONNECTABLE state shows the connect text and button. A
                                // promoted connection in any other state continues to the
                                // pending-request check.
                                if (uiState.connection?.getState() == CommunityConnectionState.CONNECTABLE) {
                                    impl.startReplaceableGroup(-1457623112)
                                    val textModifier = modifier.fillMaxWidth(1.0f).padding(0.0f, 6f, 0.0f, padding, 5)
                                    Text(
                                        i.K(2131886853, impl), textModifier, 0L, 0L, null, null, null, 0L, null,
                                        null, 0L, 0, false, 0, 0, null,
                                        (impl.consume(LocalTypography) as Typography).titleStyle,
                                        impl, 48, 0, 65532,
                                    )
                                    // The connect button is built from a DeferredAction of kind 22
                                    // that holds callbackF (the onConnect slot) and the current
                                    // state.
                                    val onConnect = callbackF as ConsentViewModel?
                                    ActionSupport.actionButton(DeferredAction(22, onConnect, uiState), impl, 0)
                                    impl.end(false)
                                    // Leaves only the run block, which skips the pending-request
                                    // check for this case.
                                    return@promotion
                                }
                            }
                            // Example: a connection that is not promoted and is REQUEST_PENDING
                            // shows the pending title and a card whose action is callbackD (the
                            // onWithdrawRequest slot). Any other state emits an empty group.
                            if (uiState.connection?.getState() == CommunityConnectionState.REQUEST_PENDING) {
                                impl.startReplaceableGroup(-1456816058)
                                val textModifier = modifier.fillMaxWidth(1.0f).padding(0.0f, 6f, 0.0f, padding, 5)
                                Text(
                                    i.K(2131886842, impl), textModifier, 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null,
                                    (impl.consume(LocalTypography) as Typography).titleStyle,
                                    impl, 48, 0, 65532,
                                )
                                CardHelpers.pendingCard(
                                    i.K(2131886841, impl), i.K(2131886840, impl), callbackD as Function0<*>?, impl, 0,
                                )
                                impl.end(false)
                            } else {
                                impl.startReplaceableGroup(-1455858933)
                                impl.end(false)
                            }
                        }
                        // The 16 spacer below the section is emitted only while the state is not
                        // completed.
                        Spacers.spacer(modifier.height(sectionSpacing), impl)
                    }
                    // The closing order must match the opening order: the section group, the inner
                    // scrolling node, the outer column node, then the ActiveState group.
                    impl.end(false)
                    impl.end(true)
                    impl.end(true)
                    impl.end(false)
                } else if (uiState is AcceptedErrorState) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781175852)
                    // The error and result states each show a single info screen inside their own
                    // keyed group.
                    InfoScreens.infoScreen(
                        null, InvitationIllustration.acceptError, i.K(2131886832, impl), null, null, null, null,
                        null, false, 0L, impl, 48, 1017,
                    )
                    impl.end(false)
                } else if (uiState is AcceptedSuccessState) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781191464)
                    // The success header is a remembered lambda bound to the state with kind 12.
                    // The title is formatted with the connection name, or with an empty string
                    // when the name is missing.
                    val headerIcon = ComposableLambdaHelper.rememberLambda(1962021945, impl, StateContentLambda(uiState, 12))
                    val name = uiState.connection?.getName()
                    InfoScreens.infoScreen(
                        null, headerIcon, i.L(2131886834, arrayOf<Any>(name ?: ""), impl), i.K(2131886833, impl),
                        null, null, null, null, false, 0L, impl, 48, 1009,
                    )
                    impl.end(false)
                } else if (uiState is ConfirmDeclineState) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781223014)
                    val icon = uiState.connection?.getIcon()
                    val name = uiState.connection?.getName()
                    // The decline confirmation uses the connection icon and name, with the name
                    // empty when absent. Confirming calls callbackA, the onConfirmDecline slot.
                    DeclineConfirmation.confirmation(icon, name ?: "", callbackA as Function0<*>?, impl, 8)
                    impl.end(false)
                } else if (uiState is DeclinedErrorState) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781230983)
                    InfoScreens.infoScreen(
                        null, InvitationIllustration.declineError, i.K(2131886943, impl), i.K(2131886846, impl),
                        null, null, null, null, false, 0L, impl, 48, 1009,
                    )
                    impl.end(false)
                } else if (uiState == InvitationIdle.INSTANCE) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781248915)
                    InfoScreens.infoScreen(
                        null, InvitationIllustration.idle, i.K(2131886848, impl), i.K(2131886847, impl),
                        null, null, null, null, false, 0L, impl, 48, 1009,
                    )
                    impl.end(false)
                } else if (uiState == InvitationPending.INSTANCE) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781267389)
                    // The pending state draws nothing; its group is empty.
                    impl.end(false)
                } else if (uiState == InvitationSpinner.INSTANCE) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781268368)
                    Components.loadingIndicator(Modifier.fillMaxSize(), null, impl, 6, 2)
                    impl.end(false)
                } else if (uiState is HideInvitationSuccessState) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1781272818)
                    InfoScreens.infoScreen(
                        null, InvitationIllustration.hidden, i.K(2131886852, impl), null, null, null, null, null,
                        false, 0L, impl, 48, 1017,
                    )
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-614683767)
                    // An unmatched or null state leaves the area blank with an empty group.
                    impl.end(false)
                }
            }
            // Kind 4 is a scaffold of consent switches with an optional bottom action; the padding
            // scope is not used.
            4 -> {
                scope as PaddingValues
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The states in payload, callbackA and callbackB and in callbackD to callbackF are
                // passed to ConsentSwitchesContent together with the ConsentHandler in callbackC.
                val firstSwitch = payload as SnapshotMutableState?
                val secondSwitch = callbackA as SnapshotMutableState?
                val thirdSwitch = callbackB as SnapshotMutableState?
                val fourthState = callbackD as MutableState?
                val fourthSwitch = fourthState as SnapshotMutableState?
                val fifthState = callbackE as MutableState?
                val fifthSwitch = fifthState as SnapshotMutableState?
                val sixthState = callbackF as MutableState?
                val sixthSwitch = sixthState as SnapshotMutableState?
                val handler = callbackC as ConsentHandler?
                val content = ComposableLambdaHelper.rememberLambda(
                    -891382941, composer,
                    ConsentSwitchesContent(firstSwitch, secondSwitch, thirdSwitch, handler, fourthSwitch, fifthSwitch, sixthSwitch),
                )
                // The bottom-bar decision is wrapped in a replaceable group, so the remembered
                // lambda keeps a stable slot whether or not it is created.
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1641661851)
                // The !! calls require callbackD, callbackE and callbackF to be non-null. Each
                // value must be a Boolean or null, or the cast throws.
                val fifthValue = fifthState!!.value as Boolean?
                val fourthValue = fourthState!!.value as Boolean?
                val sixthValue = sixthState!!.value as Boolean?
                // The bottom action is only offered in these switch combinations
                val bottomBar = if (fifthValue != false && (fourthValue != true || sixthValue != false)) {
                    null
                } else {
                    // The bottom action uses the same handler as the content (callbackC) plus the
                    // state in callbackG, wrapped in a BottomActionLambda of kind 25.
                    val bottomHandler = callbackC as ConsentHandler?
                    val bottomState = callbackG as SnapshotMutableState?
                    ComposableLambdaHelper.rememberLambda(908664319, impl, BottomActionLambda(25, bottomState, bottomHandler))
                }
                impl.end(false)
                // The scaffold receives the content lambda and a bottom bar that may be null.
                ScreenScaffold.scaffold(false, content, bottomBar, impl, 48, 1)
            }
            // Kind 5 is an outer column with a route header and a coloured card holding the submit
            // button, followed by a scrolling form column.
            5 -> {
                val paddingValues = scope as PaddingValues
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val top = Arrangement.top
                val start = Alignment.start
                val measurePolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                // The outer column uses the bare modifier. The scaffold padding is applied only to
                // the form column, so the header and card are not inset by it.
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                // payload must be a non-null RideSharingState. The origin and destination names
                // fall back to empty strings when the offer or location is missing, and callbackA
                // and callbackG go to q_2.i with them.
                val rideSharingState = payload as RideSharingState
                val originName = rideSharingState.offer()?.getOrigin()?.getName()
                val startLabel = originName ?: ""
                val destinationName = rideSharingState.offer()?.getDestination()?.getName()
                q_2.i(
                    startLabel, destinationName ?: "", callbackA as Function0<*>?, callbackG as Function1<*, *>?,
                    false, composer, 24576, 0,
                )
                // The card modifier comes from a_2.a with full width, the shared colour resource
                // and RectangleShape, and is then padded 12 horizontally and 6 vertically.
                val cardModifier = androidx.compose.foundation.a_2.a(
                    modifier.fillMaxWidth(1.0f),
                    ComposeHelpers.colorResource(2131034353, composer),
                    RectangleShape,
                )
                val padding = 12f
                val cardPadding = cardModifier.padding(padding, 6f)
                val cardPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                val cardKeyHash = impl.compoundKeyHash
                val cardLocalMap = impl.currentCompositionLocalMap()
                val cardMaterialized = composer.materialize(cardPadding)
                // Reuses the applier check made for the outer column.
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(cardLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != cardKeyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(cardMaterialized, setModifier)
                val buttonShape = RoundedShapes.full()
                val zero = 0f
                // The button's content padding is 12 at the start and end and 0 at the top and
                // bottom.
                val buttonPadding = PaddingValuesImpl(padding, zero, padding, zero)
                val buttonColors = ButtonDefaults.buttonColors(
                    (impl.consume(LocalColorScheme) as ColorScheme).surface(),
                    0L, 0L, 0L, composer, 0, 14,
                )
                // The label in callbackC goes into a remembered ButtonTextLambda of kind 5. The
                // click handler is callbackB, the onSubmit slot.
                val buttonText = callbackC as String?
                val buttonContent = ComposableLambdaHelper.rememberLambda(-1588861546, composer, ButtonTextLambda(buttonText, 5))
                A_2.a(
                    callbackB as Function0<*>?, null, false, null, null, buttonShape, null, buttonColors,
                    buttonPadding, buttonContent, composer, 905969664, 94,
                )
                // Closes the card node, so the form column below becomes the card's sibling inside
                // the outer column.
                impl.end(true)
                // The form column takes the scaffold padding plus 12 horizontally and scrolls
                // vertically.
                val formModifier = Scrolling.verticalScroll(
                    modifier.fillMaxWidth(1.0f).padding(paddingValues).padding(padding, 0.0f, 2),
                    Scrolling.rememberScrollState(composer),
                )
                val formPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                val formKeyHash = impl.compoundKeyHash
                val formLocalMap = impl.currentCompositionLocalMap()
                val formMaterialized = composer.materialize(formModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(formPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(formLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != formKeyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(formKeyHash, impl, formKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(formMaterialized, setModifier)
                val messageModifier = modifier.fillMaxWidth(1.0f)
                val message = rideSharingState.offer()?.getMessage()
                // The message field shows the offer message, or an empty string when there is
                // none, and edits go to callbackD.
                CardHelpers.messageField(messageModifier, message ?: "", callbackD as Function1<*, *>?, composer, 6)
                // The options list is emitted only when options are non-null and non-empty. The
                // surrounding group keyed 1746390802 is closed in both cases.
                impl.startReplaceableGroup(1746390802)
                val options: Collection<*>? = rideSharingState.options()
                if (options != null && !options.isEmpty()) {
                    val optionList = rideSharingState.options()
                    e_2.k(optionList!!, callbackE as Function1<*, *>?, composer, 8)
                }
                impl.end(false)
                // A missing offer or category sets the selector to TripClassification.PRIVATE, and
                // changes go to callbackF.
                val category = rideSharingState.offer()?.getCategory() ?: TripClassification.PRIVATE
                TripClassificationSelector.selector(category, callbackF as Function1<*, *>?, composer, 0)
                Spacers.spacer(modifier.height(8f), composer)
                // The first end(true) closes the form column and the second closes the outer
                // column.
                impl.end(true)
                impl.end(true)
            }
            else -> {
                // Kind 6 and any other value land here. The scope must be an
                // AnimatedVisibilityScope, and this branch has no skip check, so its body runs
                // every time it is invoked.
                scope as AnimatedVisibilityScope
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                // The slots go to JourneyDetails.details in this order: payload, callbackA to
                // callbackD, callbackE, callbackF, then callbackG. The OffsetDateTime slots are
                // callbackA, callbackF and callbackG.
                val label = callbackE as String?
                val time = callbackF as OffsetDateTime?
                JourneyDetails.details(
                    payload as List<*>?,
                    callbackA as OffsetDateTime?,
                    callbackB as String?,
                    callbackC as String?,
                    callbackD as String?,
                    label,
                    time,
                    callbackG as OffsetDateTime?,
                    composer,
                    18874440,
                )
            }
        }
        // Every branch, including the early skip returns, yields Unit.
        return Unit
    }
}
