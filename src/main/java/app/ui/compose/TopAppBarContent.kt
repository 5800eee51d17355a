/*
 * Builds the content of a top app bar as a three-argument composable lambda that receives a
 * RowScope, the composer and change flags, and lays out one of two bars chosen by kind. Kind 0
 * emits a column node wrapping a full-width row that holds an optional navigation icon, a fixed
 * gap, the title, a weighted spacer and an optional actions link. Any other kind emits a single
 * full-width row holding a navigation icon, a gap, a weighted title and a trailing icon shown only
 * for a non-empty title. Both build their layout nodes by hand in the same order: check the
 * applier, start a reusable node, create or reuse it, then set the measure policy, composition
 * locals, key hash and modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import components.SharedComposables
import kotlin.jvm.functions.Function3
import groups.GroupHelpers
import icons.DetailAppBarIcons
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import node.NodeSetters
import runtime.ComposerImplementation
import androidx.compose.runtime.Applier
import shared.OutlinedHelpers
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.common2.AppUiUtils
import app.ui.helpers2.ComposeUtils

/**
 * navIcon and actions are optional in kind 0, where null hides them; the other layout hands both
 * straight to IconButton.
 */
class TopAppBarContent(
    private val navIcon: (() -> Unit)?,
    private val title: String?,
    private val actions: (() -> Unit)?,
    private val kind: Int
) : Lambda<Any?>(3), Function3 {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // the receiver must be the app bar's row scope
                receiver as RowScope
                val composer = composerArg as Composer?
                val intValue = (changedArg as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and the composer is
                // skipping. For example, changed 18 gives 18 and 0x51 = 16 and may skip, while 17
                // gives 17 because its lowest bit is set, so the body is recomposed.
                if ((intValue and 0x51) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    val row = Modifier.INSTANCE
                    // The outer column stacks from the top with start alignment; its only child is
                    // the row built below.
                    val columnPolicy = columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val ctrl = composer as ComposerImplementation
                    val keyHash = ctrl.compoundKeyHash
                    val locals = ctrl.currentCompositionLocalMap()
                    val columnMod = composer.materialize(row)
                    val factory = NodeSetters.nodeConstructor
                    // Checked once, before any node is created. An applier that is not a
                    // Applier<*> throws, and the same answer guards the inner row node.
                    val hasApplier = ctrl.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    ctrl.startReusableNode()
                    // On first composition inserting is true and a new node is created from the
                    // factory; on recomposition the existing node at this position is reused
                    // instead.
                    if (ctrl.inserting) {
                        ctrl.createNode(factory)
                    } else {
                        ctrl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // The setters run in a fixed order (measure policy, locals, key hash, then
                    // modifier), and it is the same for every node in this file.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // store the key hash on a new node or when it changed
                    if (ctrl.inserting || ctrl.rememberedValue() != keyHash) {
                        OutlinedHelpers.updateKeyHash(keyHash, ctrl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updater<ComposeUiNode>(composer).set(columnMod, setModifier)
                    // The inner row fills the column's width and centres its children vertically.
                    val weightMod = row.fillMaxWidth(1.0f)
                    val verticalCentered = Alignment.centerVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.start, verticalCentered, composer, 48)
                    val rowKeyHash = ctrl.compoundKeyHash
                    val rowLocals = ctrl.currentCompositionLocalMap()
                    val weightRowMod = composer.materialize(weightMod)
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    ctrl.startReusableNode()
                    if (ctrl.inserting) {
                        ctrl.createNode(factory)
                    } else {
                        ctrl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (ctrl.inserting || ctrl.rememberedValue() != rowKeyHash) {
                        OutlinedHelpers.updateKeyHash(rowKeyHash, ctrl, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(weightRowMod, setModifier)
                    // The optional navigation icon sits in its own replace group, so having or
                    // lacking an icon changes only this group's contents.
                    ctrl.startReplaceGroup(628580868)
                    val navIcon = this.navIcon
                    if (navIcon != null) {
                        IconButton(navIcon, null, false, null, TopAppBarIcons.backIcon, composer, 24576, 14)
                    }
                    ctrl.endGroup(false)
                    // A fixed width of 12 separates the navigation icon position from the title.
                    Spacer(row.width(12), composer)
                    // The title colour comes from the current LocalColors, and its style is
                    // LocalTypography's primary title style after adjustStyle.
                    val titleColor = (ctrl.consume(LocalColors) as Colors).contentColor()
                    val titleStyle = SharedComposables.adjustStyle(
                        (ctrl.consume(LocalTypography) as Typography).primaryTitleStyle
                    )
                    val toolbarTitle = this.title
                    Text(
                        toolbarTitle, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    val spacerWeight = 1.0f
                    if (!(spacerWeight > 0.0)) {
                        val spacerWeightBuf = OutlinedHelpers.formatWithFloat(spacerWeight, "invalid weight ", "; must be greater than zero")
                        throw IllegalArgumentException(spacerWeightBuf.toString())
                    }
                    // A weight of 1 with fill set makes this spacer take all leftover row width,
                    // which pushes the actions link to the end of the bar.
                    val weightSpacerMod = LayoutWeightElement(AppUiUtils.coerceAtMostFloat(spacerWeight, Float.MAX_VALUE), true)
                    Spacer(weightSpacerMod, composer)
                    // The actions link also gets its own replace group and is drawn only when
                    // actions is not null.
                    ctrl.startReplaceGroup(628602462)
                    val actions = this.actions
                    if (actions != null) {
                        ComposeUtils.ActionLink(actions, composer, 0)
                    }
                    GroupHelpers.closeGroups(ctrl, false, true, true)
                }
                return Unit
            }
            else -> {
                // the receiver must be the app bar's row scope
                receiver as RowScope
                val composer = composerArg as Composer?
                val intValue = (changedArg as Number).toInt()
                // Same skip rule as kind 0: masked flags of 16 with a skipping composer jump to
                // the group end.
                if ((intValue and 0x51) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // This layout has no outer column; the full-width row is the only node
                    // emitted.
                    val boxRootMod = Modifier.INSTANCE
                    val fillParent = boxRootMod.fillMaxWidth(1.0f)
                    val centerAlignBox = Alignment.centerVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.start, centerAlignBox, composer, 48)
                    val boxControl = composer as ComposerImplementation
                    val boxKeyHash = boxControl.compoundKeyHash
                    val boxLocals = boxControl.currentCompositionLocalMap()
                    val fillParentMod = composer.materialize(fillParent)
                    val factory = NodeSetters.nodeConstructor
                    // The applier check here guards the single node of this layout.
                    if (boxControl.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    boxControl.startReusableNode()
                    if (boxControl.inserting) {
                        boxControl.createNode(factory)
                    } else {
                        boxControl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, NodeSetters.setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // store the key hash on a new node or when it changed
                    if (boxControl.inserting || boxControl.rememberedValue() != boxKeyHash) {
                        OutlinedHelpers.updateKeyHash(boxKeyHash, boxControl, boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(fillParentMod, NodeSetters.setModifier)
                    val navIconIcon = DetailAppBarIcons.navigationIcon
                    // Unlike kind 0, this layout emits the navigation icon button whatever navIcon
                    // holds.
                    IconButton(this.navIcon, null, false, null, navIconIcon, composer, 24576, 14)
                    // A gap of 20, wider than the 12 in kind 0, separates the icon from the title.
                    Spacer(boxRootMod.width(20), composer)
                    val innerMod = 1.0f
                    if (!(innerMod > 0.0)) {
                        val sbInner = OutlinedHelpers.formatWithFloat(innerMod, "invalid weight ", "; must be greater than zero")
                        throw IllegalArgumentException(sbInner.toString())
                    }
                    // The weight goes to the title Text itself, so the title stretches between the
                    // navigation icon and any trailing icon.
                    val innerModCurrent = LayoutWeightElement(AppUiUtils.coerceAtMostFloat(innerMod, Float.MAX_VALUE), true)
                    val title1 = this.title
                    val titleText: String
                    // Each title case runs in its own replace group with a distinct key, so
                    // switching between a null, non-empty or empty title swaps the group instead
                    // of reusing its slots. A null title shows an empty string. A non-empty title
                    // is passed as the only element of the argument array, and an empty one uses a
                    // call with no arguments.
                    if (title1 == null) {
                        boxControl.startReplaceGroup(1307383750)
                        boxControl.endGroup(false)
                        titleText = ""
                    } else if (title1.length > 0) {
                        boxControl.startReplaceGroup(1307459142)
                        titleText = com.google.firebase.components.i.L(2131886878, arrayOf<Any>(title1), composer)
                        boxControl.endGroup(false)
                    } else {
                        boxControl.startReplaceGroup(1307569533)
                        titleText = com.google.firebase.components.i.K(2131886879, composer)
                        boxControl.endGroup(false)
                    }
                    // The colour again comes from LocalColors, but the style is the secondary
                    // title style, unlike kind 0.
                    Text(
                        titleText, innerModCurrent,
                        (boxControl.consume(LocalColors) as Colors).contentColor(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        SharedComposables.adjustStyle(
                            (boxControl.consume(LocalTypography) as Typography).secondaryTitleStyle
                        ),
                        composer, 0, 0, 65528
                    )
                    boxControl.startReplaceGroup(-1343286120)
                    // the trailing action shows only for a non-empty title
                    if (title1 != null && title1.length != 0) {
                        val trailingActionIcon = DetailAppBarIcons.trailingIcon
                        // actions goes to IconButton as the click handler; this line is reached
                        // only when the title is non-empty.
                        IconButton(this.actions, null, false, null, trailingActionIcon, composer, 24576, 14)
                    }
                    boxControl.endGroup(false)
                    boxControl.endGroup(true)
                }
                return Unit
            }
        }
    }
}
