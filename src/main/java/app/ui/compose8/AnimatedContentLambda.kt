/*
 * Draws one of two composable bodies, chosen by variant. Variant 0 comes from the first
 * constructor and draws a padded, full-width password field. Its keyboard action comes from the
 * stored controller, and its trailing icon from the stored visibility holder. Variant 1 comes from
 * the second constructor and draws a product list screen inside a pull-refresh box, ending with a
 * refresh indicator as the box's last child. Both constructors put differently typed arguments
 * into the same untyped fields, and invoke casts them back by variant, so reading a field in the
 * wrong branch fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.compose8

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import app.compose.content2.LocalContentColor
import app.compose.content2.LocalTypography
import androidx.compose.material.TextFieldDefaults
import app.compose.content2.TextFieldDisplay
import app.compose.graphics.Shapes
import app.compose.helpers.ComposeHelpers
import app.compose.input.FieldActions
import app.compose.input.FieldOptions
import app.compose.keys.CompositeKeys
import app.compose.lambda.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import app.compose.layout2.BoxMeasure
import app.compose.layout2.ColumnMeasure
import app.compose.layout2.Insets
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.pull.PullModifiers
import app.compose.refresh.RefreshIndicators
import app.compose.refresh.RefreshState
import app.compose.runtime2.StateHolder
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.ui2.Alignments
import app.compose.ui2.ModifierMaterializer
import app.compose.util.TransitUiKt
import functions.TripleArgFunction
import app.filters.FilterCallback
import ui.newschannel.LoadingState
import app.products.ProductListState
import app.state3.ViewState
import app.ui.actions.KeyboardControllerLambda
import app.ui.callbacks.ItemClickHandler
import app.ui.common.LoadingIndicators
import app.ui.icons.TrailingIconLambda
import app.ui.lazy.ProductListContentLambda
import app.ui.productlist.ProductListParts
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

// Two content lambdas in one class: the password field (variant 0) and the refreshable product list (variant 1)
class AnimatedContentLambda : Lambda<Any?>, TripleArgFunction {
    /**
     * Picks the branch in invoke: 0 for the password field, any other value for the product list.
     * Only the constructors set it, to 0 or 1.
     */
    @JvmField
    val variant: Int

    /**
     * Holds a ViewState in variant 0 and a ProductListState in variant 1; invoke casts it to its
     * branch's type.
     */
    @JvmField
    val state: Any

    /**
     * Holds a SoftwareKeyboardController in variant 0, used for the remembered done action. Holds
     * a RefreshState in variant 1, shared by the pull-refresh modifier and the indicator.
     */
    @JvmField
    val controller: Any

    /**
     * The password field's value-change callback in variant 0; in variant 1, the FilterCallback
     * handed to the filter bar.
     */
    @JvmField
    val callback: Function1<*, *>

    /**
     * The VisualTransformation applied to the password field in variant 0; the ItemClickHandler
     * passed to the list content in variant 1.
     */
    @JvmField
    val option: Any

    /**
     * A color resource id: the trailing icon's color in variant 0, and the list background color
     * in variant 1.
     */
    @JvmField
    val colorRes: Int

    /**
     * The StateHolder given to the trailing icon lambda in variant 0; the item callback given to
     * the list content in variant 1.
     */
    @JvmField
    val extra: Any

    /**
     * Password-field variant; super(3) declares an arity of three, matching invoke's three
     * arguments.
     */
    constructor(
        state: ViewState,
        keyboardController: SoftwareKeyboardController,
        onValueChange: Function1<*, *>,
        transformation: VisualTransformation,
        colorRes: Int,
        visibleState: StateHolder
    ) : super(3) {
        variant = 0
        this.state = state
        controller = keyboardController
        callback = onValueChange
        option = transformation
        this.colorRes = colorRes
        extra = visibleState
    }

    /**
     * Product-list variant, also of arity three; field assignment order does not matter here.
     */
    constructor(
        state: ProductListState,
        refreshState: RefreshState,
        filterCallback: FilterCallback,
        colorRes: Int,
        itemHandler: ItemClickHandler,
        onItem: Function1<*, *>
    ) : super(3) {
        variant = 1
        this.state = state
        controller = refreshState
        callback = filterCallback
        this.colorRes = colorRes
        option = itemHandler
        extra = onItem
    }

    /**
     * The first argument is ignored and the second must be the Composer. Only variant 1 reads the
     * third, as the changed flags boxed in a Number. Every path returns Unit.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        val result = Unit
        when (variant) {
            0 -> {
                val composer = o2 as Composer
                val fieldModifier = Modifier.padding(top = Dp(6.0F)).fillMaxWidth(1.0F)
                val password = (state as ViewState).password()
                val options = FieldOptions.of(0, 7, 7, 115)
                // Brackets the remembered-slot read and write below in their own group; the
                // matching endReplaceableGroup must run on every path.
                composer.startReplaceableGroup(-1115404259)
                val keyboardController = controller as SoftwareKeyboardController
                // Builds a new done action only when the controller differs from the last
                // composition or nothing is stored yet (Composer.Empty). Otherwise the stored
                // instance is reused, so an unchanged controller keeps the same lambda object.
                val controllerChanged = composer.changed(keyboardController)
                var onDone = composer.rememberedValue()
                if (controllerChanged || onDone == Composer.Empty) {
                    onDone = KeyboardControllerLambda(keyboardController, 11)
                    composer.updateRememberedValue(onDone)
                }
                composer.endReplaceableGroup()
                val actions = FieldActions(62, onDone as Function1<*, *>)
                // Uses the current LocalContentColor and passes the same resource color in two
                // positions, matching the email field's colors.
                val colors = TextFieldDefaults.outlinedColors(
                    0L, 0L, composer.consume(LocalContentColor).contentColor(), 0L,
                    ComposeHelpers.color(2131034353, composer), 0L, 0L, 0L,
                    ComposeHelpers.color(2131034353, composer), 0L, 0L, composer, 2064347
                )
                val textStyle = TransitUiKt.asBoldStyle(composer.consume(LocalTypography).primaryStyle)
                val placeholder = ComposableSlots.placeholder
                // Passes the visibility holder into the trailing icon lambda, which is wrapped by
                // ComposableLambdas.remember under a fixed key.
                val visibleState = extra as StateHolder
                val trailingIcon = ComposableLambdas.remember(-179680092, composer, TrailingIconLambda(colorRes, visibleState))
                // Shows the password from state, reports edits through callback, and uses option,
                // cast back to VisualTransformation, for display.
                TextFieldDisplay(
                    password, callback, fieldModifier, false, false, textStyle, null, placeholder, null,
                    trailingIcon, false, option as VisualTransformation, options, actions, false, 1, 0, null, null,
                    colors, composer, 817889664, 196608, 476504
                )
            }

            else -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // When the flags masked with 0x51 equal 16 and the composer is skipping, the
                // previous output is kept and nothing below runs.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return result
                    }
                }
                val listState = state as ProductListState
                // The full-screen loader appears only while loading with nothing loaded. For
                // example, a LoadingState whose loadedItems holds 3 products takes the else branch
                // and shows the list with the indicator refreshing.
                if (listState is LoadingState && listState.loadedItems.isEmpty()) {
                    // Each branch uses its own group key, so switching between loader and box
                    // replaces the content instead of reusing it.
                    composer.startReplaceableGroup(-2097971232)
                    LoadingIndicators.fullScreen(null, null, composer, 0, 3)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2097653606)
                    val modifierRoot = Modifier
                    // The pull-refresh modifier comes first and is then combined with fillMaxSize;
                    // it shares the RefreshState with the indicator below.
                    val refreshModifier = PullModifiers.pullRefresh(modifierRoot, controller as RefreshState)
                    val fillMaxSize = Modifier.fillMaxSize()
                    val boxModifier = refreshModifier.then(fillMaxSize)
                    val boxPolicy = BoxMeasure.policy(Alignments.boxContent, false)
                    // Emits the box layout node
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Checked once here and reused for the column node further down.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    // When inserting, a new node is created from ComposeUiNode.Constructor.
                    // Otherwise the existing node is reused, and only its properties are refreshed
                    // through Updater.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Writes the composite key hash only when the node is new or the stored value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    val boxScope = BoxScopeInstance
                    // With items, a column of filter bar and list is shown; without, the empty
                    // content is shown. Both stay inside the refreshable box, so the pull-refresh
                    // modifier also covers the empty screen.
                    if (!(listState.items() as Collection<*>).isEmpty()) {
                        composer.startReplaceableGroup(465550362)
                        val columnPolicy = ColumnMeasure.policy(Arrangement.columnDefault, Alignments.columnContent, composer, 0)
                        // Emits the column layout node
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        // The column gets the bare Modifier, so it adds no size or padding of its
                        // own.
                        val columnMaterialized = ModifierMaterializer.materialize(modifierRoot, composer)
                        if (!hasApplier) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                        composer.startReplaceableGroup(-1513528680)
                        // Within this branch, items was already found non-empty above.
                        if (!(listState.items() as Collection<*>).isEmpty()) {
                            ProductListParts.filterBar(listState, callback as FilterCallback, composer, 8)
                        }
                        composer.endReplaceableGroup()
                        // Builds the list modifier from fillMaxSize, the colorRes color and a
                        // rectangle shape.
                        val listModifier = androidx.compose.foundation.a_2.a(
                            fillMaxSize, ComposeHelpers.color(colorRes, composer), Shapes.rectangle
                        )
                        val horizontal = 12.0F
                        val vertical = 8.0F
                        // Sets content padding from 12 and 8; the spacing between items reuses the
                        // same 8.
                        val contentPadding = Insets(horizontal, vertical, horizontal, vertical)
                        val arrangement = Arrangement.spaced(vertical)
                        val onItem = extra as Function1<*, *>
                        val itemHandler = option as ItemClickHandler
                        // The list's items come from ProductListContentLambda, built from the list
                        // state, the click handler and the item callback.
                        ComposeHelpers.lazyList(
                            listModifier, null, contentPadding, false, arrangement, null, null, false,
                            ProductListContentLambda(19, listState, itemHandler, onItem),
                            composer, 24960, 234
                        )
                        // Closes the column node; this must happen before the indicator, so the
                        // indicator becomes a child of the box, not of the column.
                        composer.endNode()
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(470467799)
                        ProductListParts.emptyContent(0, composer)
                        composer.endReplaceableGroup()
                    }
                    // Any LoadingState that reaches this point already has loaded items, so here
                    // the indicator shows refreshing over the existing list.
                    val refreshing = listState is LoadingState
                    val indicatorModifier = boxScope.a(modifierRoot, Alignments.indicator)
                    RefreshIndicators.indicator(refreshing, controller as RefreshState, indicatorModifier, 0L, 0L, false, composer, 64)
                    // Closes the box node opened before the column, keeping node starts and ends
                    // paired.
                    composer.endNode()
                    composer.endReplaceableGroup()
                }
            }
        }
        return result
    }
}
