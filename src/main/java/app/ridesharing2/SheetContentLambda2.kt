/*
 * Supplies composable content for two sheets, chosen by variant. Variant 0, built by
 * ActionSheetHost, emits a full-size column holding a bottom sheet scaffold with SheetBodyContent,
 * HeaderLambda and ScaffoldBodyContent. It adds a full-width ProductClickLambda button below it
 * when the state is loaded or confirmed and its product is actionable. Variant 1 registers
 * EditorEffects and passes EditorContent, plus an action slot that exists only when the editor
 * state has an action, to an outer screen call. Both variants reuse the same fields with different
 * meanings, and both return early when p1 and 0xb equals 2 and G() is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import actions.DuplicateLambda
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import com.quavatra.biz.api.msc.model.Product
import editor.EditorContent
import editor.EditorEffects
import editor.EditorSingletons
import editorstate.EditorActions
import app.ridesharing.searchagent.EditorState
import forms.FormState
import handlers.EventHandler
import navigation.BackAction
import products.ProductExtensions
import androidx.compose.material.Colors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import sheetheader.HeaderLambda

/**
 * The fields are named for variant 0. The variant 1 constructor stores editorState in viewModel,
 * actions in primaryContent, modalSheetState in secondaryContent, formState in onDuplicateClicked,
 * title in uiState and onBack in onDismiss. Its three event handlers go into onItemClicked,
 * onEditClicked and onProductClicked.
 */
class SheetContentLambda2 private constructor(
    private val variant: Int,
    private val viewModel: Any?,
    private val primaryContent: Any?,
    private val secondaryContent: Any?,
    private val onItemClicked: Function1<*, *>?,
    private val onDuplicateClicked: Any?,
    private val bottomSheetState: BottomSheetScaffoldState?,
    private val density: Density?,
    private val onEditClicked: Function1<*, *>?,
    private val uiState: Any?,
    private val onDismiss: Function0<*>?,
    private val onProductClicked: Function1<*, *>?,
    private val sheetVisible: MutableState<Any?>?,
    private val contentHeight: MutableIntState?
) : Function2<Composer, Int, Unit> {

    constructor(
        sheetVisible: MutableState<Any?>?,
        contentHeight: MutableIntState?,
        bottomSheetState: BottomSheetScaffoldState?,
        formState: FormState?,
        density: Density?,
        title: String?,
        modalSheetState: ModalBottomSheetState?,
        onBack: BackAction?,
        itemHandler: EventHandler?,
        editHandler: EventHandler?,
        productHandler: EventHandler?,
        actions: EditorActions?,
        editorState: EditorState?
    ) : this(
        1,
        editorState,
        actions,
        modalSheetState,
        itemHandler,
        formState,
        bottomSheetState,
        density,
        editHandler,
        title,
        onBack,
        productHandler,
        sheetVisible,
        contentHeight
    )

    /**
     * Variant 0 arguments keep their own field names. sheetVisible and contentHeight are the
     * states that ActionSheetHost remembers.
     */
    constructor(
        density: Density?,
        bottomSheetState: BottomSheetScaffoldState?,
        onItemClicked: Function1<*, *>?,
        viewModel: DetailViewModel?,
        primaryContent: Function2<*, *, *>?,
        secondaryContent: Function2<*, *, *>?,
        onDuplicateClicked: DuplicateLambda?,
        uiState: MutableState<Any?>?,
        onEditClicked: Function1<*, *>?,
        sheetVisible: MutableState<Any?>?,
        contentHeight: MutableIntState?,
        onDismiss: Function0<*>?,
        onProductClicked: Function1<*, *>?
    ) : this(
        0,
        viewModel,
        primaryContent,
        secondaryContent,
        onItemClicked,
        onDuplicateClicked,
        bottomSheetState,
        density,
        onEditClicked,
        uiState,
        onDismiss,
        onProductClicked,
        sheetVisible,
        contentHeight
    )

    override fun invoke(p0: Composer, p1: Int) {
        when (variant) {
            0 -> {
                // Skip test: p1 = 2 gives 2 and 0xb = 2, so if G() is true, V() runs and nothing
                // is emitted. With p1 = 1, 1 and 0xb = 1 fails the test and the column is
                // composed.
                if ((p1 and 0xb) == 2) {
                    val skipComposer = p0 as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return
                    }
                }
                val modifier = Modifier.a
                val fillMaxSize: FillElement = Modifier.fillMaxSize()
                val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, p0, 0)
                val composerImpl = p0 as B0.t_2
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val columnModifier = p0.materialize(fillMaxSize)
                // nodeFactory and the four setters read below are captured once and reused for the
                // product button box. Both nodes are filled in the same order: measure policy,
                // local map, composite key hash, then modifier.
                val nodeFactory = n1.j_2.b
                // Checked once before the column node is emitted, and the result is reused for the
                // button box below. When the applier is not a Applier<*>, N() runs and a
                // NullPointerException ends the pass.
                val validApplier = composerImpl.a is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = n1.j_2.g
                Updater<ComposeUiNode>(p0).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = n1.j_2.f
                Updater<ComposeUiNode>(p0).set(localMap, setLocalMap)
                val setCompositeKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                    O2.N_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(p0).set(columnModifier, setModifier)
                val scaffoldModifier = d0.c_2.j(d0.u_2.b(modifier, 1.0f))
                val cornerRadius = 24f
                val sheetShape = RoundedCornerShape(cornerRadius, cornerRadius)
                // bottomInset is read from the current composition and goes to the scaffold next
                // to the height callback.
                val bottomInset = d0.b_2.e(p0).f.e().b
                // uiState must be both a State<Any?> and an MutableState<Any?>. The same object is read as stateHolder
                // below and keys the click lambda.
                val stateHolder = uiState as State<Any?>
                val state = stateHolder as MutableState<Any?>
                // These casts restore the variant 0 types. viewModel may be null and is passed on
                // to SheetBodyContent and HeaderLambda as it is.
                val currentViewModel = viewModel as DetailViewModel?
                val firstContent = primaryContent as Function2<*, *, *>?
                val secondContent = secondaryContent as Function2<*, *, *>?
                val duplicateHandler = onDuplicateClicked as DuplicateLambda?
                val bodyContent = rememberComposableLambda(
                    -300813413,
                    p0,
                    SheetBodyContent(onItemClicked, currentViewModel, firstContent, secondContent, duplicateHandler, state, onEditClicked)
                )
                // HeaderLambda gets the same state object and sheetVisible that
                // ScaffoldBodyContent receives, so header and body read one shared state.
                val headerContent = rememberComposableLambda(-423885296, p0, HeaderLambda(2, state, sheetVisible, currentViewModel))
                composerImpl.c0(-152880007)
                // IntStateSetter is remembered without keys, so it keeps the first contentHeight
                // it was given. ActionSheetHost remembers that MutableIntState once, so the same
                // object arrives on later passes.
                var rememberedSetter = composerImpl.Q()
                val empty = Composer.a
                if (rememberedSetter === empty) {
                    rememberedSetter = IntStateSetter(contentHeight, 0)
                    composerImpl.m0(rememberedSetter)
                }
                val onContentHeightChanged = rememberedSetter as Function1<*, *>
                composerImpl.s(false)
                // The scaffold gets the sheet state from ActionSheetHost, the body and header
                // lambdas, the 24 px top-rounded shape, the height callback and the bottom inset.
                // ScaffoldBodyContent is built from the state, density, sheet state,
                // contentHeight, sheetVisible and onDismiss.
                D5.D_2.a(
                    bodyContent, scaffoldModifier, bottomSheetState, null, null, headerContent, 0, false, sheetShape, 0f, 0L, 0L, 0f, null, null, false, null,
                    0f, 0L, 0L, 0L, 0L, 0L, onContentHeightChanged, bottomInset,
                    rememberComposableLambda(-1822427101, p0, ScaffoldBodyContent(state, density, bottomSheetState, contentHeight, sheetVisible, onDismiss)), p0, 196614, 0,
                    199680, 8388312
                )
                composerImpl.c0(-152755946)
                // Any other DetailUiState, a null product, or a product that
                // ProductExtensions.isActionable rejects leaves only the scaffold inside the
                // column.
                if ((stateHolder.value as DetailUiState) is LoadedState || (stateHolder.value as DetailUiState) is ConfirmedState) {
                    val product: Product? = (stateHolder.value as DetailUiState).product
                    // Full-width action button for the product of the current state
                    if (product != null && ProductExtensions.isActionable(product)) {
                        val colorSchemeLocal = LocalColors
                        // The row background is Colors.i() from LocalColors drawn in a rectangle,
                        // followed by paddings of 8 and 12.
                        val buttonRowModifier = d0.c_2.j(
                                    androidx.compose.foundation.a_2.a(
                                        modifier,
                                        (composerImpl.l(colorSchemeLocal) as Colors).i(),
                                        RectangleShape
                                    )
                                ).padding(
                                0f, 8f, 1
                            ).padding(
                            12f, 0f, 2
                        )
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                        val boxKeyHash = composerImpl.P
                        val boxLocalMap = composerImpl.n()
                        val boxModifier = p0.materialize(buttonRowModifier)
                        if (!validApplier) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composerImpl.g0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.p0()
                        }
                        Updater<ComposeUiNode>(p0).set(boxPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(p0).set(boxLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.Q() != boxKeyHash) {
                            O2.N_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(p0).set(boxModifier, setModifier)
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        val buttonShape = CircleShape
                        val buttonColors = ButtonDefaults.a(
                            cl.g_2.D(2131034353, p0),
                            (composerImpl.l(colorSchemeLocal) as Colors).d(),
                            0L, 0L, p0, 0, 12
                        )
                        composerImpl.c0(104326558)
                        // The click lambda is rebuilt when g() is true for onProductClicked or
                        // stateHolder, or on the first pass. The checks are joined with or rather
                        // than ||, so both g() calls run every time.
                        val invalid = composerImpl.g(onProductClicked) or composerImpl.g(stateHolder)
                        var rememberedClick = composerImpl.Q()
                        if (invalid || rememberedClick === empty) {
                            rememberedClick = ProductClickLambda(onProductClicked, stateHolder as MutableState<Any?>, 0)
                            composerImpl.m0(rememberedClick)
                        }
                        val onClick = rememberedClick as Function0<*>
                        composerImpl.s(false)
                        // The button fills the width, uses CircleShape and the colors above, and
                        // draws ActionSheetSingletons.productButton as its content.
                        com.google.android.gms.common.api.internal.A_2.a(
                            onClick, buttonModifier, false, null, null, buttonShape,
                            null, buttonColors, null, ActionSheetSingletons.productButton, p0, 805306416, 348
                        )
                        composerImpl.s(true)
                    }
                }
                composerImpl.s(false)
                composerImpl.s(true)
                return
            }
            else -> {
                // Variant 1 applies the same skip test as variant 0.
                if ((p1 and 0xb) == 2) {
                    val skipComposer = p0 as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return
                    }
                }
                // EditorEffects.register runs before any of the editor's content is built.
                EditorEffects.register(0, p0)
                // titleContent comes from EditorSingletons and goes into the outer call next to
                // actionContent.
                val titleContent = EditorSingletons.titleContent
                val composerImpl = p0 as B0.t_2
                composerImpl.c0(2077192381)
                // viewModel must hold an EditorState here, and a null or other value makes this
                // cast throw.
                val editorState = viewModel as EditorState
                val actionContent: ComposableLambda?
                if (editorState.action != null) {
                    // The action slot is built only when editorState.action is non-null; otherwise
                    // null is passed in its place.
                    val editorActions = primaryContent as EditorActions?
                    actionContent = rememberComposableLambda(-989397994, composerImpl, app.compose.content2.T_2(18, editorState, editorActions))
                } else {
                    actionContent = null
                }
                composerImpl.s(false)
                // EditorContent receives these states and handlers in the same order as the
                // variant 1 constructor's parameters.
                val itemHandler = onItemClicked as EventHandler?
                val editHandler = onEditClicked as EventHandler?
                val onBack = onDismiss as BackAction?
                val productHandler = onProductClicked as EventHandler?
                val modalSheetState = secondaryContent as ModalBottomSheetState?
                val formState = onDuplicateClicked as FormState?
                val actions = primaryContent as EditorActions?
                val title = uiState as String?
                com.google.firebase.messaging.e_2.f(
                    "", null, false, false, false, 0L, null, titleContent, null, null, actionContent, 0L,
                    null,
                    rememberComposableLambda(
                        976267313,
                        composerImpl,
                        EditorContent(
                            sheetVisible, contentHeight, bottomSheetState, formState, density, title, modalSheetState, onBack,
                            itemHandler, editHandler, productHandler, actions, editorState
                        )
                    ),
                    composerImpl, 12582918, 3072, 7038
                )
                return
            }
        }
    }
}
