/*
 * Draws one of five small pieces of dropdown or menu UI, chosen by kind, each varying with the
 * enabled flag. Kind 0 delegates to K1_2.a.a; kind 1 shows one of two icons with a string-resource
 * description; kind 2 shows a padded 24-unit icon tinted from a colour resource. Kind 3 shows a
 * full-width row of icon, spacer and weighted label, and any other kind shows a drop-down arrow
 * whose rotation depends on enabled. Every branch first tests the flags mask and may hand the call
 * to V() instead of drawing. The arrow vector is built on first use and kept in a static field, so
 * later calls from any instance reuse it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compose.content2.K1_2
import androidx.compose.material.Typography

/**
 * kind selects the branch in invoke and is not checked, so every value outside 0 to 3 draws the
 * arrow.
 */
class DropdownIconLambda(
    @JvmField val kind: Int,
    @JvmField val enabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val modifier = Modifier.a
        when (kind) {
            0 -> {
                // Kinds 0 to 3 mask with 0xb, which keeps bits 0, 1 and 3. Flags 2 or 6 mask to 2
                // and may take the V() path, while flags 10 masks to 10 and always draws.
                if ((flags and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                    return
                }
                K1_2.a.a(0, composer, null, enabled)
            }
            1 -> {
                if ((flags and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                    return
                }
                // enabled picks between two icon sources, but the tint stays Color.d in both
                // states.
                Icon(
                    if (enabled) d2.b_2.y() else com.google.firebase.components.i.y(),
                    com.google.firebase.components.i.K(2131886301, composer),
                    null,
                    Color.d,
                    composer,
                    3072,
                    4
                )
            }
            2 -> {
                if ((flags and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                    return
                }
                // The 15 units of padding are applied before the size, so the 24-unit icon sits
                // inside the padded area.
                val iconModifier = modifier.padding(15f, 0f, 2).size(
                    24f
                )
                // Only the tint resource depends on enabled; the drawable id stays the same.
                Icon(
                    cm.b_2.N(2131165652, composer, 0),
                    null,
                    iconModifier,
                    cl.g_2.D(if (enabled) 2131034353 else 2131034327, composer),
                    composer,
                    440,
                    0
                )
            }
            3 -> {
                if ((flags and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                    return
                }
                // The row spans the full width with 10 units of horizontal and 14 units of
                // vertical padding.
                val rowModifier = modifier.fillMaxWidth(1f).padding(
                    10f,
                    14f
                )
                val verticalAlignment = Alignment.c0
                val measurePolicy = rowMeasurePolicy(Arrangement.a, verticalAlignment, composer, 48)
                val impl = composer as B0.t_2
                // Row emitted inline as a layout node
                val compoundKeyHash = impl.P
                val localMap = impl.n()
                val materialized = composer.materialize(rowModifier)
                val nodeFactory = n1.j_2.b
                // The applier must be an Applier instance; otherwise invalidApplier runs before g0
                // is reached.
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                val setCompositeKeyHash = n1.j_2.j
                // The key hash is written on the O path, or when Q() differs from the value
                // captured from P.
                if (impl.O || impl.Q() != compoundKeyHash) {
                    O2.N_2.v(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                val iconModifier = androidx.compose.ui.graphics.a_2.a(
                    modifier.size(24f),
                    fd.k_2.a
                )
                Icon(
                    cm.b_2.N(2131165923, composer, 0),
                    null,
                    iconModifier,
                    cl.g_2.D(if (enabled) 2131034351 else 2131034352, composer),
                    composer,
                    440,
                    0
                )
                // The spacer keeps 12 units between the icon and the label.
                Spacer(modifier.width(12f), composer)
                if (!(1.0f > 0.0)) {
                    val message = O2.N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // A weight of 1 with fill set to true gives the label all the row width left after
                // the icon and spacer; coerceAtMost leaves 1.0 unchanged.
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val label = com.google.firebase.components.i.K(2131887038, composer)
                val typographyLocal = LocalTypography
                val textImpl = composer as B0.t_2
                val style = Ll.l_2.R((textImpl.l(typographyLocal) as Typography).i)
                // The label colour is computed by Color.b from 0.4f and the theme colour
                // Colors.e(), and is the same whether or not enabled is set.
                Text(
                    label,
                    weightElement,
                    Color.b(0.4f, (textImpl.l(LocalColors) as Colors).e()),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65528
                )
                // s(true) pairs with g0 and closes the row after its three children.
                impl.s(true)
            }
            else -> {
                // This branch masks with 3 only, so flags 6 and 10 both give 2 and may skip
                // drawing, unlike in kinds 0 to 3.
                if ((flags and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                    return
                }
                // Arrow icon is built once and cached
                var icon = com.google.firebase.messaging.r_2.c
                // The static field is filled only when null, so the path below is built only by a
                // call that finds it empty.
                if (icon == null) {
                    val builder = ImageVector.Builder("Filled.ArrowDropDown", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
                    val fill = SolidColor(Color.b)
                    val path = ArrayList<Any>(32)
                    // On the 24 by 24 viewport, the path runs from (7,10) to (12,15), then to
                    // (17,10), and closes, forming a downward-pointing triangle.
                    path.add(PathNode.MoveTo(7f, 10f))
                    path.add(PathNode.RelativeLineTo(5f, 5f))
                    path.add(PathNode.RelativeLineTo(5f, -5f))
                    path.add(PathNode.Close.c)
                    ImageVector.Builder.a(builder, path, fill)
                    icon = builder.b()
                    com.google.firebase.messaging.r_2.c = icon
                }
                // When enabled, the arrow is rotated 180 degrees so it points up; 360 degrees
                // leaves it pointing down as drawn.
                Icon(
                    icon,
                    "Trailing icon for exposed dropdown menu",
                    modifier.rotate(if (enabled) 180f else 360f),
                    0L,
                    composer,
                    48,
                    8
                )
            }
        }
    }
}
