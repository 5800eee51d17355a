/*
 * Draws one of thirty composable bodies, picked by the index field, and hands the stored action to
 * whatever it draws. Indices 0 to 28 each have their own body, and any other index falls to a
 * default branch. invoke casts p1 to Composer and p2 to Number, so other argument types fail with
 * ClassCastException. Each body first runs the same guard: when p2 masked with 0xb equals 2 and
 * the t_2 composer's G() returns true, V() is called and nothing is drawn. Past the guard, most
 * bodies pass action to another composable, some build nested rows, columns or a box inline, and
 * indices 2, 11, 15 and 18 first cache a click handler derived from action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import B0.t_2
import D5.w0_2
import O2.N_2
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import com.google.android.gms.common.api.internal.A_2
import layout.m0_2
import kotlin.jvm.internal.Lambda
import app.repository.E_2
import androidx.compose.material.Colors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Typography

// Composable content shared by many screens; the index picks which body is drawn with the given action.
class ComposableContentLambda(val action: Function0<Unit>, val index: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Body for index 26. The t_2 cast and G() run only when p2 masked with 0xb is 2. For example,
     * p2 = 6 gives 6 and 0xb = 2, so G() is asked, while p2 = 3 gives 3 and goes straight to
     * drawing. When G() is true, V() is called and nothing is drawn. Otherwise IconButton gets
     * action as its click handler and db.b_2.c as content. The values 24576 and 14 are passed
     * through as they stand.
     */
    private fun renderIconButton(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as t_2).G()) {
            composer.V()
        } else {
            val content = db.b_2.c
            IconButton(action, null, false, null, content, composer, 24576, 14)
        }
        return Unit
    }

    /**
     * Body for index 27, with the same guard as renderIconButton. Past the guard, K's result for
     * 2131888213 on this composer goes to E_2.b together with action and flag 0.
     */
    private fun renderLabel(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as t_2).G()) {
            composer.V()
        } else {
            E_2.b(com.google.firebase.components.i.K(2131888213, composer), action, composer, 0)
        }
        return Unit
    }

    /**
     * Body for index 28, with the same guard. Past the guard, K's result for 2131886316 goes to
     * w0_2.c with action and flag 0.
     */
    private fun renderHeader(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as t_2).G()) {
            composer.V()
        } else {
            w0_2.c(com.google.firebase.components.i.K(2131886316, composer), action, composer, 0)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call. The caching steps of indices 2, 11, 15 and 18 compare the value from
        // Q() against it by identity, so an equal but distinct object would not count as the empty
        // marker.
        val emptySlot = Composer.a
        // Starting modifier that every inline layout below chains from. Each chain builds a new
        // modifier value, so one child's padding or size never leaks into a sibling's.
        val modifier = Modifier.a
        when (index) {
            0 -> {
                val composer = p1 as Composer
                // Nested form of the guard. The t_2 cast happens only after the masked value
                // equals 2. If G() is false, the branch falls through and draws normally. The same
                // shape repeats in every numbered branch.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 0 adds nothing of its own. It forwards action to io.sentry.config.a_2.q
                // with flag 0.
                io.sentry.config.a_2.q(action, composer, 0)
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Outer row of index 1. It fills the full width and gets padding from
                // q_2.y(2131099755) resolved on this composer.
                val rowModifier = modifier.fillMaxWidth(1.0f).padding(
                    com.google.android.gms.common.api.internal.q_2.y(2131099755, composer)
                )
                // The 12f value is reused twice: as the gap between the row's children, and as the
                // first and third values of the button's content padding further down.
                val spacing = 12f
                // The row spaces children 12f apart using Arrangement.g and aligns them with
                // Alignment.c0. Flag 54 is passed through.
                val rowPolicy = rowMeasurePolicy(Arrangement.g(spacing), Alignment.c0, composer, 54)
                val composerImpl = composer as t_2
                // P and n() are read before the node is opened. Both are written into that node
                // afterwards, so this read must come before g0().
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = composer.materialize(rowModifier)
                val constructor = n1.j_2.b
                // Checked once and reused for the two nested columns in this branch. When the
                // check fails, invalidApplier() is called before any node is opened.
                val hasApplier = composerImpl.a is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // Opens a node. When O is true, m() receives the n1.j_2.b constructor; otherwise
                // p0() runs instead. Either way, four Updater writes follow in a fixed order:
                // measure policy, locals, key hash and modifier.
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = n1.j_2.g
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = n1.j_2.j
                // The key hash is written through N_2.v only when O is true or Q() differs from
                // the captured P. With O false and Q() equal to P, this write is skipped.
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    N_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                // Inner column holding the image. It uses Arrangement.c and start alignment
                // Alignment.e0 on the bare modifier, so it has no weight and keeps its measured
                // width.
                val verticalArrangement = Arrangement.c
                val startAlignment = Alignment.e0
                val iconColumnPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                val iconKeyHash = composerImpl.P
                val iconLocals = composerImpl.n()
                val iconMaterialized = composer.materialize(modifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(iconColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(iconLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != iconKeyHash) {
                    N_2.v(iconKeyHash, composerImpl, iconKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(iconMaterialized, setModifier)
                // Image from w0_2.w with 2131165914 and ContentScale.d. The remaining slots are
                // null or zero, and the flags 1572864, 0 and 4023 pass through unchanged.
                w0_2.w(null, null, null, 2131165914, null, null, ContentScale.d, null, null, 0.0f, null, null, composer,
                    1572864, 0, 4023)
                // Closes the image column. The text column opened next therefore becomes the row's
                // second child, not a child of the image column.
                composerImpl.s(true)
                // The weight must be positive. If it were not, an IllegalArgumentException with
                // text built by N_2.k would be thrown. With 3.0f the check passes, and the element
                // gets min(3.0, Float.MAX_VALUE) = 3.0 and true.
                if (!(3.0f > 0.0)) {
                    val message = N_2.k(3.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val weight = LayoutWeightElement(3.0f.coerceAtMost(Float.MAX_VALUE), true)
                // Text column whose children are spaced 8f apart and start-aligned. Flag 6 is
                // passed through.
                val textColumnPolicy = columnMeasurePolicy(Arrangement.g(8f), startAlignment, composer, 6)
                val textKeyHash = composerImpl.P
                val textLocals = composerImpl.n()
                // The weight element becomes this column's whole modifier. As the row's only
                // weighted child, the column receives all width left after the image column and
                // the 12f gap.
                val textMaterialized = composer.materialize(weight)
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != textKeyHash) {
                    N_2.v(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(textMaterialized, setModifier)
                val title = com.google.firebase.components.i.K(2131888465, composer)
                val typographyLocal = LocalTypography
                // The title style is the i member of the Typography read from LocalTypography
                // through l().
                val titleStyle = (composerImpl.l(typographyLocal) as Typography).i
                Text(title, null, 0L, 0L, null, null, null, 0L, null, null, ng.c_2.M(20), 0, false, 0, 0, null,
                    titleStyle, composer, 0, 6, 64510)
                // Button colours take cl.g_2.D(2131034205) in the first slot and leave the other
                // three at 0L. Flags 0 and 14 are passed through.
                val buttonColors = ButtonDefaults.a(cl.g_2.D(2131034205, composer), 0L, 0L, 0L, composer, 0, 14)
                val shape = CircleShape
                val zero = 0f
                val contentPadding = m0_2(spacing, zero, spacing, zero)
                val buttonContent = Ba.h_2.a
                // A_2.a draws the button with action as its click handler, CircleShape, the
                // colours and padding above, and Ba.h_2.a as content.
                A_2.a(action, null, false, null, null, shape, null, buttonColors, contentPadding, buttonContent,
                    composer, 805306368, 94)
                // Together with the next call, closes the text column and then the outer row.
                // Index 1 opens three nodes and closes three: one after the image and two here.
                // Dropping either close would leave a node open when invoke returns.
                composerImpl.s(true)
                composerImpl.s(true)
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val composerImpl = composer as t_2
                // Opens group 734937353 around the handler cache. The matching s(false) comes
                // right after the handler is read, before IconButton is drawn.
                composerImpl.c0(734937353)
                val changed = composerImpl.g(action)
                var remembered = composerImpl.Q()
                // A new handler is built only when g(action) reports a change or Q() still holds
                // the empty marker Composer.a. Otherwise the cached one is reused, so the click
                // target gets the same instance on every pass with the same action.
                if (changed || remembered === emptySlot) {
                    // action is cast to A6.d_2 here, so a different action type throws
                    // ClassCastException, but only on a pass that rebuilds the handler. m0 stores
                    // the new handler for later passes to reuse.
                    remembered = A5.q_2(action as A6.d_2, 3)
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.s(false)
                // The cached handler, not action itself, becomes the click handler. Ba.h_2.b is
                // the content.
                IconButton(onClick, null, false, null, Ba.h_2.b, composerImpl, 24576, 14)
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 3 forwards action to Ce.g_2.a with flag 0.
                Ce.g_2.a(action, composer, 0)
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Outer column of index 4, using Arrangement.c, start alignment and the bare
                // modifier.
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val composerImpl = composer as t_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized = composer.materialize(modifier)
                val constructor = n1.j_2.b
                // Checked once and reused for the nested row below.
                val hasApplier = composerImpl.a is Applier<*>
                if (!hasApplier) {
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
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                    N_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                // Inner row spanning the full width, padded with 6f and 0f.
                val rowModifier = modifier.fillMaxWidth(1.0f).padding(6f, 0.0f, 2
                )
                // The row spaces children 8f apart and aligns them with Alignment.c0.
                val rowPolicy = rowMeasurePolicy(Arrangement.g(8f), Alignment.c0, composer, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = composer.materialize(rowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    N_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val verticalPadding = 12f
                // The icon gets the 0f and 12f padding pair, then a 28f size, so its box is larger
                // than 28f along the padded axis.
                val iconModifier = modifier.padding(0.0f, verticalPadding, 1).size(28f
                )
                // Icon painter from e_2.c0(2131165911), with no content description. Flags 432 and
                // 8 are passed through.
                Icon(com.google.firebase.messaging.e_2.c0(2131165911, composer), null, iconModifier, 0L, composer,
                    432, 8)
                // The text reuses the icon's padding pair before L appends a weight of 1.
                val textPadding = modifier.padding(0.0f, verticalPadding, 1)
                // The weight 1.0f passes the positivity check and becomes min(1.0,
                // Float.MAX_VALUE) = 1.0.
                if (!(1.0f > 0.0)) {
                    val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // As the row's only weighted child, the text takes the width left between the 28f
                // icon and the trailing w0_2.p element.
                val textModifier = textPadding.L(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                val text = com.google.firebase.components.i.K(2131888413, composer)
                val typographyLocal = LocalTypography
                Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(typographyLocal) as Typography).i, composer, 0, 0, 65532)
                // Trailing element of the row. w0_2.p gets K(2131888412), Dc.d_2.c, false and
                // action, with flags 384 and 9.
                w0_2.p(null, com.google.firebase.components.i.K(2131888412, composer), Dc.d_2.c, false, action,
                    composer, 384, 9)
                // Together with the next call, closes the row and then the outer column, matching
                // the two nodes opened in index 4.
                composerImpl.s(true)
                composerImpl.s(true)
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Indices 5, 19, 23, 24 and the else branch all call E_2.j with action directly
                // and differ only in the string. Here that string is K(2131886718).
                E_2.j(0, 0, composer, com.google.firebase.components.i.K(2131886718, composer), action)
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 6 passes the bare modifier and action to Ll.l_2.i. Flag 6 is passed
                // through.
                Ll.l_2.i(modifier, action, composer, 6)
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 7 gives Ke.e_2.l the string K(2131888406), null in the second slot, and
                // action. Flags 0 and 2 are passed through.
                Ke.e_2.l(com.google.firebase.components.i.K(2131888406, composer), null, action, composer, 0, 2)
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 8 forwards action to Ce.g_2.f.
                Ce.g_2.f(action, composer, 0)
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 9 forwards action to om.d_2.B.
                om.d_2.B(action, composer, 0)
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 10 builds a full-width box holding one button.
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val colorSchemeLocal = LocalColors
                val composerImpl = composer as t_2
                // a_2.a receives the full-width modifier, the colour scheme's a() from
                // LocalColors, and RectangleShape. The result is padded with 16f in the fourth of
                // the four padding values.
                val boxModifier = androidx.compose.foundation.a_2.a(fullWidth, (composerImpl.l(colorSchemeLocal) as Colors).a(), RectangleShape).padding(
                    0.0f, 0.0f, 0.0f, 16f, 7
                )
                // The box policy uses Alignment.a, with false as the second argument.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.n()
                val boxMaterialized = composer.materialize(boxModifier)
                val constructor = n1.j_2.b
                // Only one node is opened here, so the applier check is made inline and not kept.
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(boxLocals, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != boxKeyHash) {
                    N_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, n1.j_2.d)
                // The button fills the box's width, minus 8f of padding.
                val buttonModifier = modifier.fillMaxWidth(1.0f).padding(8f
                )
                val shape = CircleShape
                // Button colours take cl.g_2.D(2131034353) and the scheme's d() in their first two
                // slots.
                val buttonColors = ButtonDefaults.a(cl.g_2.D(2131034353, composer),
                    (composerImpl.l(colorSchemeLocal) as Colors).d(), 0L, 0L, composer, 0, 12)
                val buttonContent = G8.e_2.a
                // A_2.a draws the button with action, the padded modifier, CircleShape, the
                // colours and G8.e_2.a as content. The padding slot is left null.
                A_2.a(action, buttonModifier, false, null, null, shape, null, buttonColors, null, buttonContent,
                    composer, 805306416, 348)
                // Closes the box, the only node index 10 opens.
                composerImpl.s(true)
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Padding of 8f on every side of the row that index 11 builds.
                val paddedModifier = modifier.padding(8f)
                val composerImpl = composer as t_2
                // Group -1739688119 wraps the handler cache, using the same rule as index 2. Here
                // action is cast to A6.d_2 and passed to A5.q_2 with 24.
                composerImpl.c0(-1739688119)
                val changed = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (changed || remembered === emptySlot) {
                    remembered = A5.q_2(action as A6.d_2, 24)
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.s(false)
                // The cached handler is attached to the padded row modifier through a_2.d, with
                // false, null and 7 in the other slots.
                val rowModifier = androidx.compose.foundation.a_2.d(paddedModifier, false, null, onClick, 7)
                // The row's children are spaced 6f apart and aligned with Alignment.c0.
                val rowPolicy = rowMeasurePolicy(Arrangement.g(6f), Alignment.c0, composerImpl, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = composerImpl.materialize(rowModifier)
                val constructor = n1.j_2.b
                val hasApplier = composerImpl.a is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = n1.j_2.g
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    N_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                // Leading image for w0_2.w with 2131165982 and otherwise empty slots. Flag 4087 is
                // passed through.
                w0_2.w(null, null, null, 2131165982, null, null, null, null, null, 0.0f, null, null, composerImpl,
                    0, 0, 4087)
                if (!(1.0f > 0.0)) {
                    val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // A weight of 1.0 lets the text column fill the width between the leading image
                // and the trailing 24f icon.
                val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                // The column has no arrangement gap, so the title and subtitle sit directly on top
                // of each other.
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized = composerImpl.materialize(weight)
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                    N_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
                val title = com.google.firebase.components.i.K(2131886703, composerImpl)
                val typographyLocal = LocalTypography
                // The title uses the Typography's i style.
                Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(typographyLocal) as Typography).i, composerImpl, 0, 0, 65534)
                val subtitle = com.google.firebase.components.i.K(2131886711, composerImpl)
                // The subtitle uses the Typography's g style, read through the same
                // LocalTypography.
                val subtitleStyle = (composerImpl.l(typographyLocal) as Typography).g
                // Group -1092987804 wraps the colour choice and is closed by the s(false) just
                // after it.
                composerImpl.c0(-1092987804)
                // When P5.a_2.c returns true, the subtitle colour is the colour scheme's e() at
                // 0.7 alpha; otherwise it is Color.j.
                val subtitleColor = if (isSystemInDarkTheme(composerImpl)) {
                    // In dark theme, the subtitle gets the scheme's e() colour at 0.7 alpha
                    // through Color.b. In light theme, it gets Color.j. The check is made on every
                    // pass through this branch.
                    Color.b(0.7f, (composerImpl.l(LocalColors) as Colors).e())
                } else {
                    Color.j
                }
                composerImpl.s(false)
                Text(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    subtitleStyle, composerImpl, 0, 0, 65530)
                // Closes the text column, so the tinted icon that follows becomes the row's third
                // child.
                composerImpl.s(true)
                val iconModifier = modifier.size(24f)
                val iconRes = 2131165632
                // The tint is the same cl.g_2.D(2131034353) colour that index 10 uses for its
                // button.
                val tint = cl.g_2.D(2131034353, composerImpl)
                // From SDK 29 on, the filter's platform object comes from V0.n_2.a.a. Earlier
                // versions build a PorterDuffColorFilter from the ARGB int and the same mode value
                // 5.
                w0_2.w(iconModifier, null, null, iconRes, null, null, null, null,
                    BlendModeColorFilter(tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) V0.n_2.a.a(tint, 5)
                        else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())),
                    0.0f, null, null, composerImpl, 6, 0, 3830)
                // Closes the row that holds the image, the text column and the icon.
                composerImpl.s(true)
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 12 forwards action to rh.a_2.l.
                rh.a_2.l(action, composer, 0)
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 13 gives f1.c_2.o false, false and action. Flags 0 and 3 are passed
                // through.
                f1.c_2.o(false, false, action, composer, 0, 3)
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 14 builds a full-width column of stacked content.
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val composerImpl = composer as t_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized = composer.materialize(fullWidth)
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
                Updater<ComposeUiNode>(composer).set(columnLocals, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                    N_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, n1.j_2.d)
                // Spacers of 32f, 24f and 8f separate the top edge, the image at 2131165642, the
                // text and the final Ll.l_2.B element.
                Spacer(modifier.height(32f), composer)
                w0_2.w(null, null, null, 2131165642, null, null, null, null, null, 0.0f, null, null, composer, 0, 0,
                    4087)
                Spacer(modifier.height(24f), composer)
                val textModifier = modifier.fillMaxWidth(1.0f)
                val text = com.google.firebase.components.i.K(2131886704, composer)
                val typographyLocal = LocalTypography
                // The text uses the Typography's f style. Flag 48 and mask 65020 are passed
                // through.
                val textStyle = (composerImpl.l(typographyLocal) as Typography).f
                // The text spans the full width and passes TextAlign(3) in its alignment slot.
                Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                    textStyle, composer, 48, 0, 65020)
                Spacer(modifier.height(8f), composer)
                val centerAlignment = Alignment.f0
                // The Ll.l_2.B content is placed horizontally within the column by Alignment.f0.
                Ll.l_2.B(HorizontalAlignElement(centerAlignment), action, composer, 0)
                // Closes the column, the only node index 14 opens.
                composerImpl.s(true)
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // The string is resolved before group -1790712918 opens, so it lies outside the
                // cached region.
                val text = com.google.firebase.components.i.K(2131887068, composer)
                val composerImpl = composer as t_2
                composerImpl.c0(-1790712918)
                val changed = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (changed || remembered === emptySlot) {
                    // This branch casts action to A5.n_2 and builds the handler with J5.b_2 and 7.
                    // The cast only runs when the handler is rebuilt.
                    remembered = J5.b_2(action as A5.n_2, 7)
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.s(false)
                // Unlike indices 5, 19, 23 and 24, E_2.j receives the cached handler here, not
                // action.
                E_2.j(0, 0, composerImpl, text, onClick)
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 16 calls w0_2.b.i with the bare Modifier.a, K(2131886317), false, false
                // and action. Flags 262150 and 12 are passed through.
                w0_2.b.i(Modifier.a, com.google.firebase.components.i.K(2131886317, composer), false, false, action,
                    composer, 262150, 12)
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 17 calls w0_2.n with false, null, K(2131888025) and action. The remaining
                // slots are empty and mask 115 is passed through.
                w0_2.n(false, null, com.google.firebase.components.i.K(2131888025, composer), action, null, false,
                    0L, composer, 0, 115)
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // The icon gets 12f in the third padding slot and then an 18f size.
                val iconModifier = Modifier.a.padding(0.0f, 0.0f, 12f, 0.0f, 11).size(18f
                )
                val composerImpl = composer as t_2
                // Group -1593723098 caches a handler built by J5.b_2 from action cast to Lc.f_2,
                // with 10.
                composerImpl.c0(-1593723098)
                val changed = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (changed || remembered === emptySlot) {
                    remembered = J5.b_2(action as Lc.f_2, 10)
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.s(false)
                // The cached handler is attached to the padded, sized icon modifier through a_2.d.
                val clickableModifier = androidx.compose.foundation.a_2.d(iconModifier, false, null, onClick, 7)
                val iconRes = 2131166092
                // The tint is the scheme's i() read from LocalColors.
                val tint = (composerImpl.l(LocalColors) as Colors).i()
                // Image 2131166092 is drawn with a colour filter chosen the same way as in index
                // 11: SDK 29 and later use V0.n_2.a.a, and earlier versions use
                // PorterDuffColorFilter.
                w0_2.w(clickableModifier, null, null, iconRes, null, null, null, null,
                    BlendModeColorFilter(tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) V0.n_2.a.a(tint, 5)
                        else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())),
                    0.0f, null, null, composerImpl, 0, 0, 3830)
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 19 passes K(2131886738) and action to E_2.j.
                E_2.j(0, 0, composer, com.google.firebase.components.i.K(2131886738, composer), action)
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 20 casts action to G6.r_2 before calling Ll.d_2.p, so a different action
                // type throws ClassCastException.
                Ll.d_2.p(action as G6.r_2, composer, 0)
                return Unit
            }

            21 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Padding of 12f with 0f on the other axis around an outlined button.
                val buttonModifier = modifier.padding(12f, 0.0f, 2)
                val shape = CircleShape
                val colorSchemeLocal = LocalColors
                // The button colours put the scheme's i() first and cl.g_2.D(2131034353) second.
                val buttonColors = ButtonDefaults.a(((composer as t_2).l(colorSchemeLocal) as Colors).i(),
                    cl.g_2.D(2131034353, composer), 0L, 0L, composer, 0, 12)
                // A 1f border in the same D(2131034353) colour as the second colour slot.
                val border = BorderStroke(1f, cl.g_2.D(2131034353, composer))
                val buttonContent = Qc.c_2.a
                // A_2.i receives action, the padded modifier, CircleShape, the border, the colours
                // and Qc.c_2.a as content. Its padding slot is null.
                A_2.i(action, buttonModifier, false, null, shape, border, buttonColors, null, buttonContent, composer,
                    805306416, 284)
                return Unit
            }

            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 22 forwards action to a.a_2.m.
                a.a_2.m(action, composer, 0)
                return Unit
            }

            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 23 passes K(2131888442) and action to E_2.j.
                E_2.j(0, 0, composer, com.google.firebase.components.i.K(2131888442, composer), action)
                return Unit
            }

            24 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 24 passes K(2131888339) and action to E_2.j.
                E_2.j(0, 0, composer, com.google.firebase.components.i.K(2131888339, composer), action)
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Index 25 forwards action to z.o_2.l.
                z.o_2.l(action, composer, 0)
                return Unit
            }

            // Indices 26 to 28 delegate to private helpers that apply the same guard in one
            // condition. Their results are returned directly.
            26 -> return renderIconButton(p1, p2)

            27 -> return renderLabel(p1, p2)

            28 -> return renderHeader(p1, p2)

            else -> {
                // Default body for every index without its own branch. It shares the same guard as
                // the numbered branches.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Calls E_2.j with K(2131886107) and action, following the same pattern as indices
                // 5, 19, 23 and 24.
                E_2.j(0, 0, composer, com.google.firebase.components.i.K(2131886107, composer), action)
                return Unit
            }
        }
    }
}
