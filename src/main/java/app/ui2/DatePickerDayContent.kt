/*
 * Builds the composable body of a date-picker cell. The cell is a full-width, shape-clipped,
 * clickable box that holds either the formatted date in a column or a placeholder label, plus a
 * calendar icon. The returned lambda emits the box layout node directly through the composer and
 * sets its measure policy, composition locals, key hash and modifier. It then emits the children
 * inside the box and closes the box last. Whether DateFormatter.format(date) yields any characters
 * picks the text branch, and the calendar vector is built on first need and kept in
 * DateRangeIcon.cached for later compositions.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.calendar.DateRangeIcon
import androidx.compose.runtime.Applier
import app.callback.ComposerImpl
import app.compose.content2.LocalTypography
import androidx.compose.material.Typography
import app.content.TextContent
import app.duration.DateFormatter
import app.draw.ClipModifiers
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.helpers.InlineHelpers
import androidx.compose.foundation.layout.Arrangement
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.node.NodeSetters
import app.paths.IconPathBuilder
import app.resources.ResourceColors
import app.shape.CornerShape
import app.styles.TextStyles
import androidx.compose.ui.text.TextStyle
import app.ui.ComposableLambdaHelper
import androidx.compose.ui.graphics.vector.ImageVector
import java.time.LocalDate

/**
 * Clickable date cell: shows the formatted date, or the label when there is no date,
 * next to a date-range icon.
 */
object DatePickerDayContent {
    /**
     * Only captures the parameters; nothing is composed until the returned lambda runs with a
     * composer. selected, date and both callbacks reach the click action. enabled, isToday and
     * dayNumber are used only by that action. placeholderColor and label matter only on the
     * empty-text branch, and iconColor tints the icon.
     */
    fun content(
        shape: CornerShape,
        selected: Boolean,
        onDateSelected: Function1<LocalDate?, Unit>,
        date: LocalDate?,
        enabled: Boolean,
        isToday: Boolean,
        dayNumber: Int?,
        onClick: Function1<LocalDate?, Unit>,
        placeholderColor: Long,
        iconColor: Long,
        label: String?,
    ): Function2<Composer, Int, Unit> {
        // When the change flags report no new input and the composer is skipping, the group's
        // previous output is kept and nothing below runs.
        return { composer, changed ->
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier.INSTANCE
                val widthModifier = emptyModifier.fillMaxWidth(1.0f)
                val backgroundColor = ResourceColors.resolve(2131034152, composer)
                // The background is drawn with the shape and the content is then clipped to the
                // same shape. Anything drawn by later modifiers, including click feedback, stays
                // inside the shape.
                val clippedModifier = ClipModifiers.clip(
                    widthModifier.background(backgroundColor, shape),
                    shape,
                )
                // Clickability follows !selected, so a selected cell does not react to taps.
                // Padding comes after clickable, so the touch area includes the padded space: 16
                // at the start, 7 at the top, 12 at the end and 10 at the bottom.
                val cellModifier = clippedModifier.clickable(
                        !selected,
                        null,
                        DateCellClickAction(onDateSelected, date, enabled, isToday, dayNumber, onClick),
                        6,
                    ).padding(
                    16.0f,
                    7.0f,
                    12.0f,
                    10.0f,
                )

                // Box holding the text column and the icon
                val boxPolicy = BoxPolicies.measurePolicy(Alignment.boxAlignment, false)
                // The key hash and local map are read before the node starts, so they describe
                // this position. materialize resolves any composed modifiers in cellModifier into
                // plain ones for the node.
                val composerImpl = composer as ComposerImpl
                val boxKeyHash = composerImpl.compositeKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = composer.materialize(cellModifier)
                val nodeFactory = NodeSetters.nodeFactory
                // A composer whose applier is not an Applier<*> cannot host layout nodes. That case
                // goes to invalidApplier before any node is started.
                val hasApplier = composerImpl.applier is Applier<*><*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // Opens the box node, which stays open until the final end(true). The column or
                // label and the icon are emitted in between, so they become the box's children.
                composerImpl.startReusableNode()
                // On first composition a fresh node comes from nodeFactory; on recomposition the
                // node already in this slot is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                // Each Updater.set writes its value to the node only when inserting or when the
                // value differs from the one stored before.
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written on insertion, or when the remembered hash no longer
                // matches the current one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    InlineHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val boxScope = BoxScopeInstance.INSTANCE
                val formatter = DateFormatter.INSTANCE
                // An empty formatted string selects the label branch, and any other text is shown
                // as the date. The two branches open replace groups with different keys, so
                // switching between them replaces the group's content instead of reusing the other
                // branch's slots.
                val formattedDate = DateFormatter.format(date)
                if (formattedDate.length > 0) {
                    composerImpl.startReplaceGroup(1203136793)
                    // The column keeps 32 of end space free inside the box that also holds the
                    // icon.
                    val columnModifier = emptyModifier.padding(0.0f, 0.0f, 32.0f, 0.0f, 11)
                    val columnPolicy = ColumnPolicies.measurePolicy(
                        Arrangement.columnArrangement,
                        Alignment.columnAlignment,
                        composer,
                        0,
                    )
                    // The column node follows the same steps as the box: read the key hash and
                    // locals, start a reusable node, create or reuse it, then set the policy,
                    // locals, key hash and modifier.
                    val columnKeyHash = composerImpl.compositeKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val materializedColumn = composer.materialize(columnModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        InlineHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)
                    val textColor: Long
                    // The text color depends on selected. Each lookup sits in its own replace
                    // group, so the two branches never share remembered slots.
                    if (selected) {
                        composerImpl.startReplaceGroup(-110936568)
                        textColor = ResourceColors.resolve(2131034250, composer)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-110804136)
                        textColor = ResourceColors.resolve(2131034241, composer)
                        composerImpl.end(false)
                    }
                    // Adds 8 of vertical space above and below the date text.
                    val textModifier = emptyModifier.padding(0.0f, 8.0f, 1)
                    val typographyLocal = LocalTypography.local
                    // The date text uses the typography's valueStyle as passed through
                    // TextStyles.adjust, with the chosen color given separately.
                    Text(
                        formattedDate,
                        textModifier,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.adjust((composerImpl.consume(typographyLocal) as Typography).valueStyle),
                        composer,
                        48,
                        0,
                        65528,
                    )
                    // end(true) closes the column node and end(false) closes this branch's replace
                    // group. The ends must mirror the starts in reverse, or the composer's group
                    // stack goes out of balance.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    // The label branch emits no column node. It composes the label under a style
                    // derived from the typography's placeholderStyle, with placeholderColor passed
                    // as the color.
                    composerImpl.startReplaceGroup(1203789777)
                    val typographyLocal = LocalTypography.local
                    val placeholderStyle = TextStyle.copy(
                        (composerImpl.consume(typographyLocal) as Typography).placeholderStyle,
                        placeholderColor,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        0,
                        16777214,
                    )
                    // ProvideTextStyle makes placeholderStyle the current text style for the
                    // TextContent lambda that receives label.
                    ProvideTextStyle(
                        placeholderStyle,
                        ComposableLambdaHelper.composableLambda(1229508213, composer, TextContent(label, 1)),
                        composer,
                        48,
                    )
                    composerImpl.end(false)
                }

                // The vector is assembled only while DateRangeIcon.cached is null. It is then
                // stored there, and later compositions reuse that instance.
                var dateRangeIcon = DateRangeIcon.cached
                if (dateRangeIcon == null) {
                    // The default size of 24 by 24 matches the 24 by 24 viewport, so path
                    // coordinates map one to one onto icon units.
                    val builder = ImageVector.Builder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = DefaultFillType
                    val black = Color.black
                    val fill = SolidColor(black)
                    val path = IconPathBuilder(15)
                    // Draws three 2 by 2 squares on the row y 11 to 13. Tracing the first: start
                    // at (9,11), line to (7,11), down 2, right 2, up 2, then close. It covers x 7
                    // to 9, and the next two repeat this at x 11 to 13 and 15 to 17.
                    path.moveTo(9.0f, 11.0f)
                    path.lineTo(7.0f, 11.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    path.moveTo(13.0f, 11.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    path.moveTo(17.0f, 11.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    // Draws the outer body from (19,4) along the top edge, with 2-high tabs at x
                    // 16 to 18 and x 6 to 8. It has rounded corners and runs down to y 22 between
                    // x 3 and 21.
                    path.moveTo(19.0f, 4.0f)
                    path.horizontalLineToRelative(-1.0f)
                    path.lineTo(18.0f, 2.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(8.0f, 4.0f)
                    path.lineTo(8.0f, 2.0f)
                    path.lineTo(6.0f, 2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(5.0f, 4.0f)
                    path.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(3.0f, 20.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(21.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // Draws the inner rectangle at x 5 to 19, y 9 to 20. It is wound opposite to
                    // the body and the squares, so under the default fill type it becomes a hole,
                    // leaving the frame and header band.
                    path.moveTo(19.0f, 20.0f)
                    path.lineTo(5.0f, 20.0f)
                    path.lineTo(5.0f, 9.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.verticalLineToRelative(11.0f)
                    path.close()
                    // All subpaths go in as one path with a black solid fill; the Icon call below
                    // draws it with iconColor.
                    ImageVector.Builder.addPath(builder, path.nodes as ArrayList<*>, fill)
                    dateRangeIcon = builder.build()
                    DateRangeIcon.cached = dateRangeIcon
                }
                // The icon is positioned with the box scope's align at iconAlignment and 4 of top
                // padding. A null content description gives it no accessibility label.
                Icon(
                    dateRangeIcon,
                    null,
                    boxScope.align(emptyModifier, Alignment.iconAlignment).padding(
                        0.0f,
                        4.0f,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    iconColor,
                    composer,
                    48,
                    0,
                )
                // Closes the box node. It must come after the icon so that the icon is emitted as
                // a child of the box.
                composerImpl.end(true)
            }
        }
    }
}
