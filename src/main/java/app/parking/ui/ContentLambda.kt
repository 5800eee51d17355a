/*
 * Renders one of several Compose UI pieces from a single function object. Each call takes a
 * Composer and a changed-flags number, and caseIndex picks which body runs against six untyped
 * slots fixed at construction. The bodies cover an expandable item card with two buttons, one
 * animated child keyed by a target state, a search screen wired to view-model methods, a list row
 * with image, texts and an icon button, a themed ride screen, a height-capped sheet container and
 * a padding computation from insets. Bodies that emit layout nodes by hand must pair each
 * startReusableNode with a later end(true), and remembered slots are read in a fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.parking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import actionreferences.ActionReference
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import animationcore.AnimationStateHolder
import animationcore.AnimationTransition
import autocomplete.AutoCompleteViewModel
import autocomplete.ViewModelActionReference
import autocompletestate.SearchSection
import backlambdas.ActivityActionLambda
import branches.Branches
import clicklambdas.ButtonClickLambda
import clip.Clipping
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import composable.ComposableLambdaImpl
import contentlambdas.MergedContentLambda
import foundation.SheetScrollState
import kotlin.jvm.functions.Function3
import graphics.BlendModeFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendModeColorFilter
import icons.IconSingletons
import images.Images
import itemreferences.ItemClickReference
import items.ExpandableItem
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.Insets
import layout.InsetsPadding
import layout.PaddingSpec
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import material.SheetContainers
import material.SheetLayoutState
import androidx.compose.material.Typography
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeMeasureScope
import node.UiNodeSetters
import outline.Outlines
import placementlambdas.PlacementLambda
import ranges.Ranges
import references.UnaryFunctionReference
import resources.ComposeHelpers
import ridelambdas.RideContentLambda
import rides.RidePlace
import runtime.Callback
import app.callback.ComposerImpl
import runtime.MutableStateHolder
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import runtime.SnapshotStateHandle
import snapshots.SnapshotList
import theme.Themes
import transitionlambdas.ExitTransitionLambda
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import transitions.TargetMatcher
import androidx.compose.animation.AnimatedContentTransitionScope
import transitions.VisibilityModifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds one rendering body per caseIndex, and invoke is its only behaviour. Slot meanings differ
 * from case to case, so a constructor and the branch it feeds must agree on which slot carries
 * which value. super(2) records that invoke takes two arguments.
 */
class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The six slots are untyped and are cast back inside invoke. A value of the wrong type is not
     * caught when the object is built; it fails with a ClassCastException only when that branch
     * composes.
     */
    val primaryArg: Any?
    val secondaryArg: Any?
    val tertiaryArg: Any?
    val quaternaryArg: Any?
    val quinaryArg: Any?
    val senaryArg: Any?
    val caseIndex: Int

    /**
     * Builds the list-row case (3). Slot order differs from parameter order: onClick goes to
     * quinaryArg, subtitle to tertiaryArg, title to quaternaryArg and the fallback subtitle to
     * senaryArg, which is what branch 3 reads.
     */
    constructor(
        bitmap: Bitmap?,
        iconRes: Int?,
        onClick: Callback?,
        subtitle: String?,
        title: String?,
        fallbackSubtitle: String?,
    ) : super(2) {
        caseIndex = 3
        primaryArg = bitmap
        secondaryArg = iconRes
        quinaryArg = onClick
        tertiaryArg = subtitle
        quaternaryArg = title
        senaryArg = fallbackSubtitle
    }

    /**
     * Builds the sheet case (5). layoutState lands in tertiaryArg and supplies the size limits,
     * visibleState goes to quaternaryArg and scrollState to secondaryArg, and branch 5 hands all
     * three on to the container.
     */
    constructor(
        transitionState: AnimationStateHolder?,
        visibleState: MutableStateHolder?,
        scrollState: SheetScrollState?,
        layoutState: SheetLayoutState?,
        modifier: Modifier?,
        content: ComposableLambdaImpl?,
    ) : super(2) {
        caseIndex = 5
        primaryArg = transitionState
        quaternaryArg = visibleState
        secondaryArg = scrollState
        tertiaryArg = layoutState
        quinaryArg = modifier
        senaryArg = content
    }

    /**
     * Builds the expandable-item case (0). function0 in quinaryArg becomes the outlined button's
     * click, and function2 in senaryArg is paired with the item for the filled button. The two
     * state handles and the holder feed the expanded content.
     */
    constructor(
        expandableItem: ExpandableItem?,
        firstState: SnapshotStateHandle?,
        stateHolder: MutableStateHolder?,
        secondState: SnapshotStateHandle?,
        function0: Function0<*>?,
        function2: Function2<*, *, *>?,
    ) : super(2) {
        caseIndex = 0
        primaryArg = expandableItem
        secondaryArg = firstState
        quaternaryArg = stateHolder
        tertiaryArg = secondState
        quinaryArg = function0
        senaryArg = function2
    }

    /**
     * Stores any case index, with every slot taken as given. This is the only constructor that can
     * reach cases 1, 2, 4 or the default branch, so the caller must put each value in the slot the
     * chosen branch reads.
     */
    constructor(
        primaryArg: Any?,
        secondaryArg: Any?,
        tertiaryArg: Any?,
        quaternaryArg: Any?,
        quinaryArg: Any?,
        senaryArg: Any?,
        caseIndex: Int,
    ) : super(2) {
        this.caseIndex = caseIndex
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
        this.tertiaryArg = tertiaryArg
        this.quaternaryArg = quaternaryArg
        this.quinaryArg = quinaryArg
        this.senaryArg = senaryArg
    }

    /**
     * p1 must be the Composer and p2 the changed-flags number, and every branch returns Unit. Any
     * caseIndex outside 0 to 5, including negative values, falls to the else branch instead of
     * failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Empty modifier from which every branch chains its layout modifiers.
        val modifierRoot = Modifier.INSTANCE
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the masked flags equal 2 and the composer reports it is
                // skipping. For example, p2 = 6 gives 6 and 0xb = 2 and may skip, while p2 = 3
                // gives 3 and always composes.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        // skipToGroupEnd keeps the nodes emitted last time, so none of the code
                        // below runs on a skip.
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val spacing = 8f
                val horizontalPadding = modifierRoot.padding(spacing, 0.0f, 2)
                val halfSpacing = 4f
                // Chains 8 dp horizontal padding with 8 dp top and 4 dp bottom padding around the
                // whole card.
                val columnModifier = horizontalPadding.padding(0.0f, spacing, 0.0f, halfSpacing, 5)
                // The column stacks its children from the top, aligned to the start edge.
                val columnPolicy = columnMeasurePolicy(Arrangement.COLUMN_ARRANGEMENT, Alignment.START, composer, 0)
                val composerImpl = composer as ComposerImpl
                // Column node
                val columnKeyHash = composerImpl.compoundKeyHash
                // The key hash, locals and materialized modifier are captured before the node
                // opens, because they describe the position and context of the node about to be
                // started.
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnContent = composer.materialize(columnModifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                // Checked once and reused for every node in this branch. Without a Applier<*>,
                // invalidApplier is called and the branch ends with a NullPointerException instead
                // of emitting nodes.
                val hasNodeApplier = composerImpl.applier is Applier<*>
                if (!hasNodeApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Opens the column node, which stays open until the last end(true) of this branch.
                // That way the header row, animated content, spacer and button row all become its
                // children. A new node is created on first composition; otherwise the existing one
                // is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                // Updater.set writes only when the node is new or the value differs from the one
                // it holds. Recomposing with the same policy or locals therefore causes no node
                // update.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                val setKeyHash = UiNodeSetters.SET_KEY_HASH
                // The key hash is applied again only when the node is new or the hash stored in
                // the slot table differs from the current one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    Outlines.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updater<ComposeUiNode>(composer).set(columnContent, setModifier)
                // Header row with title and expand icon
                val headerArrangement = Arrangement.spacedBy(spacing)
                val centerVertically = Alignment.CENTER_VERTICALLY
                // The header row spaces its title and icon 8 dp apart and centres them vertically.
                val headerPolicy = rowMeasurePolicy(headerArrangement, centerVertically, composer, 54)
                val headerKeyHash = composerImpl.compoundKeyHash
                val headerLocals = composerImpl.currentCompositionLocalMap()
                val headerContent = composer.materialize(modifierRoot)
                if (!hasNodeApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Applies the same four setters used for the column, now to the header node, in
                // the same order.
                Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(headerLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                    Outlines.applyCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(headerContent, setModifier)
                // A weight must be positive or an IllegalArgumentException is thrown; the fixed
                // 1.0 passes. coerceAtMost then keeps it at or below Float.MAX_VALUE.
                if (!(1.0f > 0.0)) {
                    val message = Outlines.formatWithFloat(1.0f, "invalid weight ", "; must be greater than zero").toString()
                    throw IllegalArgumentException(message)
                }
                val weight = Ranges.coerceAtMost(1.0f, Float.MAX_VALUE)
                val weightElement = LayoutWeightElement(weight, true)
                // primaryArg must be a non-null ExpandableItem here, or the cast fails. The same
                // item is later handed to the expanded content and the first button.
                val expandableItem = primaryArg as ExpandableItem
                val title = expandableItem.item.title
                val typographyLocal = LocalTypography
                // The title takes weight 1 with fill and maxLines 1. It uses the width the icon
                // leaves, so a long title stays on one line instead of pushing the icon out.
                Text(title, weightElement, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    (composerImpl.consume(typographyLocal) as Typography).titleStyle, composer, 0, 3120, 55292)
                val iconModifier = androidx.compose.foundation.layout.a_2.j(
                    modifierRoot.size(26f), halfSpacing, 0.0f, 2)
                // The drawable follows expandableItem.expanded, so the icon changes each time the
                // item opens or closes.
                val iconRes: Int = if (expandableItem.expanded) 2131166061 else 2131166064
                val tint = ComposeHelpers.colorOf(2131034353, composer)
                val filter: ColorFilter
                // On API 29 and above, the tint filter is built through BlendModeFilterHelper.
                // Older releases get a PorterDuffColorFilter from the ARGB tint and the same mode
                // number converted to a PorterDuff mode. Either result is wrapped in
                // BlendModeColorFilter for the image call.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = BlendModeFilterHelper.INSTANCE.create(tint, 5)
                } else {
                    val argb = tint.toArgb()
                    val mode = 5.toPorterDuffMode()
                    filter = PorterDuffColorFilter(argb, mode)
                }
                Images.image(iconModifier, null, null, iconRes, null, null, null, null, BlendModeColorFilter(tint, 5, filter), 0.0f, null,
                    null, composer, 6, 0, 3830)
                // Closes the header row node, so later nodes are emitted into the column again.
                composerImpl.end(true)
                // The expanded body is remembered under a fixed key. It receives the item, both
                // snapshot handles and the state holder, taken from the secondary, quaternary and
                // tertiary slots in that order. It is passed to the animation call together with
                // expandableItem.expanded.
                val tertiaryState = tertiaryArg as SnapshotStateHandle?
                val secondaryState = secondaryArg as SnapshotStateHandle?
                val quaternaryState = quaternaryArg as MutableStateHolder?
                val expandedContent = rememberComposableLambda(262514274, composer,
                    MergedContentLambda(expandableItem, secondaryState, quaternaryState, tertiaryState, 6))
                androidx.compose.animation.a_2.e(expandableItem.expanded, null, null, null, null, expandedContent, composer, 1572870, 30)
                // Leaves an 8 dp gap between the expanded content and the button row.
                Spacer(modifierRoot.height(spacing), composer)
                // Button row
                val buttonRowModifier = modifierRoot.fillMaxWidth(1.0f)
                // The button row spans the full width; its horizontal layout comes from the shared
                // button-row arrangement.
                val buttonRowPolicy = rowMeasurePolicy(Arrangement.BUTTON_ROW_ARRANGEMENT, centerVertically, composer, 54)
                val buttonRowKeyHash = composerImpl.compoundKeyHash
                val buttonRowLocals = composerImpl.currentCompositionLocalMap()
                val buttonRowContent = composer.materialize(buttonRowModifier)
                if (!hasNodeApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(buttonRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(buttonRowLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != buttonRowKeyHash) {
                    Outlines.applyCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(buttonRowContent, setModifier)
                // First button: circle shape, a 1 dp border in the resource colour, and colours
                // from ButtonDefaults with that same resource colour. Its click lambda holds both
                // senaryArg and the item.
                val contentPadding = ButtonDefaults.CONTENT_PADDING
                val primaryColors = ButtonDefaults.buttonColors(Color.BASE_COLOR,
                    ComposeHelpers.colorOf(2131034353, composer), composer, 4)
                val primaryShape = CircleShape
                val primaryBorder = BorderStroke(1f, ComposeHelpers.colorOf(2131034353, composer))
                @Suppress("UNCHECKED_CAST")
                val onPrimaryClick = senaryArg as Function2<Any?, Any?, Any?>?
                com.google.android.gms.common.api.internal.A_2.i(ButtonClickLambda(16, onPrimaryClick, expandableItem), null, false,
                    null, primaryShape, primaryBorder, primaryColors, null, ComposableSingletons.primaryButtonContent, composer,
                    805306368, 286)
                // Second button: outlined colours from the resource colour and the theme
                // background. quinaryArg is passed directly as its click.
                val secondaryShape = CircleShape
                val secondaryColors = ButtonDefaults.outlinedButtonColors(ComposeHelpers.colorOf(2131034353, composer),
                    (composerImpl.consume(LocalColors) as Colors).background(), 0L, 0L, composer, 0,
                    12)
                val secondaryContent = ComposableSingletons.secondaryButtonContent
                @Suppress("UNCHECKED_CAST")
                com.google.android.gms.common.api.internal.A_2.a(quinaryArg as (() -> Unit)?, null, false, null, null,
                    secondaryShape, null, secondaryColors, null, secondaryContent, composer, 805306368, 350)
                // Closes the button row and then the column opened at the start of this branch.
                // Leaving out either end would nest later nodes in the wrong parent.
                composerImpl.end(true)
                composerImpl.end(true)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // This branch masks with 3, so only the two lowest flag bits decide skipping. p2 =
                // 2 may skip, while p2 = 0 or 1 always composes.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                // Remembered slots are read in a fixed sequence: transform, exit, visibility,
                // placement, matcher, exit lambda. Reordering them or making one read conditional
                // would shift every later slot onto the wrong value.
                var transformSlot = composerImpl.rememberedValue()
                val empty = Composer.EMPTY
                @Suppress("UNCHECKED_CAST")
                val transitionSpec = tertiaryArg as (Any?) -> Any?
                val transitionScope = quaternaryArg as AnimatedContentTransitionScope?
                if (transformSlot === empty) {
                    // The transform is built once, on first composition, by applying the spec to
                    // the scope. Later recompositions keep it even if the spec would now give a
                    // different result.
                    transformSlot = transitionSpec.invoke(transitionScope) as ContentTransform
                    composerImpl.updateRememberedValue(transformSlot)
                }
                val contentTransform = transformSlot as ContentTransform
                val transition = primaryArg as AnimationTransition
                // The target of the transition's current segment is the state being animated
                // toward, compared here with this child's key.
                val currentTarget = transition.segment().targetState()
                val targetKey = secondaryArg
                // changedBoolean tracks whether this child's key is the current target. The exit
                // is recomputed only when that answer flips, or on first composition.
                val targetChanged = composerImpl.changedBoolean(currentTarget == targetKey)
                var exitSlot = composerImpl.rememberedValue()
                if (targetChanged || exitSlot === empty) {
                    // The current target gets ExitTransition.NONE. Any other key takes the exit of
                    // a freshly built transform, so a leaving child uses the spec as it is at that
                    // moment.
                    exitSlot = if (transition.segment().targetState() == targetKey) {
                        ExitTransition.NONE
                    } else {
                        (transitionSpec.invoke(transitionScope) as ContentTransform).exit
                    }
                    composerImpl.updateRememberedValue(exitSlot)
                }
                val exit = exitSlot as ExitTransition
                var visibilitySlot = composerImpl.rememberedValue()
                val targetStateHolder = transition.targetStateHolder
                // The visibility modifier is created once from the first answer and then updated
                // on every pass, so the same instance stays attached to the node.
                if (visibilitySlot === empty) {
                    val isTarget = targetKey == targetStateHolder.value
                    visibilitySlot = VisibilityModifier(isTarget)
                    composerImpl.updateRememberedValue(visibilitySlot)
                }
                val visibility = visibilitySlot as VisibilityModifier
                val enter = contentTransform.enter
                val transformChanged = composerImpl.changed(contentTransform)
                var placementSlot = composerImpl.rememberedValue()
                // The placement lambda is rebuilt only when the remembered transform is reported
                // as changed, or on first composition.
                if (transformChanged || placementSlot === empty) {
                    placementSlot = PlacementLambda(contentTransform, 7)
                    composerImpl.updateRememberedValue(placementSlot)
                }
                // The layout modifier is built from the placement lambda and then followed by the
                // visibility modifier.
                val layoutModifier = androidx.compose.ui.layout.a_2.b(modifierRoot, placementSlot as Function3)
                val isTargetNow = targetKey == targetStateHolder.value
                // Writes the current match on every composition. For example, target "B" and key
                // "A" set visible to false, and the next pass with target "A" sets it back to
                // true.
                visibility.visible.value = isTargetNow
                val contentModifier = layoutModifier.then(visibility)
                val keyChanged = composerImpl.changed(targetKey)
                var matcherSlot = composerImpl.rememberedValue()
                // The matcher is rebuilt whenever the key changes, then passed to the animation
                // call with the transition.
                if (keyChanged || matcherSlot === empty) {
                    matcherSlot = TargetMatcher(targetKey, 0)
                    composerImpl.updateRememberedValue(matcherSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val targetMatcher = matcherSlot as (Any?) -> Any?
                val exitChanged = composerImpl.changedInstance(exit)
                var exitLambdaSlot = composerImpl.rememberedValue()
                // changedInstance compares by identity, so a new exit object rebuilds the lambda
                // even when it equals the old one.
                if (exitChanged || exitLambdaSlot === empty) {
                    exitLambdaSlot = ExitTransitionLambda(exit, 24)
                    composerImpl.updateRememberedValue(exitLambdaSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val exitFunction = exitLambdaSlot as Function2<Any?, Any?, Any?>
                // The child content is remembered under a fixed key and receives the
                // visible-targets list, the key, the scope and the caller's content lambda.
                val content = senaryArg as ComposableLambdaImpl?
                val visibleTargets = quinaryArg as SnapshotList?
                val animatedContent = rememberComposableLambda(-616195562, composerImpl,
                    MergedContentLambda(visibleTargets, targetKey, transitionScope, content, 7))
                // Casts primaryArg again; it is the same transition read above, now passed with
                // the matcher, modifier, enter, exit and content.
                androidx.compose.animation.a_2.a(primaryArg as AnimationTransition, targetMatcher, contentModifier, enter, exit,
                    exitFunction, animatedContent, composerImpl, 12582912)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Reading each State's value during composition makes this body recompose when any
                // of those states changes. isLoading is cast to a non-null Boolean, so a null
                // value throws.
                val searchInput = (secondaryArg as State<*>).value as String?
                val searchItems = (tertiaryArg as State<*>).value as List<*>?
                val isLoading = (quaternaryArg as State<*>).value as Boolean
                // Each callback is a bound reference to a method of the activity's viewModel,
                // which is read again for every reference. The name and JVM signature strings
                // identify the bound method.
                val activity = primaryArg as AutoCompleteSearchActivity
                val searchModel = activity.viewModel
                val search = UnaryFunctionReference(1, searchModel, AutoCompleteViewModel::class.java, "search",
                    "search(Ljava/lang/String;)V", 0, 12)
                val clearModel = activity.viewModel
                val clearSearchInput = ActionReference(0, clearModel, AutoCompleteViewModel::class.java, "clearSearchInput",
                    "clearSearchInput()V", 0, 28)
                val currentLocationModel = activity.viewModel
                val currentLocationClicked = ActionReference(0, currentLocationModel, AutoCompleteViewModel::class.java,
                    "onCurrentLocationClicked", "onCurrentLocationClicked()V", 0, 29)
                val itemModel = activity.viewModel
                val itemClicked = ItemClickReference(1, itemModel, AutoCompleteViewModel::class.java, "onItemClicked",
                    "onItemClicked(Lcom/quavatra/android/fluidhub/ui/feature/location/autocomplete/model/SearchItem;Z)V",
                    0, 3)
                // favorites and searchSection are read from the quinary and senary State slots in
                // the same way as the first three values.
                val favorites = (quinaryArg as State<*>).value as List<*>?
                val searchSection = (senaryArg as State<*>).value as SearchSection?
                val addFavoriteModel = activity.viewModel
                val addFavoriteClick = ViewModelActionReference(0, addFavoriteModel, AutoCompleteViewModel::class.java,
                    "onAddFavoriteClick", "onAddFavoriteClick()V", 0, 0)
                val favoriteModel = activity.viewModel
                val favoriteLocationClick = UnaryFunctionReference(1, favoriteModel, AutoCompleteViewModel::class.java,
                    "onFavoriteLocationClick",
                    "onFavoriteLocationClick(Lcom/quavatra/biz/api/msc/model/FavoriteLocation;)V", 0, 13)
                val inputModel = activity.viewModel
                val setSearchInput = UnaryFunctionReference(1, inputModel, AutoCompleteViewModel::class.java, "setSearchInput",
                    "setSearchInput(Lcom/quavatra/android/fluidhub/ui/feature/location/autocomplete/model/SearchItem;)V",
                    0, 14)
                // Hands the values and callbacks to the screen composable. ActivityActionLambda
                // wraps the activity itself for the first action.
                ComposeHelpers.autoCompleteScreen(null, searchInput, isLoading, ActivityActionLambda(activity, 1), search,
                    clearSearchInput, currentLocationClicked, searchItems, favorites, searchSection, favoriteLocationClick,
                    addFavoriteClick, itemClicked, setSearchInput, composer, 1224736768, 0, 1)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val spacing = 8f
                // The row gets 8 dp vertical padding plus 8 dp start padding, and its children are
                // centred vertically.
                val rowModifier = modifierRoot.padding(0.0f, spacing, 1).padding(spacing, 0.0f, 0.0f, 0.0f, 14)
                val rowPolicy = rowMeasurePolicy(Arrangement.ROW_ARRANGEMENT, Alignment.CENTER_VERTICALLY, composer, 54)
                val composerImpl = composer as ComposerImpl
                // Row node
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowContent = composer.materialize(rowModifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                val hasNodeApplier = composerImpl.applier is Applier<*>
                if (!hasNodeApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
                val setKeyHash = UiNodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    Outlines.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updater<ComposeUiNode>(composer).set(rowContent, setModifier)
                // Separate replace groups keep the bitmap and the fallback icon in their own slot
                // ranges. Switching between them replaces only the content of one group.
                composerImpl.startReplaceGroup(547067272)
                val contentScale = ContentScale.CROP
                val bitmap = primaryArg as Bitmap?
                val bitmapShown: Unit?
                if (bitmap == null) {
                    bitmapShown = null
                } else {
                    // A non-null bitmap is cropped, sized from 80 and 60, clipped to 8 dp rounded
                    // corners, and marks bitmapShown.
                    Images.image(Clipping.clip(androidx.compose.foundation.layout.d_2.o(modifierRoot, 80f, 60f), RoundedCornerShape(spacing)),
                        bitmap, null, null, null, null, contentScale, null, null, 0.0f, null, null, composer, 1572928, 0, 4028)
                    bitmapShown = Unit
                }
                composerImpl.end(false)
                composerImpl.startReplaceGroup(547067455)
                // Falls back to the drawable resource when there is no bitmap
                if (bitmapShown == null) {
                    // iconRes is used only when no bitmap was drawn. If both are null, no image
                    // appears and the text column starts at the row's padded edge.
                    val iconRes = secondaryArg as Int?
                    if (iconRes != null) {
                        val iconResValue = iconRes.toInt()
                        Images.image(Clipping.clip(androidx.compose.foundation.layout.d_2.o(modifierRoot, 80f, 60f), RoundedCornerShape(spacing)),
                            null, null, iconResValue, null, null, contentScale, null, null, 0.0f, null, null, composer, 1572864, 0,
                            4022)
                    }
                }
                composerImpl.end(false)
                if (!(1.0f > 0.0)) {
                    val message = Outlines.formatWithFloat(1.0f, "invalid weight ", "; must be greater than zero").toString()
                    throw IllegalArgumentException(message)
                }
                val weight = Ranges.coerceAtMost(1.0f, Float.MAX_VALUE)
                // The text column takes the remaining width with weight 1 and has 8 dp padding on
                // every side.
                val textColumnModifier = LayoutWeightElement(weight, true).padding(spacing)
                val textColumnPolicy = columnMeasurePolicy(Arrangement.COLUMN_ARRANGEMENT, Alignment.START, composer, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnContent = composer.materialize(textColumnModifier)
                if (!hasNodeApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    Outlines.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnContent, setModifier)
                val typographyLocal = LocalTypography
                val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleStyle
                val subtitle = tertiaryArg as String?
                val titleBranch: Int
                // The title uses the primary colour when a subtitle exists and onBackground
                // otherwise. Each choice reads its colour inside its own replace group.
                if (subtitle != null) {
                    titleBranch = 1
                } else {
                    titleBranch = 0
                }
                val titleColor: Long
                if (titleBranch == 1) {
                    composerImpl.startReplaceGroup(-1230508355)
                    titleColor = (composerImpl.consume(LocalColors) as Colors).primary()
                    composerImpl.end(false)
                } else {
                    if (titleBranch != 0) {
                        throw Branches.noMatch(-1230669512, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(-1230506431)
                    titleColor = (composerImpl.consume(LocalColors) as Colors).onBackground()
                    composerImpl.end(false)
                }
                Text(quaternaryArg as String?, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, titleStyle, composer, 0, 3120, 55290)
                // The subtitle text falls back to senaryArg when tertiaryArg is null. For example,
                // a null subtitle with fallback "Home" shows "Home" in onBackground at 60 percent
                // alpha, while any non-null subtitle is shown in the primary colour.
                val subtitleText = subtitle ?: senaryArg as String?
                val subtitleStyle = (composerImpl.consume(typographyLocal) as Typography).subtitleStyle
                val subtitleBranch: Int
                if (subtitle != null) {
                    subtitleBranch = 1
                } else {
                    subtitleBranch = 0
                }
                val subtitleColor: Long
                if (subtitleBranch == 1) {
                    composerImpl.startReplaceGroup(-1230494083)
                    subtitleColor = (composerImpl.consume(LocalColors) as Colors).primary()
                    composerImpl.end(false)
                } else {
                    if (subtitleBranch != 0) {
                        throw Branches.noMatch(-1230669512, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(-1230491831)
                    subtitleColor = Color.withAlpha(0.6f,
                        (composerImpl.consume(LocalColors) as Colors).onBackground())
                    composerImpl.end(false)
                }
                Text(subtitleText, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    subtitleStyle, composer, 0, 3120, 55290)
                // Closes the text column, so the icon button becomes the row's last child. Its 6
                // dp padding around a 36 dp size gives a 48 dp footprint, and a click calls
                // quinaryArg.
                composerImpl.end(true)
                val iconButtonModifier = modifierRoot.padding(6f).size(36f)
                val iconContent = IconSingletons.ICON_CONTENT
                @Suppress("UNCHECKED_CAST")
                IconButton(quinaryArg as (() -> Unit)?, iconButtonModifier, false, null, iconContent, composer, 24624,
                    12)
                // Closes the row node opened at the start of this branch.
                composerImpl.end(true)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Every slot is a nullable cast and is forwarded unchanged into RideContentLambda.
                // That lambda is remembered under a fixed key and composed inside appTheme with
                // false as its first argument.
                val places = quinaryArg as ArrayList<*>?
                val launcher = senaryArg as ActivityResultLauncher<*>?
                val activity = primaryArg as CreateRideActivity?
                val origin = secondaryArg as RidePlace?
                val destination = tertiaryArg as RidePlace?
                val label = quaternaryArg as String?
                Themes.appTheme(false,
                    rememberComposableLambda(-1444820140, composer, RideContentLambda(activity, origin, destination, label, places, launcher)),
                    composer, 48)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val layoutState = tertiaryArg as SheetLayoutState
                // layoutState's int states hold pixels and are converted with its density. For
                // example, a height of 1200 px at density 3 caps the sheet at 400 dp.
                val maxHeightPx = layoutState.heightState.intValue()
                val density = layoutState.density
                val maxHeight = density.toDp(maxHeightPx)
                // Height is only capped, between 0 and the limit, so shorter content keeps its own
                // height. Width is set exactly from widthState.
                val sheetModifier = (quinaryArg as Modifier?).heightIn(0.0f, maxHeight, 1).width(
                    density.toDp(layoutState.widthState.intValue()))
                // The container receives the animation state, visible state and scroll state from
                // their slots, together with the sized modifier and the content.
                val content = senaryArg as ComposableLambdaImpl?
                SheetContainers.container(primaryArg as AnimationStateHolder?, quaternaryArg as MutableStateHolder?,
                    secondaryArg as SheetScrollState?, sheetModifier, content, composer, 48)
                return Unit
            }
            else -> {
                // Default branch for any other caseIndex. It computes content padding from the
                // insets and the measure scope and hands it to the content function.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val insets = primaryArg as Insets?
                val scope = secondaryArg as SubcomposeMeasureScope
                val insetsPadding = InsetsPadding(insets, scope)
                // The top inset is applied only when the tertiary list is empty; a non-empty list
                // gives 0 top padding.
                val topPadding = if ((tertiaryArg as List<*>).isEmpty()) insetsPadding.top() else 0f
                // A non-empty list makes the given height the bottom padding, if there is one
                val bottomHeight = if ((quaternaryArg as List<*>).isEmpty()) null else quinaryArg as Int?
                val bottomPadding = if (bottomHeight != null) scope.toDp(bottomHeight) else insetsPadding.bottom()
                // Start and end values are resolved with the scope's layout direction, not from
                // fixed left and right sides.
                val startPadding = androidx.compose.foundation.layout.a_2.f(insetsPadding, scope.layoutDirection)
                val endPadding = androidx.compose.foundation.layout.a_2.e(insetsPadding, scope.layoutDirection)
                // Padding order is start, top, end, bottom. senaryArg is then invoked with this
                // padding, the composer and 0 as its changed flags.
                val padding = PaddingSpec(startPadding, topPadding, endPadding, bottomPadding)
                (senaryArg as Function3).invoke(padding, composer, 0)
                return Unit
            }
        }
    }
}
