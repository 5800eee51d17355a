/*
 * Draws the inside of several buttons as a three-argument composable lambda: kind picks the button
 * and enabled picks one of two looks. Kinds 0, 1, 3 and any other value show a
 * LinearProgressIndicator (kind 0) or a ScreenComposables.h call when enabled, and a Text label
 * when not. Kind 2 shows one of two labels. Kinds 4, 5 and 6 build their own row node holding a
 * first child and a Text label. Each call casts its untyped arguments and tests the changed bits
 * to decide whether the body can be skipped. Each look is bracketed by c0 with a fixed integer and
 * s(false), and the row kinds end with s(true) after their children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Applier
import app.callback.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import app.colorspace.BlendColorFilter
import app.colorspace.BlendColorFilters
import app.compose.util.TransitUiKt
import app.error.ScreenComposablesKt
import app.clock.LiteRuntimeException
import androidx.compose.ui.text.font.FontWeight
import functions.TripleArgFunction
import app.compose.content2.ColorScheme
import androidx.compose.material.Typography
import app.registry.ComposeHelpers
import app.resources.ResourceStrings
import app.startup.ScreenComposables
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import app.ui2.ComposeComponents
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.ButtonScope
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Content of several buttons: [kind] selects the button, [enabled] switches between its two looks.
 */
class ButtonContentLambda2(val kind: Int, val enabled: Boolean) : Lambda<Any?>(3), TripleArgFunction {
    /**
     * The receiver, composer and flags are cast before any branch runs, so arguments of other
     * types fail at these casts whatever kind is. Kinds 0 to 6 have their own branches, and every
     * other value, negative ones included, reaches the last branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only kind 3 and the last branch read rowScope: they pass it to g while building their
        // flags and to b around the sized modifier.
        val rowScope = receiver as ButtonScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Skip test shared by kinds 0, 1, 2, 4, 5 and 6: V() replaces the body only when
                // the bits under mask 0x51 equal exactly 16 and G() is true. For example, changed
                // 16 gives 16 and may skip. Changed 17 gives 17 and changed 80 gives 80, so both
                // run the body.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else {
                    // The enabled look is a LinearProgressIndicator on a padded, size-filling
                    // modifier, with zeros in the remaining value slots. The disabled look is a
                    // Text label.
                    if (enabled) {
                        val composerImpl = composer as ComposerImpl
                        // Every c0 in this method is matched by one s(false) in the same branch
                        // before the branch ends. Keep that pairing when adding or moving a look.
                        composerImpl.c0(-16696412)
                        LinearProgressIndicator(
                            Modifier.fillMaxSize()(
                                Modifier.a.padding(0.0f, 4f, 1),
                                1.0f
                            ),
                            0L,
                            0.0f,
                            0L,
                            0,
                            composerImpl,
                            6,
                            30
                        )
                        composerImpl.s(false)
                    } else if (!enabled) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.c0(-16409352)
                        // Disabled kind 0 uses the typography's j style unchanged and the color D
                        // returns for 2131034353. The last branch repeats this look with another
                        // string.
                        val textStyle: TextStyle = (composerImpl.l(LocalTypography) as Typography).j
                        val textColor = ScreenComposablesKt.D(2131034353, composerImpl)
                        Text(
                            com.google.firebase.components.i.K(2131888375, composerImpl),
                            null,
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
                            textStyle,
                            composerImpl,
                            0,
                            0,
                            65530
                        )
                        composerImpl.s(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.c0(-16072444)
                        composerImpl.s(false)
                    }
                }
            }
            1 -> {
                // Kind 1 tests enabled right after the skip test, so a skipped call covers both
                // looks.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else if (enabled) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.c0(267425743)
                    // Size 20, colored with the color scheme's d(). The third argument is 0, as in
                    // kinds 3 and 4.
                    ScreenComposables.h(
                        Modifier.a.size(20f),
                        (composerImpl.l(LocalColorScheme) as ColorScheme).d(),
                        0.0f,
                        composerImpl,
                        6,
                        4
                    )
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.c0(267626127)
                    // This label sets no explicit color and styles the typography's j through
                    // TransitUiKt.D. Kind 3's disabled look is built the same way with a different
                    // string.
                    Text(
                        com.google.firebase.components.i.K(2131886309, composerImpl),
                        null,
                        0L,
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
                        TransitUiKt.D((composerImpl.l(LocalTypography) as Typography).j),
                        composerImpl,
                        0,
                        0,
                        65534
                    )
                    composerImpl.s(false)
                }
            }
            2 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else {
                    // Both looks of kind 2 share one Text call and differ only in the integer
                    // passed to K. Unlike kinds 0 and 1, no c0 and s(false) bracket surrounds the
                    // look.
                    val textRes: Int
                    if (enabled) {
                        textRes = 2131886316
                    } else {
                        if (enabled) {
                            throw LiteRuntimeException(false)
                        }
                        textRes = 2131886317
                    }
                    val text = com.google.firebase.components.i.K(textRes, composer)
                    val typographyLocal: CompositionLocal = LocalTypography
                    // The style is the typography's j without the TransitUiKt.D step that kinds 1
                    // and 3 apply.
                    val textStyle: TextStyle = ((composer as ComposerImpl).l(typographyLocal) as Typography).j
                    // FontWeight.Y fills the font-family slot. This is the only kind that
                    // sets it.
                    Text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Y,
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
                        textStyle,
                        composer,
                        196608,
                        0,
                        65502
                    )
                }
            }
            3 -> {
                // Kind 3 reads its receiver, so it fills the two low flag bits itself. If the bits
                // under 0xe are all zero, it adds 4 when g(rowScope) is true and 2 otherwise. Bits
                // the caller already set are kept unchanged.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).g(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Skip test for the receiver kinds: the bits under 0x5b must equal 18. With
                // changed 16, a false g gives dirty 18, which may skip. A true g gives dirty 20,
                // and 20 masked by 0x5b is 16, so the body runs.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else if (enabled) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.c0(-61055637)
                    // Unlike kind 1, the sized modifier goes through rowScope.b with
                    // Alignment.c0, which is why this kind derives the receiver's flag. The color
                    // comes from i() rather than d().
                    ScreenComposables.h(
                        rowScope.b(Modifier.a.size(20f), Alignment.c0),
                        (composerImpl.l(LocalColorScheme) as ColorScheme).i(),
                        0.0f,
                        composerImpl,
                        0,
                        4
                    )
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.c0(-60775800)
                    // Same label construction as kind 1, with its own string.
                    Text(
                        com.google.firebase.components.i.K(2131886738, composerImpl),
                        null,
                        0L,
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
                        TransitUiKt.D((composerImpl.l(LocalTypography) as Typography).j),
                        composerImpl,
                        0,
                        0,
                        65534
                    )
                    composerImpl.s(false)
                }
            }
            4 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else {
                    // Kind 4 builds its row node inline. It makes a measure policy, reads the hash
                    // P and the locals from n(), materializes the modifier and opens the node. It
                    // then sets those values on the node before emitting the first child and the
                    // label.
                    val alignment: Alignment.Vertical = Alignment.c0
                    val arrangement: Arrangement.Horizontal = Arrangement.g(8f)
                    val modifier: Modifier = Modifier.a
                    // The arrangement is built from 8 and the vertical alignment is c0. Kinds 5
                    // and 6 build theirs from 6 and Z and pass flags 6 instead of 54.
                    val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    // P is captured before the node is opened. It is compared with Q() further
                    // down, and the key-hash setter runs only on a mismatch or when O is true.
                    val compoundKeyHash = composerImpl.P
                    val localMap: CompositionLocalMap = composerImpl.n()
                    // materialize resolves the modifier against the current composition before the
                    // node is opened. The result is the value SetModifier receives last.
                    val materialized: Modifier = composer.materialize(modifier)
                    val nodeFactory: Function0 = ComposeUiNode.Constructor
                    // Precondition: field a must be an Applier<*>. Otherwise ComposerUtils.N() runs
                    // and a NullPointerException is thrown before g0() is reached.
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // g0() comes before the O check. When O is true, m is called with the
                    // ComposeUiNode constructor; otherwise p0() is called. The Updater calls
                    // follow only after this choice.
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    // Setter order: measure policy, resolved locals, the key hash when needed,
                    // then the modifier.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter: Function2 = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written through ResourceStrings.v with
                    // SetCompositeKeyHash when O is true or when Q() no longer equals the P read
                    // above.
                    if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                        ResourceStrings.v(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // When enabled, the first child is ScreenComposables.h at size 20 in the
                    // scheme's i() color. Otherwise it is an Icon at size 18, tinted with the
                    // color D returns for 2131034353.
                    if (enabled) {
                        composerImpl.c0(-2129170542)
                        val iconModifier: Modifier = modifier.size(20f)
                        val colorSchemeLocal: CompositionLocal = LocalColorScheme
                        ScreenComposables.h(
                            iconModifier,
                            (composerImpl.l(colorSchemeLocal) as ColorScheme).i(),
                            0.0f,
                            composer,
                            6,
                            4
                        )
                        composerImpl.s(false)
                    } else {
                        composerImpl.c0(-2128968143)
                        val iconModifier: Modifier = modifier.size(18f)
                        Icon(
                            ComposeHelpers.N(2131165905, composer, 0),
                            null,
                            iconModifier,
                            ScreenComposablesKt.D(2131034353, composer),
                            composer,
                            440,
                            0
                        )
                        composerImpl.s(false)
                    }
                    // The label is identical in both looks. It always uses the scheme's e() color
                    // and the typography's j passed through TransitUiKt.U.
                    val text = com.google.firebase.components.i.K(2131888595, composer)
                    val typographyLocal: CompositionLocal = LocalTypography
                    val textStyle: TextStyle = TransitUiKt.U((composerImpl.l(typographyLocal) as Typography).j)
                    Text(
                        text,
                        null,
                        (composerImpl.l(LocalColorScheme) as ColorScheme).e(),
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // s(true) pairs with the g0() call above and follows both children, whose own
                    // c0 brackets were already closed with s(false).
                    composerImpl.s(true)
                }
            }
            5 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else {
                    // Kind 5 repeats kind 4's row-building steps with spacing 6, vertical
                    // alignment Z and flags 6. Its children do not change with enabled; only their
                    // colors do.
                    val arrangement: Arrangement.Horizontal = Arrangement.g(6f)
                    val modifier: Modifier = Modifier.a
                    val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, Alignment.Z, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val compoundKeyHash = composerImpl.P
                    val localMap: CompositionLocalMap = composerImpl.n()
                    val materialized: Modifier = composer.materialize(modifier)
                    val nodeFactory: Function0 = ComposeUiNode.Constructor
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter: Function2 = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                        ResourceStrings.v(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier: Modifier = modifier.size(20f)
                    val iconRes: Int? = 2131165744
                    // The tint is the color D returns for 2131034353 when enabled and for
                    // 2131034327 when not. The disabled value matches the disabled label color
                    // below, so both children share it.
                    val tint = ScreenComposablesKt.D(if (enabled) 2131034353 else 2131034327, composer)
                    // The same mode value 5 goes to BlendColorFilter and to the filter passed as
                    // its third argument. On API 29 and later that filter comes from
                    // BlendColorFilters.a.a. Below that it is a PorterDuffColorFilter built from
                    // the tint's ARGB int and the mode converted by toPorterDuffMode.
                    ComposeComponents.w(
                        iconModifier,
                        null,
                        null,
                        iconRes,
                        null,
                        null,
                        null,
                        null,
                        BlendColorFilter(
                            tint,
                            5,
                            if (Build.VERSION.SDK_INT >= 29) BlendColorFilters.a.a(tint, 5)
                            else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
                        ),
                        0.0f,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        3830
                    )
                    val text = com.google.firebase.components.i.K(2131887076, composer)
                    val typographyLocal: CompositionLocal = LocalTypography
                    val textStyle: TextStyle = TransitUiKt.U((composerImpl.l(typographyLocal) as Typography).j)
                    val textColor: Long
                    // Enabled text uses the scheme's e() rather than the enabled tint, so the
                    // enabled child and label can differ in color. This c0 bracket closes with
                    // s(false) before Text is called.
                    if (enabled) {
                        composerImpl.c0(1446504126)
                        textColor = (composerImpl.l(LocalColorScheme) as ColorScheme).e()
                    } else {
                        composerImpl.c0(1446504644)
                        textColor = ScreenComposablesKt.D(2131034327, composer)
                    }
                    composerImpl.s(false)
                    Text(
                        text,
                        null,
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Pairs with the g0() call above and comes after both children.
                    composerImpl.s(true)
                }
            }
            6 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else {
                    // Kind 6 matches kind 5 step for step, except for the integer in the fourth
                    // slot of w, the string and the c0 integers. A change to the shared steps has
                    // to be made in both.
                    val arrangement: Arrangement.Horizontal = Arrangement.g(6f)
                    val modifier: Modifier = Modifier.a
                    val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, Alignment.Z, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val compoundKeyHash = composerImpl.P
                    val localMap: CompositionLocalMap = composerImpl.n()
                    val materialized: Modifier = composer.materialize(modifier)
                    val nodeFactory: Function0 = ComposeUiNode.Constructor
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter: Function2 = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
                        ResourceStrings.v(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier: Modifier = modifier.size(20f)
                    val iconRes: Int? = 2131166054
                    // Same two-way tint as kind 5, feeding the filter below.
                    val tint = ScreenComposablesKt.D(if (enabled) 2131034353 else 2131034327, composer)
                    ComposeComponents.w(
                        iconModifier,
                        null,
                        null,
                        iconRes,
                        null,
                        null,
                        null,
                        null,
                        BlendColorFilter(
                            tint,
                            5,
                            if (Build.VERSION.SDK_INT >= 29) BlendColorFilters.a.a(tint, 5)
                            else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
                        ),
                        0.0f,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        3830
                    )
                    val text = com.google.firebase.components.i.K(2131887078, composer)
                    val typographyLocal: CompositionLocal = LocalTypography
                    val textStyle: TextStyle = TransitUiKt.U((composerImpl.l(typographyLocal) as Typography).j)
                    val textColor: Long
                    // Same color choice as kind 5: e() when enabled, and the disabled tint's color
                    // when not.
                    if (enabled) {
                        composerImpl.c0(1123066859)
                        textColor = (composerImpl.l(LocalColorScheme) as ColorScheme).e()
                    } else {
                        composerImpl.c0(1123067377)
                        textColor = ScreenComposablesKt.D(2131034327, composer)
                    }
                    composerImpl.s(false)
                    Text(
                        text,
                        null,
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Pairs with the g0() call above and follows both children.
                    composerImpl.s(true)
                }
            }
            else -> {
                // Reached by every kind outside 0 to 6. It builds its flags and skip test exactly
                // as kind 3 does.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).g(rowScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).G()) {
                    (composer as ComposerImpl).V()
                } else if (enabled) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.c0(880444387)
                    // The modifier is wrapped by rowScope.b as in kind 3, but the color is
                    // D(2131034353) and the third argument is 2f where every other h call passes
                    // 0. The flags are 384.
                    ScreenComposables.h(
                        rowScope.b(Modifier.a.size(20f), Alignment.c0),
                        ScreenComposablesKt.D(2131034353, composerImpl),
                        2f,
                        composerImpl,
                        384,
                        0
                    )
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.c0(880807645)
                    // Matches kind 0's disabled look, with the same style, color and Text flags
                    // but a different string.
                    val textStyle: TextStyle = (composerImpl.l(LocalTypography) as Typography).j
                    val textColor = ScreenComposablesKt.D(2131034353, composerImpl)
                    Text(
                        com.google.firebase.components.i.K(2131886505, composerImpl),
                        null,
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
                        textStyle,
                        composerImpl,
                        0,
                        0,
                        65530
                    )
                    composerImpl.s(false)
                }
            }
        }
        // Unit is returned for every kind, including when a branch took the V() path.
        return Unit
    }
}
