/*
 * Renders one of five layouts for a list of items, picking the branch from mode and handing
 * onSelect on to click handlers, checkboxes, a header toggle or nested FlowRow content lambdas.
 * Modes 0, 1 and 2, and any mode above 3 or below 0, build a layout node by hand. Each reads P and
 * n(), materializes a modifier, opens the node with g0(), pushes the values on through
 * Updater.set, emits the children and ends with s(true). Mode 3 opens no node of its own and only
 * delegates to FlowRow. Item casts differ by branch: mode 1 needs FormSection, mode 2
 * SearchAgentDetails and the last branch SelectableSearchAgent, and any other type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.situation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.model.agent.SearchAgentDetails
import app.feedback2.FormSection
import app.ridesharing.state.SelectableSearchAgent
import app.ui.callbacks.CallbackLambda
import app.ui.callbacks.IndexedCallbackLambda
import app.ui.common.CommonComposables
import app.ui.flow.FlowRowContentLambda
import app.ui.form.FormSections
import B0.t_2
import com.google.android.gms.common.api.internal.q_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import O2.N_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.Typography

/**
 * Lambda for rendering different types of list content, chosen by [mode]
 *
 * @property mode Selects which content is rendered
 * @property items List of items to display
 * @property onSelect Callback passed on to the rendered items
 */
class ListContentLambda(
    val mode: Int,
    val items: List<Any>,
    val onSelect: (Int) -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Fixes mode at 0, so the other branches are reachable only through the primary constructor.
     */
    constructor(items: List<Any>, onSelect: (Int) -> Unit) : this(0, items, onSelect)

    /**
     * changed is read only by the skip test at the top of each branch. mode, items and onSelect
     * are fixed at construction, so one instance always renders the same branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Clickable row with an icon and the item count
            0 -> {
                // Every branch repeats this test, and when it holds the branch calls V() and emits
                // nothing. For changed = 2 or changed = 6, the mask with 0xb gives 2, so G()
                // decides. For changed = 3 the mask gives 3, so the branch renders regardless of
                // G().
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    val modifier = Modifier.a
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(
                        q_2.y(2131099755, composer)
                    )
                    // Only this wrapped modifier, which carries an ItemsClickLambda built from 0,
                    // items and onSelect, is materialized for the row. The icon and text below get
                    // their own unwrapped modifiers.
                    val clickableModifier = androidx.compose.foundation.a_2.d(
                        rowModifier, false, null, ItemsClickLambda(0, items, onSelect), 7
                    )
                    val centerVertically = Alignment.c0
                    val rowPolicy = rowMeasurePolicy(Arrangement.g(10f), centerVertically, composer, 54)
                    val composerImpl = composer as t_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = composer.materialize(clickableModifier)
                    val constructor = n1.j_2.b
                    // invalidApplier() is reached only when field a is not an Applier, and a guard
                    // like this precedes every g0() in this class.
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    // O chooses between m, which is given n1.j_2.b, and p0(). Either way, the
                    // Updater.set calls that follow target the node opened by g0().
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setCompoundKeyHash = n1.j_2.j
                    // P is captured before g0(), so Q() is compared with the key read before the
                    // node was opened. N_2.v runs when O is true or when the two values differ,
                    // and is skipped otherwise.
                    if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                        N_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, n1.j_2.d)
                    val iconModifier = modifier.size(22f)
                    val contentScale = ContentScale.e
                    // formatArgs has exactly one slot, and it is filled only after the image has
                    // been emitted.
                    val formatArgs = arrayOfNulls<Any>(1)
                    CommonComposables.resourceImage(
                        iconModifier, null, null, 2131165947, null, null, contentScale, null, null, 0.0f, null, null,
                        composer, 1572870, 0, 4022
                    )
                    val textStyle = ((composer as t_2).l(LocalTypography) as Typography).j
                    // With five items, formatArgs holds [5] when it reaches i.L. An empty list
                    // passes [0], and the row is still emitted.
                    formatArgs[0] = items.size
                    Text(
                        com.google.firebase.components.i.L(2131888531, formatArgs, composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 3120, 55294
                    )
                    // Every g0() in this class is matched by one s(true) after its children are
                    // emitted. Keep that pairing when adding or removing content inside a node.
                    composerImpl.s(true)
                }
            }
            // Column of form sections separated by dividers
            1 -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    val modifier = Modifier.a
                    // Unlike modes 0 and 2, the column materializes Modifier.a itself, with
                    // nothing chained onto it.
                    val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                    val composerImpl = composer as t_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = composer.materialize(modifier)
                    val constructor = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setCompoundKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                        N_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, n1.j_2.d)
                    // c0(668894225) is matched by the s(false) after the loop, and c0(668900194)
                    // by the s(false) at the end of each iteration. Every c0 in this class has
                    // such an s(false) partner, so any new early exit must still pass through it.
                    composerImpl.c0(668894225)
                    // Items are cast to FormSection one at a time. A wrong type therefore throws
                    // at that item, after the earlier sections have already been emitted.
                    items.forEachIndexed { index, item ->
                        FormSections.formSectionItem(item as FormSection, onSelect, composer, 0)
                        composerImpl.c0(668900194)
                        // A 1-high, full-width Spacer follows every item except the last. Three
                        // items give spacers after indexes 0 and 1, two in all, and one or zero
                        // items give none.
                        if (index != items.lastIndex) {
                            Spacer(
                                androidx.compose.foundation.a_2.a(
                                    modifier.height(1f).fillMaxWidth(1.0f
                                    ),
                                    cl.g_2.D(2131035110, composer),
                                    RectangleShape
                                ),
                                composer
                            )
                        }
                        composerImpl.s(false)
                    }
                    composerImpl.s(false)
                    composerImpl.s(true)
                }
            }
            // List of search agent header
            2 -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    val modifier = Modifier.a
                    val verticalPadding = 8f
                    val horizontalPadding = 12f
                    // The same 8 is reused as the description's top padding, and the same 12 as
                    // the FlowRow spacing.
                    val paddedModifier = modifier.padding(horizontalPadding, verticalPadding)
                    val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                    val composerImpl = composer as t_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = composer.materialize(paddedModifier)
                    val constructor = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setCompoundKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                        N_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, n1.j_2.d)

                    // none returns true on an empty list, so with no items the header receives
                    // true. A single disabled agent makes it false. Every item must be a
                    // SearchAgentDetails.
                    val noneDisabled = items.none { agent ->
                        (agent as SearchAgentDetails).isDisabled
                    }

                    val title = com.google.firebase.components.i.K(2131888362, composer)
                    // This c0 group wraps only the callback lookup and ends at the s(false) just
                    // before headerWithToggle.
                    composerImpl.c0(-323675144)
                    // The callback is rebuilt only when this check reports a change or the stored
                    // value equals Composer.a; otherwise the stored instance is reused.
                    val callbackChanged = composerImpl.g(onSelect)
                    var onAction = composerImpl.Q()
                    if (callbackChanged || onAction == Composer.a) {
                        onAction = CallbackLambda(5, onSelect)
                        composerImpl.m0(onAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onActionCallback = onAction as () -> Unit
                    composerImpl.s(false)
                    // headerWithToggle receives the remembered CallbackLambda built with 5, not
                    // onSelect itself. What the header's action passes on therefore depends on
                    // CallbackLambda's handling of that value.
                    CommonComposables.headerWithToggle(title, false, noneDisabled, onActionCallback, composer, 0)
                    val descriptionModifier =
                        modifier.padding(0.0f, verticalPadding, 0.0f, 0.0f, 13)
                    Text(
                        com.google.firebase.components.i.K(2131888364, composer), descriptionModifier, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                    )
                    // The nested FlowRow gets plain Modifier.a, while the padding sits on the
                    // enclosing column. Its content is a FlowRowContentLambda in mode 2 over the
                    // same items and onSelect.
                    FlowRow(
                        modifier, Arrangement.g(horizontalPadding), null, 0, 0, null,
                        rememberComposableLambda(1918820182, composer, FlowRowContentLambda(2, items, onSelect)),
                        composer, 1572918, 60
                    )
                    composerImpl.s(true)
                }
            }
            // Flow row of the items
            3 -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    // Mode 3 makes no g0()/s(true) pair, so the FlowRow is the only node this
                    // branch emits.
                    val paddedModifier = Modifier.a.padding(8f)
                    val spacing = Arrangement.g(12f)
                    // Content comes from FlowRowContentLambda in mode 3, whereas mode 2's nested
                    // FlowRow uses mode 2.
                    FlowRow(
                        paddedModifier, spacing, null, 0, 0, null,
                        rememberComposableLambda(-960970330, composer, FlowRowContentLambda(3, items, onSelect)),
                        composer, 1572918, 60
                    )
                }
            }
            // List of agents for selection
            else -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    val modifier = Modifier.a
                    val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                    val composerImpl = composer as t_2
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.n()
                    val columnModifier = composer.materialize(modifier)
                    val constructor = n1.j_2.b
                    // Field a is checked once here, and the result guards the header row and every
                    // agent row as well, so all the nested g0() calls share this one check.
                    val validApplier = composerImpl.a is Applier<*>
                    if (!validApplier) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = n1.j_2.g
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = n1.j_2.f
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
                    val setCompoundKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                        N_2.v(columnKeyHash, composerImpl, columnKeyHash, setCompoundKeyHash)
                    }
                    val setModifier = n1.j_2.d
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Header row: icon and title
                    val fullWidthModifier = modifier.fillMaxWidth(1.0f)
                    // The same 12 pads the header on all sides and is passed again as the first
                    // padding value of the description.
                    val spacing = 12f
                    val headerModifier = fullWidthModifier.padding(spacing)
                    val centerVertically = Alignment.c0
                    val headerPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                    val headerKeyHash = composerImpl.P
                    val headerLocalMap = composerImpl.n()
                    val headerMaterialized = composer.materialize(headerModifier)
                    if (!validApplier) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.Q() != headerKeyHash) {
                        N_2.v(headerKeyHash, composerImpl, headerKeyHash, setCompoundKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
                    Icon(cm.b_2.N(2131166092, composer, 0), null, null, 0L, composer, 56, 12)
                    val titleModifier = modifier.padding(10f, 0.0f, 0.0f, 0.0f, 14)
                    Text(
                        com.google.firebase.components.i.K(2131888423, composer), titleModifier, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                    )
                    // This s(true) ends only the header row. The outer column opened at the top of
                    // the branch stays open and receives the description and the agent rows.
                    composerImpl.s(true)

                    val descriptionModifier = modifier.padding(spacing, 0.0f, 2)
                    val description = com.google.firebase.components.i.K(2131888314, composer)
                    val textStyle = ((composer as t_2).l(LocalTypography) as Typography).j
                    Text(
                        description, descriptionModifier, 0L, ng.c_2.M(16), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composer, 3120, 0, 65524
                    )
                    // c0(521146014) spans the whole loop and ends at the s(false) just before the
                    // final s(true).
                    composerImpl.c0(521146014)
                    // Every item must be a SelectableSearchAgent. Each one is cast twice per row,
                    // once for isSelected and once for title.
                    val agents = items
                    val size = agents.size
                    // One row per agent: checkbox and title
                    for (index in 0 until size) {
                        // Each agent gets its own row node with a freshly read policy, key and
                        // local map, following the same open, set and close order as the header.
                        val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap = composerImpl.n()
                        val rowModifier = composer.materialize(modifier)
                        val rowConstructor = n1.j_2.b
                        if (!validApplier) {
                            invalidApplier()
                        }
                        composerImpl.g0()
                        if (composerImpl.O) {
                            composerImpl.m(rowConstructor)
                        } else {
                            composerImpl.p0()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, n1.j_2.f)
                        val rowSetCompoundKeyHash = n1.j_2.j
                        if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                            N_2.v(rowKeyHash, composerImpl, rowKeyHash, rowSetCompoundKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowModifier, n1.j_2.d)
                        val isSelected = (agents[index] as SelectableSearchAgent).isSelected
                        composerImpl.c0(1694578964)
                        // Unlike ||, or evaluates both sides, so g(onSelect) and e(index) both run
                        // on every pass even when the first already returns true. A new
                        // IndexedCallbackLambda(index, 7, onSelect) is built when either returns
                        // true or when Q() equals Composer.a; otherwise the stored one is reused.
                        val callbackChanged = composerImpl.g(onSelect) or composerImpl.e(index)
                        var onCheckedChange = composerImpl.Q()
                        if (callbackChanged || onCheckedChange == Composer.a) {
                            onCheckedChange = IndexedCallbackLambda(index, 7, onSelect)
                            composerImpl.m0(onCheckedChange)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCheckedChangeCallback = onCheckedChange as (Boolean) -> Unit
                        // This s(false) ends the c0(1694578964) group right after the callback
                        // lookup, before Checkbox is emitted.
                        composerImpl.s(false)
                        // The checkbox reflects the item's isSelected and reports changes only
                        // through the remembered callback. For index 2, that is the
                        // IndexedCallbackLambda built with 2.
                        Checkbox(isSelected, onCheckedChangeCallback, null, false, null, null, composer, 0, 60)
                        Text(
                            (agents[index] as SelectableSearchAgent).title, null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                        )
                        // Ends this index's row, so three agents open and close three rows inside
                        // the column.
                        composerImpl.s(true)
                    }
                    composerImpl.s(false)
                    // Ends the outer column, matching the first g0() of this branch.
                    composerImpl.s(true)
                }
            }
        }
    }
}
