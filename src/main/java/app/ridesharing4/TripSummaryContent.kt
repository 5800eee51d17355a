/*
 * Builds the body of a trip screen as a three-argument composable lambda that takes the content
 * padding, the Composer and change flags. It emits a scrolling column padded by the given insets.
 * Inside it sits a horizontally padded column holding the stop list, time picker, title and
 * subtitle cards, category header, and the optional notes selector and footer button. Below that
 * come a bottom spacer and an r_2.I call given state and the primary and secondary callbacks. Each
 * column node is emitted by hand: start a reusable node, create or reuse it, set its measure
 * policy, locals, key hash and modifier, and later close it with end(true).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.error.TripCategoryHeader
import app.ui.helpers.AppHelpers
import app.ridesharing.screen.communitySelector
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.firebase.messaging.r_2
import composeutil.NodeUpdates
import functions.TripleArgFunction
import java.time.LocalTime
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import node.NodeSetters
import runtime.ComposerCore
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TripSummaryContent(
    @JvmField val state: TripUiState,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val stops: List<Any?>,
    @JvmField val onStopSelected: (Any?) -> Unit,
    @JvmField val departureTime: LocalTime,
    @JvmField val onTimeChange: (Any?) -> Unit,
    @JvmField val title: String,
    @JvmField val onTitleChange: (Any?) -> Unit,
    @JvmField val subtitle: String,
    @JvmField val onSubtitleChange: (Any?) -> Unit,
    @JvmField val classification: TripClassification,
    @JvmField val onClassificationChange: (Any?) -> Unit,
    @JvmField val showNotes: Boolean,
    @JvmField val notes: List<Any?>,
    @JvmField val onNoteSelected: (Any?) -> Unit,
    @JvmField val showFooter: Boolean,
    @JvmField val onFooterClick: () -> Unit
) : Lambda<Any?>(3), TripleArgFunction {

    private fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
        // If the caller left the padding's bits (0xe) unset, the composer compares the padding
        // with its last value and adds 4 if it changed or 2 if not. Example: changed 0 with new
        // padding gives dirty 4.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerCore).changed(it)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the masked flags to equal 18 (padding unchanged, 2, plus bit 16, with the
        // force bit 1 clear) and a skipping composer.
        if ((dirty and 0x5b) == 18 && (composer as ComposerCore).isSkipping()) {
            (composer as ComposerCore).skipToGroupEnd()
        } else {
            val modifierRoot = Modifier.INSTANCE
            val modifier = modifierRoot.padding(it)
            // The object from rememberSavedObject goes straight into applyScrollBehavior, so the
            // outer column's scrolling is tied to that remembered value.
            val rememberedScrollState = AppHelpers.rememberSavedObject(composer)
            val scrollableModifier = AppHelpers.applyScrollBehavior(modifier, rememberedScrollState)
            val top = Arrangement.TOP
            val start = Alignment.START

            // Outer scrolling column node
            val outerPolicy = columnMeasurePolicy(top, start, composer, 0)
            val composerCore = composer as ComposerCore
            val outerKeyHash = composerCore.compoundKeyHash
            val outerLocals = composerCore.currentLocalMap()
            // materialize resolves the modifier against the current composition before it is
            // stored on the node.
            val outerModifier = composer.materialize(scrollableModifier)
            val factory = NodeSetters.CONSTRUCTOR
            // A node can only be emitted into an Applier. Otherwise invalidApplier runs and a
            // NullPointerException is thrown, so nothing below runs.
            val hasNodeApplier = composerCore.applier is Applier<*>
            if (!hasNodeApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            // startReusableNode must come first. On first composition (inserting) a node is built
            // from factory; later passes reuse the existing one.
            composerCore.startReusableNode()
            if (composerCore.inserting) {
                composerCore.createNode(factory)
            } else {
                composerCore.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Updater<ComposeUiNode>(composer).set(outerLocals, setLocalMap)
            val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a redundant set on each recomposition.
            if (composerCore.inserting || composerCore.rememberedValue() != outerKeyHash) {
                NodeUpdates.updateKeyHash(outerKeyHash, composerCore, outerKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

            // Inner column with horizontal padding
            val paddedModifier = modifierRoot.padding(12, 0.0f, 2)
            val innerPolicy = columnMeasurePolicy(top, start, composer, 0)
            val innerKeyHash = composerCore.compoundKeyHash
            val innerLocals = composerCore.currentLocalMap()
            val innerModifier = composer.materialize(paddedModifier)
            // This reuses the applier check made for the outer node.
            if (!hasNodeApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerCore.startReusableNode()
            if (composerCore.inserting) {
                composerCore.createNode(factory)
            } else {
                composerCore.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocalMap)
            if (composerCore.inserting || composerCore.rememberedValue() != innerKeyHash) {
                NodeUpdates.updateKeyHash(innerKeyHash, composerCore, innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)

            // Children are emitted in this order, which is their top-to-bottom order in the inner
            // column.
            CommunityList(stops, onStopSelected, composer, 8)
            TimePickerSection(departureTime, onTimeChange, composer, 8)
            ActionCard(title, onTitleChange, composer, 0)
            InfoCard(subtitle, onSubtitleChange, composer, 0)
            TripCategoryHeader(classification, onClassificationChange, composer, 0)
            val spacerModifier = modifierRoot.height(4)
            Spacer(spacerModifier, composer)
            // Each optional child has its own replaceable group with a fixed key, so showing or
            // hiding it keeps the slot positions of later siblings stable.
            composerCore.startReplaceableGroup(-1320420660)
            // An empty notes list hides the selector even when showNotes is true.
            if (showNotes && notes.isNotEmpty()) {
                communitySelector(notes, onNoteSelected, composer, 8)
            }
            // end(false) closes a group, while end(true) closes a node.
            composerCore.end(false)
            composerCore.startReplaceableGroup(-1320412114)
            if (showFooter) {
                ConfirmButton(onFooterClick, composer, 0)
            }
            composerCore.end(false)
            // This closes the inner column, so the spacer and the r_2.I call below land in the
            // outer scrolling column after it.
            composerCore.end(true)
            val bottomSpacer = modifierRoot.height(32)
            Spacer(bottomSpacer, composer)
            r_2.I(state, onPrimaryClick, onSecondaryClick, composer, 0)
            // This closes the outer column node opened by the first startReusableNode.
            composerCore.end(true)
        }
    }

    /**
     * The generic entry point casts its arguments to padding, composer and Int flags, then returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }
}
