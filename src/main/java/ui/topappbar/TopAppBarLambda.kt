/*
 * Draws Compose content whose shape is picked by classId each time invoke runs with a composer and
 * change flags. Branch 0 hands the text and the stored action to LockMapper.ActionItem. The other
 * branches enter a column and then a full-width row inside it, and place an icon button, a spacer
 * and a bold title in that row before closing both nodes. Branch 1 always passes onClick to the
 * button. The last branch draws the button only when onClick is non-null and otherwise leaves a
 * narrower gap. Every branch first tests the change flags and may call the composer's V instead of
 * drawing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.topappbar

import androidx.compose.runtime.Applier
import B0.t_2
import androidx.compose.ui.Modifier
import O2.N_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.account.ActionFunction
import app.compose.util.asBoldStyle
import app.icons.action.ActionIcons
import app.icons.navigation.NavigationIcons
import app.lock.LockMapper
import androidx.compose.foundation.layout.Arrangement
import functions.TripleArgFunction
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Colors
import androidx.compose.material.Typography

/**
 * Content of a lazy list item (classId 0) and of top app bar titles with a
 * leading icon button that is always shown (classId 1) or only when an action is set (otherwise).
 */
class TopAppBarLambda : Lambda<Any?>, TripleArgFunction {
    /**
     * Fixed at construction. 0 and 1 select their own branch, and any other value selects the
     * optional-icon layout.
     */
    private val classId: Int
    /**
     * Branch 0 casts this to ActionFunction, so a classId 0 instance needs an ActionFunction here.
     * The last branch treats null as no icon button.
     */
    private val onClick: Function0<*>?
    private val text: String

    /**
     * General constructor. The caller chooses the branch and may pass a null onClick.
     */
    constructor(classId: Int, text: String, onClick: Function0<*>?) : super(3) {
        this.classId = classId
        this.onClick = onClick
        this.text = text
    }

    /**
     * Shortcut for branch 0. The action is stored in onClick, which the classId 0 branch later
     * casts back to ActionFunction.
     */
    constructor(text: String, content: ActionFunction) : super(3) {
        classId = 0
        this.text = text
        onClick = content
    }

    /**
     * The receiver argument is never read. composerArg must be a Composer and changedArg a number,
     * or the casts throw.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Drawing is skipped only when the masked flags equal 16 and G() also returns
                // true. For example, changed 16 gives 16 and 0x51 = 16, so G() is consulted.
                // Changed 17 gives 17, so the item is always drawn.
                if ((changed and 0x51) == 16 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    val action = onClick as ActionFunction
                    // The trailing 0 is passed unchanged as this call's flags argument.
                    LockMapper.ActionItem(text, action, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    // The same base Modifier serves the column here and later gets fillMaxWidth
                    // for the row and width for the spacer.
                    val modifier = Modifier.a
                    val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                    val impl = composer as t_2
                    val columnKeyHash = impl.P
                    val columnLocals = impl.n()
                    val columnModifier = composer.materialize(modifier)
                    val nodeFactory = n1.j_2.b
                    // Computed once and reused for the row. When the applier is not an Applier<*>,
                    // e_2.N() runs and a NullPointerException ends this call.
                    val hasUiApplier = impl.a is Applier<*>
                    // When the column's check passes, the row's check below reuses the same
                    // boolean and cannot throw.
                    if (!hasUiApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.g0()
                    // One of m and p0 runs before the Updater calls, so the four set calls that
                    // follow always have a node to target.
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy = n1.j_2.g
                    // Measure policy, locals, key hash and modifier are set in this order for the
                    // column, and the row repeats the same order.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = n1.j_2.f
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = n1.j_2.j
                    // The hash is written when O is true or when Q() differs from the value read
                    // above. For example, with O false and Q() equal to columnKeyHash, N_2.v is
                    // skipped.
                    if (impl.O || impl.Q() != columnKeyHash) {
                        N_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = n1.j_2.d
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // A fraction of 1.0f makes the row span the column's full width.
                    val rowBaseModifier = modifier.fillMaxWidth(1.0f)
                    val verticalAlignment = Alignment.c0
                    // The row uses the vertical alignment picked on the line above, and 48 is
                    // passed as the call's flags.
                    val rowPolicy = rowMeasurePolicy(Arrangement.a, verticalAlignment, composer, 48)
                    val rowKeyHash = impl.P
                    val rowLocals = impl.n()
                    val rowModifier = composer.materialize(rowBaseModifier)
                    // This always passes, because hasUiApplier was already checked for the column
                    // and has not changed since.
                    if (!hasUiApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.g0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (impl.O || impl.Q() != rowKeyHash) {
                        N_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    val icon = ActionIcons.content
                    // This branch hands onClick to the button whether or not it is null, unlike
                    // the last branch, which checks first.
                    IconButton(onClick, null, false, null, icon, composer, 24576, 14)
                    // A 20-unit gap separates the icon from the title.
                    Spacer(modifier.width(20f), composer)
                    val colorsLocal = LocalColors
                    // The title colour comes from the Colors accessor i(). The last branch reads
                    // d() instead, so the two layouts can colour their titles differently.
                    val color = (impl.l(colorsLocal) as Colors).i()
                    // Both layouts take Typography.b and make it bold with asBoldStyle.
                    val style = asBoldStyle((impl.l(LocalTypography) as Typography).b)
                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 65530)
                    // Two s(true) calls, one for each g0 made above, close the row first and then
                    // the column.
                    impl.s(true)
                    impl.s(true)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val result = Unit
                // Same skip rule as the other branches. Here it returns early instead of
                // branching, so the drawing code below runs only when the flags differ from 16
                // after masking or G() returns false.
                if ((changed and 0x51) == 16) {
                    val skipCheck = composer as t_2
                    if (skipCheck.G()) {
                        skipCheck.V()
                        return result
                    }
                }
                val modifier = Modifier.a
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val impl = composer as t_2
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnModifier = composer.materialize(modifier)
                val nodeFactory = n1.j_2.b
                val hasUiApplier = impl.a is Applier<*>
                // Stays null unless the icon button is drawn. The spacer choice further down
                // depends on it.
                var iconShown: Unit? = null
                if (!hasUiApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                val setMeasurePolicy = n1.j_2.g
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (impl.O || impl.Q() != columnKeyHash) {
                    N_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val rowBaseModifier = modifier.fillMaxWidth(1.0f)
                val verticalAlignment = Alignment.c0
                val rowPolicy = rowMeasurePolicy(Arrangement.a, verticalAlignment, composer, 48)
                val rowKeyHash = impl.P
                val rowLocals = impl.n()
                val rowModifier = composer.materialize(rowBaseModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (impl.O || impl.Q() != rowKeyHash) {
                    N_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // c0 and the s(false) after it bracket the optional icon, so the drawn and undrawn
                // cases each get their own grouping.
                impl.c0(1333901986)
                val action = onClick
                if (action != null) {
                    IconButton(action, null, false, null, NavigationIcons.content, composer, 24576, 14)
                    Spacer(modifier.width(20f), composer)
                    // Marks that the icon and its 20-unit spacer were emitted, so the 8-unit
                    // spacer is skipped.
                    iconShown = result
                }
                impl.s(false)
                // A second bracket holds the optional narrow spacer, and the s(false) that follows
                // closes it.
                impl.c0(1333901608)
                // Without an icon button the title keeps a smaller leading gap
                if (iconShown == null) {
                    // With onClick null, the row holds an 8-unit spacer and the title. With
                    // onClick set, it holds the button, a 20-unit spacer and the title.
                    Spacer(modifier.width(8f), composer)
                }
                impl.s(false)
                val colorsLocal = LocalColors
                // d() is used here, whereas branch 1 reads i() for its title colour.
                val color = (impl.l(colorsLocal) as Colors).d()
                val style = asBoldStyle((impl.l(LocalTypography) as Typography).b)
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65530)
                // Closes the row and then the column. This matches the two g0 calls and must stay
                // after the Text call so the title lands inside the row.
                impl.s(true)
                impl.s(true)
                // Returns Unit both here and on the early skip path above.
                return result
            }
        }
    }
}
