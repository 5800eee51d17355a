/*
 * Packs the arguments of five different composables into one two-argument lambda, with kind fixed
 * by whichever public constructor built it. Kind 0 emits a full-width layout node directly through
 * the composer, holding an optional tinted icon and a text. Kinds 1 to 4 cast the stored value and
 * label back and pass them on with the tint and adjusted flags. Kind 1 goes to a label-value row,
 * kind 2 to a composable taking a title, tint and bitmap, kind 3 to an IconImage and kind 4 to an
 * IconPainter. Only kind 0 reads the changed argument that Compose passes in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import B0.t_2
import androidx.compose.ui.Modifier
import O0.p_2
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.icons.IconComponents
import app.images.IconImage
import app.painters.IconPainter
import app.painters.PainterComponents
import app.texts.LabelValueComponents
import app.ui2.ComposeComponents
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as l_2
import kotlin.Unit

/**
 * Restartable content lambda shared by several composables; [kind] selects which body runs.
 */
class ContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val label: Any?,
    @JvmField val tint: Long,
    @JvmField val changedFlags: Int,
) : l_2<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Each constructor fixes kind, and invoke casts value and label back to the types taken here.
     * For kind 0, changedFlags is not forwarded as change bits but given to TextAlign as the text
     * alignment.
     */
    constructor(value: Int?, label: String, changedFlags: Int, tint: Long) :
        this(0, value, label, tint, changedFlags)
    /**
     * The compiler tells the overloads apart only by parameter types and order. Kind 1 takes label
     * before value, while the primary constructor stores value before label.
     */
    constructor(label: String, value: String, tint: Long, changedFlags: Int) :
        this(1, value, label, tint, changedFlags)
    constructor(label: String, tint: Long, value: Bitmap, changedFlags: Int) :
        this(2, value, label, tint, changedFlags)
    constructor(value: IconImage, label: p_2, tint: Long, changedFlags: Int) :
        this(3, value, label, tint, changedFlags)
    /**
     * Mirrors kind 3 but takes an IconPainter and puts the tint before the p_2 argument.
     */
    constructor(value: IconPainter, tint: Long, label: p_2, changedFlags: Int) :
        this(4, value, label, tint, changedFlags)

    override fun invoke(composer: Composer, changed: Int) {
        // The primary constructor is private and the public ones set kind to 0 through 4 only, so
        // the else branch runs only for kind 4.
        when (kind) {
            0 -> {
                val icon = value as Int?
                val rightText = label as String
                val c = composer as t_2
                if ((changed and 0xB) == 2 && app.activity.G()) {
                    app.activity.V()
                } else {
                    // Row filling the width with 8 padding: optional tinted icon followed by the text
                    val rowModifier = Modifier.a.fillMaxWidth(
                            1.0f,
                        ).padding(
                        8,
                    )
                    // columnMeasurePolicy stacks children vertically, so the icon is placed above
                    // the text, not beside it; the text's top padding of 4 is the gap between
                    // them.
                    val measurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.f0, composer, 48)
                    val keyHash = app.activity.P
                    val localMap = c.n()
                    val materialized = composer.materialize(rowModifier)
                    val nodeFactory = n1.j_2.b
                    if (c.a !is Applier<*><*>) {
                        invalidApplier()
                    }
                    c.g0()
                    if (app.activity.O) {
                        c.m(nodeFactory)
                    } else {
                        c.p0()
                    }
                    // Updater.set writes a value into the node only while inserting or when it
                    // differs from the value remembered last time, so an unchanged policy, locals
                    // or modifier cause no node update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    if (app.activity.O || app.activity.Q() != keyHash) {
                        O2.N_2.v(keyHash, c, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    c.c0(396804594)
                    // With a null icon no image is emitted, and the text below gets top padding 0
                    // instead of 4.
                    if (icon != null) {
                        val icRes = icon.toInt()
                        // android.graphics.BlendModeColorFilter exists only from API 29, so older
                        // devices get a PorterDuffColorFilter built from the same tint and blend
                        // mode value 5.
                        val src = if (Build.VERSION.SDK_INT >= 29) {
                            V0.n_2.a.a(tint, 5)
                        } else {
                            PorterDuffColorFilter(
                                tint.toArgb(),
                                5.toPorterDuffMode(),
                            )
                        }
                        // The color filter combines the tint, blend mode and the platform filter
                        // built above. All other image options are passed as null or zero.
                        ComposeComponents.image(
                            null,
                            null,
                            null,
                            icRes,
                            null,
                            null,
                            null,
                            null,
                            BlendModeColorFilter(tint, 5, src),
                            0.0f,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            3831,
                        )
                    }
                    c.s(false)
                    val mod = Modifier.a.fillMaxWidth(
                            1.0f,
                        ).padding(
                        0.0f,
                        if (icon != null) 4 else 0,
                        0.0f,
                        0.0f,
                        13,
                    )
                    // Style and color come from the enclosing theme's typography and colors
                    // through composition locals, so they follow whichever theme wraps this
                    // lambda.
                    val style = (c.l(LocalTypography) as Typography).j
                    val lineHeight = ng.c_2.M(20)
                    val color = (c.l(LocalColors) as Colors).e()
                    val textAlign = TextAlign(changedFlags)
                    Text(
                        rightText,
                        mod,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        6,
                        63992,
                    )
                    c.s(true)
                }
            }
            1 -> {
                // The label becomes the left text and the value the right one, in line with the
                // kind 1 constructor's parameter names.
                val left = label as String
                val right = value as String
                // As in kinds 2 to 4, the incoming changed is ignored, and the captured flags get
                // bit 0 set before updateChangedFlags.
                LabelValueComponents.labelValue(
                    left,
                    right,
                    tint,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            2 -> {
                // These casts match the kind 2 constructor, which types value as Bitmap and label
                // as String.
                val bitmap = value as Bitmap
                val title = label as String
                io.sentry.config.a_2.o(
                    title,
                    tint,
                    bitmap,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            3 -> {
                IconComponents.icon(
                    value as IconImage,
                    label as p_2,
                    tint,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            else -> {
                // Here the tint comes before the p_2 argument, the reverse of kind 3's call order.
                PainterComponents.painterIcon(
                    value as IconPainter,
                    tint,
                    label as p_2,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
