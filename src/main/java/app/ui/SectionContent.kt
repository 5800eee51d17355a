/*
 * Draws a title and subtitle in one of three layouts chosen by kind. Kind 0 passes both strings to
 * titleSubtitle, kind 1 passes them to I1.a_2.c, and any other kind builds the layout inline. The
 * inline layout emits a full-width row node and then a nested column node. For each node it sets,
 * through Updater and in this order, the measure policy, composition locals, composite key hash
 * and materialized modifier, all before any children. Both nodes share the node constructor and
 * setter references read from n1.j_2, as well as the applier check made for the row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import app.common.TitleSubtitleKt
import app.ui5.TrailingIndicatorKt
import kotlin.jvm.internal.Lambda

class SectionContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            0 -> {
                // Kind 0 and the else branch mask p2 with 0xb, but kind 1 masks it with 3. For
                // example, p2 = 10 gives 10 and 0xb = 10, so kind 0 composes, while 10 and 3 = 2,
                // so kind 1 may skip through V() when G() is true.
                if ((p2 and 0xb) == 2 && (p1 as B0.t_2).G()) {
                    (p1 as B0.t_2).V()
                } else {
                    TitleSubtitleKt.titleSubtitle(this.title, this.subtitle, p1, 0)
                }
            }
            1 -> {
                if ((p2 and 3) == 2 && (p1 as B0.t_2).G()) {
                    (p1 as B0.t_2).V()
                } else {
                    val args = arrayOf<Any?>()
                    I1.a_2.c(this.title, this.subtitle, p1, *args)
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && (p1 as B0.t_2).G()) {
                    (p1 as B0.t_2).V()
                } else {
                    // Row: leading icon, title/subtitle column, trailing indicator
                    val modifier = Modifier.a
                    val f = modifier.fillMaxWidth(1.0F)
                    val vertCenter = Alignment.c0
                    val circStart = Arrangement.a
                    val rowConstructor = rowMeasurePolicy(circStart, vertCenter, p1, 48)
                    val composerImpl = p1 as B0.t_2
                    // The hash is read before the node starts so that the later comparison with
                    // Q() can tell whether it must be written.
                    val rowHash = composerImpl.P
                    val compositionLocals = composerImpl.n()
                    val mat = p1.materialize(f)
                    val nodeConstructor = n1.j_2.b
                    // The check runs once and is reused for the column. When a is not an Applier,
                    // invalidApplier() runs and a NullPointerException is thrown before any node
                    // starts.
                    val hasApplier = composerImpl.a is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = n1.j_2.g
                    Updater<ComposeUiNode>(p1).set(rowConstructor, setMeasurePolicy)
                    val setCompositionLocals = n1.j_2.f
                    Updater<ComposeUiNode>(p1).set(compositionLocals, setCompositionLocals)
                    val setCompositeKeyHash = n1.j_2.j
                    // The key hash is written when O is true or when Q() no longer equals the hash
                    // read before the node began.
                    if (composerImpl.O || composerImpl.Q() != rowHash) {
                        O2.N_2.v(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = n1.j_2.d
                    Updater<ComposeUiNode>(p1).set(mat, setModifier)
                    val spacing = 8f
                    // The icon is padded by 8 on every side around a 32 by 32 box, so it takes 48
                    // across.
                    val iconModifier = modifier.padding(spacing).size(32f
                    )
                    val res = cm.b_2.N(2131165780, p1, 0)
                    val localColorScheme = LocalColors
                    // The icon has no content description and is tinted with e() of the current
                    // Colors, the same value later used for the subtitle.
                    Icon(res, null, iconModifier, (composerImpl.l(localColorScheme) as Colors).e(), p1, 440, 0)
                    val maxIntrinsics = IntrinsicSize.Max
                    val m1c = androidx.compose.foundation.layout.a_2.g(modifier, maxIntrinsics)
                    if (!(1.0F > 0.0)) {
                        val message = O2.N_2.k(1.0F, "invalid weight ", "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1 lets the column take the width left after the icon, spacers and
                    // trailing indicator; coerceAtMost(Float.MAX_VALUE) leaves 1 unchanged.
                    val ml8 = m1c.L(LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true)).padding(0.0F, spacing, 1
                    )
                    val colCircStart = Arrangement.h
                    val colCenter = Alignment.e0
                    val colConstructor = columnMeasurePolicy(colCircStart, colCenter, p1, 6)
                    val colHash = composerImpl.P
                    val colCompositionLocals = composerImpl.n()
                    val colMat = p1.materialize(ml8)
                    // The result captured for the row is reused here, so a is not checked a second
                    // time.
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(p1).set(colConstructor, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(colCompositionLocals, setCompositionLocals)
                    if (composerImpl.O || composerImpl.Q() != colHash) {
                        O2.N_2.v(colHash, composerImpl, colHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(colMat, setModifier)
                    val localTypography = LocalTypography
                    val titleStyle = (composerImpl.l(localTypography) as Typography).i
                    val titleWeight = FontWeight.Y
                    // The title passes no color, so its color comes from titleStyle, and it is
                    // kept to a single line with softWrap false.
                    Text(
                        this.title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        titleStyle, p1, 196608, 3120, 55262
                    )
                    val subtitleStyle = (composerImpl.l(localTypography) as Typography).j
                    val subtitleWeight = FontWeight.f
                    val subtitleColor = (composerImpl.l(localColorScheme) as Colors).e()
                    // Unlike the title, the subtitle passes an explicit color and a different font
                    // weight.
                    Text(
                        this.subtitle, null, subtitleColor, 0L, null, subtitleWeight, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, subtitleStyle, p1, 196608, 3120, 55258
                    )
                    // The two Text calls fall between the column's start and this first s(true).
                    // The spacers and trailing indicator follow it and come before the second
                    // s(true), which ends the row.
                    composerImpl.s(true)
                    // The 8-wide spacers leave equal gaps on both sides of the trailing indicator,
                    // matching the icon's padding.
                    Spacer(modifier.width(spacing), p1)
                    TrailingIndicatorKt.TrailingIndicator(null, 0L, p1, 0, 3)
                    Spacer(modifier.width(spacing), p1)
                    composerImpl.s(true)
                }
            }
        }
    }
}
