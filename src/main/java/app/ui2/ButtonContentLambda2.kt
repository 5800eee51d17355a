/*
 * Composable slot content chosen by kind, each branch built around the optional text. Branches
 * show plain Text in several typography styles, a formatted description, two hand-built rows that
 * pair an Icon or a tinted image with the text, and a full-width call to timelineLabel.d. Branch 7
 * hands a rounded shape, a border and remembered content to i.c. Every branch except 7 first tests
 * the changed flags and, on a match, only calls V() and emits nothing. Null text becomes an empty
 * string in most branches, but branch 5 omits its label and branch 3 switches to a second string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.UriHandler
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Typography

class ButtonContentLambda2(
    @JvmField val text: String?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for every kind. composerArg and changedArg arrive untyped and are cast at the
     * top of each branch, so a non-Composer or non-Number argument fails with ClassCastException.
     */
    override fun c(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The mask 0x51 keeps bits 0, 4 and 6. changed = 0x10 gives 16 and takes the skip
                // path when G() is true, while 0x11 gives 17 and always emits the content.
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Branch 0 emits a row node whose measure policy comes from rowMeasurePolicy,
                    // using the arrangement from g(8f) and alignment c0. Its contents are an Icon
                    // sized 18 followed by the text.
                    val verticalAlignment = Alignment.c0
                    val arrangement = Arrangement.g(8f)
                    val modifier = Modifier.a
                    val rowPolicy = rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                    val composerImpl = composer as B0.t_2
                    // compoundKey is read before any node work so it can be compared after setup;
                    // the key-hash step below runs only when O is true or Q() no longer matches
                    // it.
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        // N() always throws
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    // When O is true the node factory goes to m; otherwise p0() runs instead, so
                    // exactly one of the two happens before any property is written.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    // Updater.set writes the measure policy, the local map and, after the key-hash
                    // step, the materialized modifier onto the current ComposeUiNode, each with a
                    // setter taken from n1.j_2.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compoundKey) {
                        O2.N_2.v(compoundKey, composerImpl, compoundKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    val iconModifier = modifier.size(18f)
                    Icon(cm.b_2.N(2131165909, composer, 0), null, iconModifier, cl.g_2.D(2131034353, composer), composer,
                        440, 0)
                    val typographyLocal = LocalTypography
                    val composerImpl2 = composer as B0.t_2
                    // The text style is typography field j passed through Ll.l_2.U, and the colour
                    // is e() of the Colors from LocalColors; both come from l() lookups on each
                    // emission.
                    val style = Ll.l_2.U((composerImpl2.l(typographyLocal) as Typography).j)
                    val textColor = (composerImpl2.l(LocalColors) as Colors).e()
                    Text(text.orEmpty(), null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530)
                    // s(true) comes after the icon and the text, so both are emitted between the
                    // row setup and this call.
                    composerImpl.s(true)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Branches 1, 2 and 4 only show the text with no explicit colour, with null
                    // becoming an empty string. Branches 1 and 4 use typography j through D, while
                    // branch 2 uses typography i through R.
                    val style = Ll.l_2.D(((composer as B0.t_2).l(LocalTypography) as Typography).j)
                    Text(text.orEmpty(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65534)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val style = Ll.l_2.R(((composer as B0.t_2).l(LocalTypography) as Typography).i)
                    Text(text.orEmpty(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65534)
                }
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val description: String
                    // description is assigned on exactly one path. Non-blank text becomes the
                    // single format argument of L, while null, empty or whitespace-only text such
                    // as "  " takes the else path, which passes no text at all.
                    if (!text.isNullOrBlank()) {
                        val composerImpl = composer as B0.t_2
                        composerImpl.c0(1169040423)
                        description = com.google.firebase.components.i.L(2131886869, arrayOf<Any?>(text), composerImpl)
                        composerImpl.s(false)
                    } else {
                        val composerImpl = composer as B0.t_2
                        description = A4.k_2.h(composerImpl, 1169158936, 2131886870, composerImpl, false)
                    }
                    Text(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Ll.l_2.D(((composer as B0.t_2).l(LocalTypography) as Typography).j), composer, 0, 0, 65534)
                }
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val style = Ll.l_2.D(((composer as B0.t_2).l(LocalTypography) as Typography).j)
                    Text(text.orEmpty(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65534)
                }
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Branch 5 sets up a row the same way as branch 0, with alignment Z and flags
                    // 6. It then draws a 20-unit image from iconRes tinted with a colour, and adds
                    // the text only when it is not null.
                    val arrangement = Arrangement.g(8f)
                    val modifier = Modifier.a
                    val rowPolicy = rowMeasurePolicy(arrangement, Alignment.Z, composer, 6)
                    val composerImpl = composer as B0.t_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        // N() always throws
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compoundKey) {
                        O2.N_2.v(compoundKey, composerImpl, compoundKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    val iconModifier = modifier.size(20f)
                    val iconRes: Int? = 2131165641
                    val tint = cl.g_2.D(2131034353, composer)
                    // The tint goes into a BlendModeColorFilter with mode 5. On API 29 or newer,
                    // the platform filter comes from V0.n_2.a.a; on older devices, a
                    // PorterDuffColorFilter is built from the ARGB colour and the mode mapped by
                    // toPorterDuffMode.
                    RemoteImage(
                        iconModifier, null, null, iconRes, null, null, null, null,
                        BlendModeColorFilter(
                            tint, 5,
                            if (Build.VERSION.SDK_INT >= 29) V0.n_2.a.a(tint, 5)
                            else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode()),
                        ),
                        0.0f, null, null, composer, 6, 0, 3830,
                    )
                    composerImpl.c0(-2028778088)
                    val label = text
                    // Only null is tested here, so text = "" still emits an empty Text.
                    if (label != null) {
                        Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            Ll.l_2.U(((composer as B0.t_2).l(LocalTypography) as Typography).j), composer, 0, 0, 65534)
                    }
                    composerImpl.s(false)
                    // The order is s(false) after the section started by c0, then s(true) after
                    // all the row's contents, as in branch 0.
                    composerImpl.s(true)
                }
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Branch 6 passes timelineLabel.d a full-width modifier, the text (which may
                    // be null), a colour, typography j and the UriHandler returned by l().
                    val label = timelineLabel
                    val modifier = Modifier.a.fillMaxWidth(1.0f).padding(0.0f, 0.0f, 0.0f, 16f, 7,
                    )
                    val color = cl.g_2.D(2131034353, composer)
                    val fontResolverLocal = o1.h0_2.p
                    val composerImpl = composer as B0.t_2
                    val fontResolver = composerImpl.l(fontResolverLocal) as UriHandler
                    val style = (composerImpl.l(LocalTypography) as Typography).j
                    label.d(modifier, text, color, 0L, null, style, fontResolver, composerImpl, 18874374, 24)
                }
            }
            7 -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Branch 7 has no skip check and always emits. It calls padding with 8, 0, 8 and
                // 8, builds a RoundedCornerShape of 11, 2, 24 and 11 with a 1-wide border, and
                // passes these with content built from text to i.c.
                val fillWidth = Modifier.a.fillMaxWidth(1.0f)
                val edge = 8f
                val padded = fillWidth.padding(edge, 0.0f, edge, edge, 2)
                val corner = 11f
                val shape = RoundedCornerShape(corner, 2f, 24f, corner)
                val border = BorderStroke(1f, cl.g_2.D(2131034141, composer))
                com.google.firebase.components.i.c(
                    padded, shape, cl.g_2.D(2131034198, composer), border, 0.0f,
                    rememberComposableLambda(-1270410944, composer, Ba.x_2(text, 12)), composer, 1572870, 40,
                )
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Any other kind shows the text, or an empty string for null, with typography
                    // a and the modifier from padding(0, 8, 0, 16, 5).
                    val modifier = Modifier.a.padding(0.0f, 8f, 0.0f, 16f, 5)
                    val style = ((composer as B0.t_2).l(LocalTypography) as Typography).a
                    Text(text.orEmpty(), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 48, 0, 65532)
                }
            }
        }
        return Unit
    }
}
