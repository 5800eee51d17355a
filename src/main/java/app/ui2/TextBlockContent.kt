/*
 * Renders label as composable content whose layout is fixed by mode at construction. Mode 0 draws
 * a single text styled through AppUiUtils.asBoldStyle, and mode 1 a padded full-width text. Mode 2
 * builds a column holding a row of texts and an icon, plus an optional banner, and every other
 * mode draws a plain text whose weight follows highlighted. In modes 1 and 2 a null label is
 * replaced by a string resource and drawn with a lower alpha argument, while mode 0 and the
 * default branch pass it to Text unchanged. Every branch first tests changed and G(), calling only
 * V() when the masked value is 2 and G() is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.common2.AppUiUtils
import app.util.compose.AppHelpers
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Typography

/**
 * Composable content that shows [label] in one of four layouts selected by [mode].
 */
class TextBlockContent : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set once in a constructor. The values 0, 1 and 2 each select their own branch in invoke, and
     * any other value falls through to the plain text branch.
     */
    val mode: Int
    /**
     * May be null. Modes 1 and 2 then show a fallback resource string with alpha argument 0.6, and
     * mode 2 with highlighted also adds the banner.
     */
    val label: String?
    val highlighted: Boolean

    constructor(label: String?, highlighted: Boolean, mode: Int) : super(2) {
        this.mode = mode
        this.label = label
        this.highlighted = highlighted
    }

    /**
     * Both constructors store the same three fields and differ only in the order of label and
     * highlighted.
     */
    constructor(highlighted: Boolean, label: String?, mode: Int) : super(2) {
        this.mode = mode
        this.highlighted = highlighted
        this.label = label
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The mask is ANDed with 0xb (binary 1011). For example, changed 2 or 6 gives 2
                // and skips drawing when G() is true, while changed 3 gives 3 and always draws.
                if ((changed and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    val typographyLocal = LocalTypography
                    val composerImpl = composer as B0.t_2
                    val displayStyle = AppUiUtils.asBoldStyle((composerImpl.l(typographyLocal) as Typography).j)
                    // Only the highlighted case goes through AppHelpers.rememberValue with a
                    // colour resource id. Otherwise the e() colour of the current Colors is read
                    // between c0(-293924787) and s(false).
                    val color = if (highlighted) {
                        AppHelpers.rememberValue(composerImpl, -293927636, 2131034353, composerImpl, false)
                    } else {
                        composerImpl.c0(-293924787)
                        val schemeColor = (composerImpl.l(LocalColors) as Colors).e()
                        composerImpl.s(false)
                        schemeColor
                    }
                    // The false and 1 arguments sit in the softWrap and maxLines positions of the
                    // material Text call, which keeps the label to a single line.
                    Text(
                        label, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        displayStyle, composer, 0, 3120, 55290
                    )
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    val modifier = Modifier.a
                    val fullAlpha = 1.0f
                    // Full width, with 12 of padding on every side.
                    val paddedModifier = modifier.fillMaxWidth(1.0f).padding(12f
                    )
                    val composerImpl = composer as B0.t_2
                    composerImpl.c0(1663760503)
                    val currentLabel = this.label
                    // A null label is replaced by a resource string looked up through the
                    // composer, between c0(1663760503) and s(false).
                    val displayText = currentLabel ?: com.google.firebase.components.i.K(2131888393, composerImpl)
                    composerImpl.s(false)
                    // Copies the j style of the current typography, overriding one field with the
                    // value of ng.c_2.M(20).
                    val baseStyle = TextStyle.a(
                        (composerImpl.l(LocalTypography) as Typography).j, 0L, 0L, null, null, 0L, 0, ng.c_2.M(20), null,
                        null, 0, 0, 16646143
                    )
                    val highlighted = this.highlighted
                    // Highlighted with a label gives Color.b, and highlighted with a null label
                    // gives Color.f. When not highlighted, Color.b(alpha, Color.b) is called with
                    // alpha 1.0 for a label and 0.6 for null.
                    val color = when (highlighted) {
                        true -> if (currentLabel == null) Color.f else Color.b
                        false -> Color.b(if (currentLabel == null) 0.6f else fullAlpha, Color.b)
                    }
                    // displayText is never null here, unlike the label passed in mode 0 and the
                    // default branch.
                    Text(
                        displayText, paddedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, baseStyle, composerImpl, 48, 0, 65528
                    )
                }
            }
            2 -> {
                if ((changed and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    val modifier = Modifier.a
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val spacing = 8f
                    // Applies 8 of vertical padding, then 8 more on the start side only. The
                    // column is therefore inset at top, bottom and start but not at the end.
                    val outerModifier = fillWidth.padding(0.0f, spacing, 1).padding(
                        spacing, 0.0f, 0.0f, 0.0f, 14
                    )
                    val verticalArrangement = Arrangement.c
                    val startAlignment = Alignment.e0

                    // Outer column node
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                    val composerImpl = composer as B0.t_2
                    // Captured before the node is started so it can be compared with Q() once the
                    // measure policy and locals are set.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnModifier = composer.materialize(outerModifier)
                    val nodeFactory = n1.j_2.b
                    // Computed once and reused for all four nodes. If the applier is not a Applier<*>,
                    // N() is called and a NullPointerException is thrown before the node is
                    // started.
                    val validApplier = composerImpl.a is Applier<*>
                    if (!validApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    // O decides between building the node from nodeFactory with m() and calling
                    // p0() instead. The same choice repeats for each of the four nodes.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = n1.j_2.g
                    // For each node the measure policy, locals, key hash and modifier are applied
                    // in this order, each through its own setter taken from n1.j_2.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = n1.j_2.f
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = n1.j_2.j
                    // O2.N_2.v runs only when O is true or Q() differs from the hash captured
                    // above; otherwise this step is skipped.
                    if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                        O2.N_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = n1.j_2.d
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Header row node
                    val rowArrangement = Arrangement.g(spacing)
                    val centerVertically = Alignment.c0
                    // The row spaces its children by 8, using Alignment.c0 for vertical placement.
                    val rowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, composer, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    // The row adds no modifier of its own beyond the bare Modifier.a.
                    val rowModifier = composer.materialize(modifier)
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
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                        O2.N_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

                    // The row weight has to be positive
                    if (!(1.0f > 0.0)) {
                        val message = O2.N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1.0 is unchanged by coerceAtMost(Float.MAX_VALUE). With fill true,
                    // the text column takes the row space not used by the 32-size icon.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

                    // Text column node
                    val textColumnPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                    val textColumnKeyHash = composerImpl.P
                    val textColumnLocals = composerImpl.n()
                    val textColumnModifier = composer.materialize(weightElement)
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
                    Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
                    if (composerImpl.O || composerImpl.Q() != textColumnKeyHash) {
                        O2.N_2.v(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textColumnModifier, setModifier)

                    // The title always comes from a fixed string resource; only the line below it
                    // depends on label.
                    val title = com.google.firebase.components.i.K(2131886428, composer)
                    val typographyLocal = LocalTypography
                    Text(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.l(typographyLocal) as Typography).i, composer, 0, 0, 65534
                    )
                    composerImpl.c0(-416949833)
                    val currentLabel = this.label
                    // A null label is replaced by another resource string. The same null test
                    // later sets the alpha argument and decides whether the banner appears.
                    val valueText = currentLabel ?: com.google.firebase.components.i.K(2131886456, composer)
                    composerImpl.s(false)
                    val valueStyle = AppUiUtils.asValueStyle((composerImpl.l(typographyLocal) as Typography).i)
                    val colorSchemeLocal = LocalColors
                    // The alpha argument is 1.0 with a label and 0.6 without, applied to the e()
                    // colour of the current Colors.
                    Text(
                        valueText, null,
                        Color.b(if (currentLabel != null) 1.0f else 0.6f, (composerImpl.l(colorSchemeLocal) as Colors).e()),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530
                    )
                    // After this s(true) the Icon is emitted as the row's next child, following
                    // the text column with its two Text calls.
                    composerImpl.s(true)
                    val iconModifier = modifier.size(32f)
                    Icon(
                        cm.b_2.N(2131165632, composer, 0), null, iconModifier, cl.g_2.D(2131034353, composer), composer,
                        440, 0
                    )
                    composerImpl.s(true)
                    composerImpl.c0(-1624850790)
                    // The banner appears only when highlighted is true and label is null. For
                    // example, highlighted true with label "x" shows no banner, and it sits in the
                    // outer column below the row.
                    if (highlighted && currentLabel == null) {
                        Spacer(modifier.height(4f), composer)
                        val bannerWidth = modifier.padding(0.0f, 0.0f, spacing, 0.0f, 11).fillMaxWidth(1.0f
                        )
                        val cornerRadius = 12f
                        // Clipped to corner radius 12 and passed to
                        // androidx.compose.foundation.a_2.a with the b() colour at alpha argument
                        // 0.1 and RectangleShape. It is then padded 8 horizontally and 12
                        // vertically.
                        val bannerModifier = androidx.compose.foundation.a_2.a(
                                bannerWidth.clip(RoundedCornerShape(cornerRadius)),
                                Color.b(0.1f, (composerImpl.l(colorSchemeLocal) as Colors).b()),
                                RectangleShape
                            ).padding(
                            spacing, cornerRadius
                        )

                        // Banner row node
                        val bannerPolicy = rowMeasurePolicy(Arrangement.g(spacing), centerVertically, composer, 54)
                        val bannerKeyHash = composerImpl.P
                        val bannerLocals = composerImpl.n()
                        val bannerNodeModifier = composer.materialize(bannerModifier)
                        // Reuses validApplier from the outer column instead of testing the applier
                        // again.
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
                        Updater<ComposeUiNode>(composer).set(bannerPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(bannerLocals, setLocals)
                        if (composerImpl.O || composerImpl.Q() != bannerKeyHash) {
                            O2.N_2.v(bannerKeyHash, composerImpl, bannerKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(bannerNodeModifier, setModifier)

                        val imageModifier = modifier.size(21f)
                        val imageRes = 2131166000
                        val tint = (composerImpl.l(colorSchemeLocal) as Colors).b()
                        ComposeComponents.ResourceImage(
                            imageModifier, null, null, imageRes, null, null, null, null,
                            BlendModeColorFilter(
                                tint, 5,
                                if (Build.VERSION.SDK_INT >= 29) V0.n_2.a.a(tint, 5)
                                else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
                            ),
                            0.0f, null, null, composer, 6, 0, 3830
                        )
                        // The banner text is a fixed resource string drawn in the b() colour with
                        // the j typography style, matching the icon tint.
                        val bannerText = com.google.firebase.components.i.K(2131886457, composer)
                        val bannerStyle = (composerImpl.l(typographyLocal) as Typography).j
                        Text(
                            bannerText, null, (composerImpl.l(colorSchemeLocal) as Colors).b(), 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, bannerStyle, composer, 0, 0, 65530
                        )
                        composerImpl.s(true)
                    }
                    // Reached whether or not the banner was drawn, pairing with c0(-1624850790).
                    // The final s(true) then follows the outer column.
                    composerImpl.s(false)
                    composerImpl.s(true)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    // Any mode other than 0, 1 and 2 lands here. highlighted picks FontWeight.Y,
                    // otherwise FontWeight.f, and a null label goes to Text unchanged.
                    val fontWeight = if (highlighted) FontWeight.Y else FontWeight.f
                    Text(
                        label, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131038
                    )
                }
            }
        }
    }
}
