/*
 * Renders the inside of a button as a row-scope lambda, in one of two layouts chosen by kind. Kind
 * 0 emits its own Row, which holds optional leading content followed by either a 20-unit
 * CircularProgressIndicator or the text. Kind 1 draws straight into the caller's row: either the
 * indicator alone, or the optional content, a 12-unit spacer and the text. The two public
 * constructors differ only in argument order, and that order alone sets kind. Everything drawn
 * depends on the four immutable fields plus the composer and flags passed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material.Typography

/**
 * kind is fixed at construction and is not validated; any value other than 0 takes the kind 1 path
 * in invoke.
 */
class ButtonContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val content: ((Composer, Int) -> Unit)?,
    @JvmField val showIcon: Boolean,
    @JvmField val text: String
) : (RowScope, Composer, Int) -> Unit {

    /**
     * Passing content before showIcon yields kind 0, the layout that wraps its children in its own
     * Row.
     */
    constructor(content: ((Composer, Int) -> Unit)?, showIcon: Boolean, text: String) :
        this(0, content, showIcon, text)

    /**
     * Passing showIcon first yields kind 1, which adds its children without a Row of its own.
     */
    constructor(showIcon: Boolean, content: ((Composer, Int) -> Unit)?, text: String) :
        this(1, content, showIcon, text)

    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if (kind == 0) {
            // The mask 0x51 keeps bits 0, 4 and 6, and drawing is replaced by V() only when
            // exactly bit 4 remains and G() is true. For example, flags 18 masks to 16 and can
            // take that path, while flags 17 masks to 17 and always draws.
            if ((flags and 0x51) == 16 && (composer as B0.t_2).G()) {
                (composer as B0.t_2).V()
            } else {
                // Children in this Row are separated by 10 units of horizontal space.
                val arrangement = Arrangement.g(10f)
                val verticalAlignment = Alignment.c0
                val modifier = Modifier.a
                val measurePolicy = rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                val impl = composer as B0.t_2
                // Row emitted inline as a layout node
                val compoundKeyHash = impl.P
                val localMap = impl.n()
                val materialized = composer.materialize(modifier)
                val nodeFactory = n1.j_2.b
                // The applier must be an Applier instance; otherwise invalidApplier runs before g0
                // is reached.
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                }
                impl.g0()
                // O decides whether the node factory is handed to m or p0 is called instead; the
                // Updater sets below run in both cases.
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                val setCompositeKeyHash = n1.j_2.j
                // The compound key hash is written when O is true or when Q() differs from the
                // hash captured from P, so an unchanged hash is not rewritten.
                if (impl.O || impl.Q() != compoundKeyHash) {
                    O2.N_2.v(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                // The leading content is invoked between c0 with this key and s(false); a null
                // content leaves that bracket empty.
                impl.c0(402501667)
                val leading = this.content
                if (leading != null) {
                    leading.invoke(composer, 0)
                }
                impl.s(false)
                // Each alternative is bracketed by c0 and s(false) with its own integer key, so
                // the indicator and text branches never share a key.
                if (showIcon) {
                    impl.c0(-407255101)
                    val indicatorModifier = modifier.size(20f)
                    val colorLocal = LocalColors
                    CircularProgressIndicator(indicatorModifier, (impl.l(colorLocal) as Colors).i(), 0f, composer, 6, 4)
                    impl.s(false)
                } else {
                    impl.c0(-407035001)
                    val typographyLocal = LocalTypography
                    val style = Ll.l_2.D((impl.l(typographyLocal) as Typography).j)
                    // The text colour is resolved from a resource id through the composer, while
                    // the indicator colour comes from the theme Colors.
                    val color = cl.g_2.D(2131034247, composer)
                    Text(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530
                    )
                    impl.s(false)
                }
                // s(true) pairs with the earlier g0 and must come after every child of the Row has
                // been emitted.
                impl.s(true)
            }
        } else {
            // This is the same 0x51 mask test as kind 0, so the same flag values can skip drawing.
            if ((flags and 0x51) == 16 && (composer as B0.t_2).G()) {
                (composer as B0.t_2).V()
            } else {
                val modifier = Modifier.a
                if (showIcon) {
                    val impl = composer as B0.t_2
                    impl.c0(1251697843)
                    CircularProgressIndicator(
                        modifier.size(20f),
                        (impl.l(LocalColors) as Colors).i(),
                        0f, impl, 6, 4
                    )
                    impl.s(false)
                } else {
                    val impl = composer as B0.t_2
                    impl.c0(1251880433)
                    // Two c0 calls are opened here. The next s(false) closes the inner one around
                    // the optional content, and the last s(false) closes the outer one after the
                    // text.
                    impl.c0(1425856819)
                    val leading = this.content
                    if (leading != null) {
                        leading.invoke(impl, 0)
                        // The 12-unit spacer is added only when content is present, so text
                        // without leading content starts with no gap.
                        Spacer(modifier.width(12f), impl)
                    }
                    impl.s(false)
                    val style = Ll.l_2.D((impl.l(LocalTypography) as Typography).j)
                    val lineHeight = ng.c_2.L(1.25)
                    Text(
                        text, null, 0L, 0L, null, null, null, lineHeight, null, null, 0L, 0, false, 0, 0, null, style,
                        impl, 12582912, 0, 65406
                    )
                    impl.s(false)
                }
            }
        }
    }
}
