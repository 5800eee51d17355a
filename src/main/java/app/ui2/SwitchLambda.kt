/*
 * Packs many small composable and helper functions into one Function2 class, with kind selecting
 * the behaviour in invoke. Most kinds take a Composer and an Int of changed bits, skip when the
 * bits and the composer allow it, and otherwise run content. They run it directly, inside an
 * emitted box layout node, or under a provided text style or content alpha. Kinds 7, 9 and 13
 * build a new SwitchLambda of kind 6, 8 or 12 to layer a style inside. Kind 3 saves a list, kind 4
 * measures subcomposed slots, and kind 17 turns text into a number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.compose.NodeUpdates
import app.compose.PlacementLambda
import app.theme.ContentWrappers
import com.quavatra.biz.api.msc.model.Field
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.material.FabSize
import androidx.compose.material.Typography

/**
 * Kind 0 is the only branch that tolerates a null content, through ?. in its call. Kinds 1, 2, 3,
 * 5, 12, 16, 17 and the default branch throw NullPointerException on null through !!.
 */
class SwitchLambda(
    val content: Function2<Any?, Any?, Any?>?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // For example, p2 = 2 gives 2 and 11 = 2 and skips while the composer is skipping.
                // p2 = 0 or 3 never skips.
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a box layout node and places the optional content inside it
                    val modifier = Modifier.a
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                    val composerImpl = composer as B0.t_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composer.materialize(modifier)
                    val factory = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    // Exactly one of m(factory) and p0() runs, chosen by O, before any property is
                    // set through Updater.
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setCompositeKeyHash = n1.j_2.j
                    // The composite key hash is written when O is set or when Q() differs from the
                    // captured hash, so an unchanged hash skips the call.
                    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    // content runs between c0 and s(false). The final s(true) matches the one kind
                    // 12 issues after its own content.
                    composerImpl.c0(-877731202)
                    // A null content leaves the box empty instead of throwing.
                    content?.invoke(composer, 0)
                    composerImpl.s(false)
                    composerImpl.s(true)
                }
            }

            // Kinds 1, 2, 5, 16 and the default branch share this body. After the mask-11 skip
            // check, content runs with 0, and a null content throws NullPointerException.
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
            }

            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
            }

            3 -> {
                // Saves a list and rejects items the registry cannot store
                val saver = p1 as SaverScope
                // content produces the list to save from the same SaverScope and p2.
                val values = content!!.invoke(saver, p2) as List<Any?>
                values.forEach {
                    // The check runs only for non-null items and only when saver.b is set. With b
                    // null, every item passes.
                    if (it != null && saver.b != null && !saver.b!!.a(it)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
                // An empty list saves as null and any other list as a new ArrayList copy. For
                // example, [] gives null, and [1, null] gives a two-item ArrayList whose null item
                // was never checked.
                return if (values.isEmpty()) null else ArrayList(values)
            }

            4 -> {
                // Measures the first slot; with more than one child, measures the second slot at the first height
                val layoutManager = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).a
                // placeables is an ObjectRef, so the PlacementLambda built at the end sees
                // whichever list the last pass stored.
                val placeables = Ref.ObjectRef<Any?>()

                // Slot 0 is subcomposed through i, and every measurable in it is measured with the
                // incoming constraints unchanged.
                val firstMeasurables = layoutManager.i(0, content) as Iterable<*>
                val firstPlaceables = ArrayList<Any?>(lj.o_2.n0(firstMeasurables, 10))
                for (child in firstMeasurables) {
                    firstPlaceables.add((child as Measurable).q(constraints))
                }
                placeables.element = firstPlaceables
                var size = 0L
                for (renderable in firstPlaceables) {
                    renderable as Placeable
                    // size packs width in the high 32 bits and height in the low 32. Widths add
                    // and heights take the maximum, so placeables of 40x20 and 60x30 give width
                    // 100 and height 30.
                    size = IntSize((size shr 32).toInt() + renderable.a, maxOf((size and 0xffffffffL).toInt(), renderable.b))
                }

                // The second slot is measured only when the first pass produced two or more
                // placeables. With zero or one placeable, the first pass alone decides size and
                // placement.
                if (!(placeables.element as Collection<*>).isEmpty() && (placeables.element as List<*>).size > 1) {
                    val secondMeasurables = layoutManager.i(1, content) as Iterable<*>
                    val secondPlaceables = ArrayList<Any?>(lj.o_2.n0(secondMeasurables, 10))
                    for (child in secondMeasurables) {
                        // Each second-slot child gets constraints from Ll.d_2.e with 0, the
                        // first-pass height, and Constraints.g of the incoming constraints.
                        secondPlaceables.add(
                            (child as Measurable).q(
                                Ll.d_2.e(0, (size and 0xffffffffL).toInt(), Constraints.g(constraints), 3),
                            ),
                        )
                    }
                    // The second list replaces the first, so the slot-0 placeables are measured
                    // but not placed. size is recomputed from the second list alone; for example,
                    // one second-pass placeable of 80x30 yields an 80x30 layout.
                    placeables.element = secondPlaceables
                    size = 0L
                    for (renderable in secondPlaceables) {
                        renderable as Placeable
                        size = IntSize((size shr 32).toInt() + renderable.a, maxOf((size and 0xffffffffL).toInt(), renderable.b))
                    }
                }

                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                // The layout receives the final packed width and height, lj.v_2.a, and a
                // PlacementLambda built from placeables and 1.
                return layoutManager.o0(width, height, lj.v_2.a, PlacementLambda(placeables, 1))
            }

            5 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
            }

            6 -> {
                val composer = p1 as Composer
                // Kinds 6 to 15 use mask 3 rather than 11 in the skip check, so p2 = 2 may skip
                // and p2 = 0, 1 or 3 never does.
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = LocalTypography
                    // Provides typography field g as the text style for content. Kind 7 wraps its
                    // content in this kind.
                    ProvideTextStyle(
                        ((composer as B0.t_2).l(typography) as Typography).g,
                        content,
                        composer,
                        0
                    )
                }
            }

            7 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentAlpha = app.compose.content2.P0_2.a
                    val contentColor = app.compose.content2.Q0_2.a
                    val composerImpl = composer as B0.t_2
                    val color = (composerImpl.l(contentColor) as Color).a
                    // Colors.j() picks the comparison: when it is true the color counts as high
                    // contrast above luminance 0.5, otherwise below 0.5. For example, j() true
                    // with luminance 0.8 gives alpha 1.0f, and with 0.3 gives 0.87f.
                    val highContrast = if ((composerImpl.l(LocalColors) as Colors).j()) {
                        color.luminance() > 0.5
                    } else {
                        color.luminance() < 0.5
                    }
                    // The alpha is provided around a remembered SwitchLambda of kind 6, so content
                    // also receives the typography g style.
                    CompositionLocalProvider(
                        contentAlpha.a(if (highContrast) 1.0f else 0.87f),
                        rememberComposableLambda(770166432, composer, SwitchLambda(content, 6)),
                        composer,
                        56
                    )
                }
            }

            8 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = LocalTypography
                    // Same as kind 6 but with typography field j. Kind 9 wraps its content in this
                    // kind.
                    ProvideTextStyle(
                        ((composer as B0.t_2).l(typography) as Typography).j,
                        content,
                        composer,
                        0
                    )
                }
            }

            9 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentAlpha = app.compose.content2.P0_2.a
                    val contentColor = app.compose.content2.Q0_2.a
                    val composerImpl = composer as B0.t_2
                    val color = (composerImpl.l(contentColor) as Color).a
                    val highContrast = if ((composerImpl.l(LocalColors) as Colors).j()) {
                        color.luminance() > 0.5
                    } else {
                        color.luminance() < 0.5
                    }
                    // Uses the same contrast test as kind 7 with alphas 0.74f and 0.6f, provided
                    // around kind 8, so content also gets typography field j.
                    CompositionLocalProvider(
                        contentAlpha.a(if (highContrast) 0.74f else 0.6f),
                        rememberComposableLambda(2115920639, composer, SwitchLambda(content, 8)),
                        composer,
                        56
                    )
                }
            }

            10 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentAlpha = app.compose.content2.P0_2.a
                    val contentColor = app.compose.content2.Q0_2.a
                    val composerImpl = composer as B0.t_2
                    val color = (composerImpl.l(contentColor) as Color).a
                    val highContrast = if ((composerImpl.l(LocalColors) as Colors).j()) {
                        color.luminance() > 0.5
                    } else {
                        color.luminance() < 0.5
                    }
                    // Uses the same test and alphas as kind 7, but content is passed directly with
                    // no text style layered in.
                    CompositionLocalProvider(
                        contentAlpha.a(if (highContrast) 1.0f else 0.87f),
                        content,
                        composer,
                        8
                    )
                }
            }

            11 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = LocalTypography
                    // The style is a copy of typography field l made through TextStyle.a. Apart
                    // from the last argument, 3 is the only value that is not zero or null. Kind
                    // 15 builds the same copy from field k.
                    ProvideTextStyle(
                        TextStyle.a(
                            ((composer as B0.t_2).l(typography) as Typography).l,
                            0L, 0L, null, null, 0L, 3, 0L, null, null, 0, 0, 16744447
                        ),
                        content,
                        composer,
                        0
                    )
                }
            }

            12 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a centered box layout node of the button size around the content
                    val modifier = Modifier.a
                    // Width and height both use FabSize, so the box is square.
                    val buttonSize = FabSize
                    // defaultMinSize only sets a minimum, so content larger than FabSize can still
                    // make the box bigger.
                    val sizedModifier = modifier.defaultMinSize(buttonSize, buttonSize)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.e, false)
                    val composerImpl = composer as B0.t_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composer.materialize(sizedModifier)
                    val factory = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setCompositeKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    // Unlike kind 0, content is required here through !!, and it is invoked
                    // without a c0 and s(false) pair around it; only s(true) follows.
                    content!!.invoke(composer, 0)
                    composerImpl.s(true)
                }
            }

            13 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = LocalTypography
                    // Typography field k is provided around a remembered kind 12, so content ends
                    // up inside the FabSize box with that style.
                    ProvideTextStyle(
                        ((composer as B0.t_2).l(typography) as Typography).k,
                        rememberComposableLambda(-1567914264, composer, SwitchLambda(content, 12)),
                        composer,
                        48
                    )
                }
            }

            14 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // content must be a ComposableLambda here; any other function type throws
                    // ClassCastException.
                    ContentWrappers.WrappedContent(
                        content as ComposableLambda,
                        composer,
                        0
                    )
                }
            }

            15 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = LocalTypography
                    // Same copy as kind 11, but made from typography field k.
                    ProvideTextStyle(
                        TextStyle.a(
                            ((composer as B0.t_2).l(typography) as Typography).k,
                            0L, 0L, null, null, 0L, 3, 0L, null, null, 0, 0, 16744447
                        ),
                        content,
                        composer,
                        0
                    )
                }
            }

            16 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
            }

            17 -> {
                // Keeps only the digits of the entered text and passes them on as a number
                val field = p1 as Field
                // Only digit characters survive, so "a1b2" becomes "12" and 12 is passed on. Text
                // with no digits, such as "abc", or with too many digits for an Int, such as
                // "99999999999", makes toIntOrNull return null.
                val digits = (p2 as String).filter(Char::isDigit)
                // content receives the Field and the nullable number. Its return value is dropped,
                // and Unit is returned as for every kind except 3 and 4.
                content!!.invoke(field, digits.toIntOrNull())
            }

            else -> {
                // Any kind below 0 or above 17 lands here and behaves like kind 1.
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
            }
        }
        return Unit
    }
}
