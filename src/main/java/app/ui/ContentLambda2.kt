/*
 * Renders one of many small Compose UI fragments, chosen by index, and acts as a three-argument
 * composable lambda that receives a scope or padding value, the Composer and a changed-bit mask.
 * Most branches first test the mask for the skip path, or store a click wrapper keyed on callback.
 * They then emit rows, columns, icon buttons, titles, spacers and floating buttons, or hand
 * callback to another component as its click action. Layout branches start a node with g0(), set
 * measure policy, locals, key hash and modifier through Updater in that order, and match each g0()
 * with one s(true). Every path that does not throw returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import B0.f0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import actionbutton.ActionButtonLambdas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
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
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import appbar.AppBarLambdas
import components.Components
import app.ui10.ComposeUtils
import androidx.compose.foundation.layout.PaddingValues
import layout.m0_2
import androidx.compose.ui.layout.MeasurePolicy
import emptystate.EmptyState
import floatingaction.FloatingAction
import floatingbutton.FloatingButtonLambdas
import header.HeaderLambdas
import kotlin.jvm.functions.Function0
import listheader.ListHeader
import listrow.ListRowLambdas
import navigation.NavigationLambdas
import outlinedbutton.OutlinedButtonLambdas
import pageheader.PageHeaderLambdas
import placeholder.PlaceholderLambdas
import androidx.compose.material.Colors
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Typography
import screenheader.ScreenHeaderLambdas
import titlebar.TitleBarLambdas
import toolbar.ToolbarLambdas
import topbar.TopBarContent
import typography.TextStyles

/**
 * Each instance is fixed to one branch by index at construction. The same class therefore serves
 * twenty-four distinct slots plus a fallback, and the branch never changes during the object's
 * life.
 */
class ContentLambda2(
    @JvmField val callback: Function0<*>?,
    @JvmField val index: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Body for index 22: a column whose only child is a full-width row holding an icon button and
     * a title. The scope argument is never read.
     */
    private fun topAppBarContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        // Worked example: with changed = 16, 16 and 0x51 is 16, so the G() test decides whether to
        // skip. With changed = 17, 17 and 0x51 is 17, so the body always runs.
        val changed = (changedArg as Number).toInt()
        // Skip when no input changed and the composer allows skipping
        if ((changed and 0x51) == 16 && (composer as B0.t_2).G()) {
            (composer as B0.t_2).V()
        } else {
            val baseModifier = Modifier.a
            // The column measure policy is built before any node is started, so that it can be set
            // on the node right after g0().
            val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
            val composerImpl = composer as B0.t_2
            val columnKeyHash = composerImpl.P
            val columnLocals: CompositionLocalMap = composerImpl.n()
            // The modifier is materialized against the composer before the node exists. It is
            // applied last, after policy, locals and key hash.
            val columnModifier = composer.materialize(baseModifier)
            val nodeConstructor = n1.j_2.b
            val hasApplier = composerImpl.a is Applier<*>
            // If composerImpl.a is not a Applier<*>, B0.e_2.N() runs and a NullPointerException
            // follows, so no node is started.
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.g0()
            // When O is true, the node is created through m with nodeConstructor. Otherwise p0()
            // is called and no constructor is passed.
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = n1.j_2.g
            // The setters run in a fixed order: measure policy, then locals, then key hash, then
            // modifier. The row repeats the same order with the same setter values.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = n1.j_2.f
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = n1.j_2.j
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                ComposeUtils.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = n1.j_2.d
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // The row takes the column's full width, so the 20f arrangement spacing is measured
            // across the whole bar.
            val rowModifier = baseModifier.fillMaxWidth(1.0f)
            val centerVertically = Alignment.c0
            // This row spaces its children with Arrangement.g(20f) and has no separate spacer. The
            // other rows use Arrangement.a and insert a 20f spacer themselves.
            val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.g(20f), centerVertically, composer, 54)
            val rowKeyHash = composerImpl.P
            val rowLocals: CompositionLocalMap = composerImpl.n()
            val materializedRow = composer.materialize(rowModifier)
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
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                ComposeUtils.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
            val navigationIcon = TitleBarLambdas.navigationIcon
            // callback is passed straight to IconButton here, with no stored wrapper, unlike the
            // c0-keyed branches.
            IconButton(callback, null, false, null, navigationIcon, composer, 24576, 14)
            // The title text is obtained from i.K with a fixed integer id and the composer.
            val title = com.google.firebase.components.i.K(2131888400, composer)
            val colorsLocal: CompositionLocal<*> = LocalColors
            val themeComposer = composer as B0.t_2
            // The text color comes from i() of the Colors in LocalColors. The style is built from
            // Typography.b, the same as cases 18 and 19, while cases 3, 6, 12 and 17 use
            // Typography.f.
            Text(title, null, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).b), composer, 0, 0, 65530)
            // Two calls close the two g0() calls in reverse order: row first, then column.
            // Removing either leaves the pairing unbalanced.
            composerImpl.s(true)
            composerImpl.s(true)
        }
        return Unit
    }

    /**
     * Body for index 23. Unlike most branches, it does not test the changed mask, so it always
     * runs its full body. Its scope and changed arguments are not read.
     */
    private fun animatedVisibilityContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val baseModifier = Modifier.a
        val composerImpl = composer as B0.t_2
        composerImpl.c0(752328422)
        val action = callback
        // g(action) is evaluated before Q() so that both results decide together whether a new
        // wrapper is stored.
        val callbackChanged = composerImpl.g(action)
        var remembered = composerImpl.Q()
        // A new click lambda is stored through m0 when g(action) is true or when Q() returns
        // Composer.a. Otherwise the stored lambda is reused as it is.
        if (callbackChanged || remembered == Composer.a) {
            // The wrapper captures action as read in this call, so a later change of callback only
            // takes effect once g(action) reports it and a new wrapper is stored.
            remembered = { action?.invoke() }
            composerImpl.m0(remembered)
        }
        val onClick = remembered as Function0<*>
        composerImpl.s(false)
        // The stored onClick goes into a_2.d together with the base modifier. No padding is added
        // here, unlike cases 7 to 11.
        val iconModifier = androidx.compose.foundation.a_2.d(baseModifier, false, null, onClick, 7)
        // The icon image comes from r_2.V(), which is different from the i.y() source used by
        // cases 7 to 11.
        Icon(com.google.firebase.messaging.r_2.V(), null, iconModifier, 0L, composerImpl, 48, 8)
        return Unit
    }

    /**
     * p1 is the scope or padding value, p2 must be a Composer, and p3 must be a Number holding the
     * changed mask. Only the branches that read p3 cast it, so the others accept any p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared box scope used to build the floating button modifier in cases 1 and 15 and in the
        // else branch.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Only case 5 uses this, as the bit it ORs into its mask when g(paddingValues) returns
        // true.
        val changedFlag = 4
        // Compared with Q() in cases 0 and 7 to 11 to decide whether a click wrapper must be
        // stored for the first time.
        val emptyValue: f0_2 = Composer.a
        val action = callback
        val baseModifier = Modifier.a
        val unit = Unit
        // Branches either return from inside or delegate to a helper, so nothing after the when is
        // ever reached.
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same mask test as the helper: only masks whose bits under 0x51 equal exactly 16
                // reach G(), for example 16 or 48 but not 17 or 80.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                val composerImpl = composer as B0.t_2
                composerImpl.c0(734949492)
                val callbackChanged = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (callbackChanged || remembered == emptyValue) {
                    remembered = { action?.invoke() }
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.s(false)
                // Here the stored wrapper, not callback itself, is passed as the click, together
                // with ContentLambdas.navigationIcon.
                IconButton(onClick, null, false, null, ContentLambdas.navigationIcon, composerImpl, 24576, 14)
                return unit
            }
            1 -> {
                val composer = p2 as Composer
                // The order matters: the 4f step applies first, then the boxScope alignment to
                // Alignment.a, then the 40f step. Reordering the chain changes where the 4f applies.
                val fabModifier = boxScope.a(d0.c_2.l(baseModifier.padding(
                        4f)), Alignment.a).size(40f)
                // Case 1 does not test the changed mask, so it redraws the floating button on
                // every call.
                val colorsLocal: CompositionLocal<*> = LocalColors
                val composerImpl = composer as B0.t_2
                val backgroundColor = (composerImpl.l(colorsLocal) as Colors).i()
                // Both colors come from the same LocalColors lookup: i() is used for the
                // background and e() for the content.
                val contentColor = (composerImpl.l(colorsLocal) as Colors).e()
                val content = FloatingButtonLambdas.icon
                // callback is the click action, and FloatingButtonLambdas.icon is the content. The
                // else branch differs from this in its content and in passing 0L for the content
                // color.
                FloatingActionButton(callback, fabModifier, null, null, backgroundColor, contentColor, null, content, composer, 12582912, 76)
                return unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // The whole body is handed to a_2.z with the raw action, and no layout is built
                // here.
                android.support.v4.media.session.a_2.z(action, composer, 0)
                return unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // Cases 3, 6 and 12 share this row layout and differ only in the navigation icon
                // source and the title string id.
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val composerImpl = composer as B0.t_2
                val keyHash = composerImpl.P
                val locals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
                val nodeConstructor = n1.j_2.b
                // Only one node is started in this branch, so the applier check reads
                // composerImpl.a directly instead of saving it.
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != keyHash) {
                    ComposeUtils.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, n1.j_2.d)
                val navigationIcon = HeaderLambdas.navigationIcon
                IconButton(callback, null, false, null, navigationIcon, composer, 24576, 14)
                // A fixed 20f gap between the icon button and the title. Changing it shifts the
                // title but not the icon.
                Spacer(baseModifier.width(20f), composer)
                // With the constant weight 1.0f this guard passes, so the IllegalArgumentException
                // is not reached.
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight ${1.0f}; must be greater than zero"
                    throw IllegalArgumentException(message)
                }
                // coerceAtMost(Float.MAX_VALUE) leaves 1.0f unchanged. The true argument makes the
                // title fill the width the row gives it.
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val title = com.google.firebase.components.i.K(2131886873, composer)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val themeComposer = composer as B0.t_2
                // The weight element is the Text modifier, so the title takes whatever width
                // remains after the icon button and the 20f spacer.
                Text(title, weightElement, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).f), composer, 0, 0, 65528)
                composerImpl.s(true)
                return unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val composerImpl = composer as B0.t_2
                val keyHash = composerImpl.P
                val locals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
                val nodeConstructor = n1.j_2.b
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != keyHash) {
                    ComposeUtils.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, n1.j_2.d)
                // The navigation button and the title are delegated to TopBarContent, and action
                // is passed through to the button.
                TopBarContent.navigationButton(action, composer, 0)
                // The gap here is 33f, wider than the 20f used in the other row branches.
                Spacer(baseModifier.width(33f), composer)
                // The title is given 0 as its first argument and is not tied to callback.
                TopBarContent.title(0, composer)
                composerImpl.s(true)
                return unit
            }
            5 -> {
                // Only case 5 reads p1. It must be a non-null PaddingValues, or the cast throws.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the low bits under 0xe are empty, 2 or 4 is ORed in depending on
                // g(paddingValues). For example, changed = 16 with g false gives 18, and with g
                // true gives 20. A mask that already has those bits is kept as it is.
                val dirty = if ((changed and 0xe) == 0) changed or (if (!(composer as B0.t_2).g(paddingValues)) 2 else changedFlag) else changed
                if ((dirty and 0x5b) == 18) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                val colorsLocal: CompositionLocal<*> = LocalColors
                // The background color comes from a() of the Colors in LocalColors, not i() as in
                // the title branches.
                val backgroundColor = ((composer as B0.t_2).l(colorsLocal) as Colors).a()
                // The outer padding comes first, then 16f inside it. For example, a top inset of
                // 56f puts the content 72f from the top.
                val contentModifier = baseModifier.padding(
                        paddingValues).padding(16f)
                val contentPadding: m0_2 = androidx.compose.foundation.layout.a_2.a(3, 0.0f)
                // Three strings, for the title, the message and the button text, are each read
                // from i.K with their own fixed id.
                val title = com.google.firebase.components.i.K(2131886741, composer)
                val message = com.google.firebase.components.i.K(2131886740, composer)
                val buttonText = com.google.firebase.components.i.K(2131886309, composer)
                val icon = PlaceholderLambdas.icon
                // callback is passed as the empty state's button action, and the icon comes from
                // PlaceholderLambdas.icon.
                EmptyState.emptyState(contentModifier, buttonText, callback, icon, title, message, null, backgroundColor, false, contentPadding, false, null, null, null, composer, 905972736, 0,
                        15424)
                return unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val composerImpl = composer as B0.t_2
                val keyHash = composerImpl.P
                val locals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
                val nodeConstructor = n1.j_2.b
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != keyHash) {
                    ComposeUtils.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, n1.j_2.d)
                val navigationIcon = ToolbarLambdas.navigationIcon
                IconButton(callback, null, false, null, navigationIcon, composer, 24576, 14)
                Spacer(baseModifier.width(20f), composer)
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight ${1.0f}; must be greater than zero"
                    throw IllegalArgumentException(message)
                }
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val title = com.google.firebase.components.i.K(2131888239, composer)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val themeComposer = composer as B0.t_2
                Text(title, weightElement, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).f), composer, 0, 0, 65528)
                composerImpl.s(true)
                return unit
            }
            7 -> {
                val composer = p2 as Composer
                val composerImpl = composer as B0.t_2
                // Cases 7 to 11 are identical except for the integer passed to c0, so each stores
                // its wrapper under a different key.
                composerImpl.c0(-1457551226)
                val callbackChanged = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (callbackChanged || remembered == emptyValue) {
                    remembered = { action?.invoke() }
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.s(false)
                // padding(6f) is chained after the a_2.d result. Moving it before that call would
                // change which of the two wraps the other.
                val iconModifier = androidx.compose.foundation.a_2.d(baseModifier, false,
                        null, onClick, 7).padding(6f)
                // The icon image comes from i.y(), the same in cases 7 through 11.
                Icon(com.google.firebase.components.i.y(), null, iconModifier, 0L, composerImpl, 48, 8)
                return unit
            }
            8 -> {
                val composer = p2 as Composer
                val composerImpl = composer as B0.t_2
                composerImpl.c0(1411055339)
                val callbackChanged = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (callbackChanged || remembered == emptyValue) {
                    remembered = { action?.invoke() }
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.s(false)
                val iconModifier = androidx.compose.foundation.a_2.d(baseModifier, false,
                        null, onClick, 7).padding(6f)
                Icon(com.google.firebase.components.i.y(), null, iconModifier, 0L, composerImpl, 48, 8)
                return unit
            }
            9 -> {
                val composer = p2 as Composer
                val composerImpl = composer as B0.t_2
                composerImpl.c0(1109977110)
                val callbackChanged = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (callbackChanged || remembered == emptyValue) {
                    remembered = { action?.invoke() }
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.s(false)
                val iconModifier = androidx.compose.foundation.a_2.d(baseModifier, false,
                        null, onClick, 7).padding(6f)
                Icon(com.google.firebase.components.i.y(), null, iconModifier, 0L, composerImpl, 48, 8)
                return unit
            }
            10 -> {
                val composer = p2 as Composer
                val composerImpl = composer as B0.t_2
                composerImpl.c0(-471481869)
                val callbackChanged = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (callbackChanged || remembered == emptyValue) {
                    remembered = { action?.invoke() }
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.s(false)
                val iconModifier = androidx.compose.foundation.a_2.d(baseModifier, false,
                        null, onClick, 7).padding(6f)
                Icon(com.google.firebase.components.i.y(), null, iconModifier, 0L, composerImpl, 48, 8)
                return unit
            }
            11 -> {
                val composer = p2 as Composer
                val composerImpl = composer as B0.t_2
                composerImpl.c0(-1295677403)
                val callbackChanged = composerImpl.g(action)
                var remembered = composerImpl.Q()
                if (callbackChanged || remembered == emptyValue) {
                    remembered = { action?.invoke() }
                    composerImpl.m0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.s(false)
                val iconModifier = androidx.compose.foundation.a_2.d(baseModifier, false,
                        null, onClick, 7).padding(6f)
                Icon(com.google.firebase.components.i.y(), null, iconModifier, 0L, composerImpl, 48, 8)
                return unit
            }
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // This row follows the case 3 layout, with PageHeaderLambdas.navigationIcon and a
                // different title id.
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val composerImpl = composer as B0.t_2
                val keyHash = composerImpl.P
                val locals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
                val nodeConstructor = n1.j_2.b
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != keyHash) {
                    ComposeUtils.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, n1.j_2.d)
                val navigationIcon = PageHeaderLambdas.navigationIcon
                IconButton(callback, null, false, null, navigationIcon, composer, 24576, 14)
                Spacer(baseModifier.width(20f), composer)
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight ${1.0f}; must be greater than zero"
                    throw IllegalArgumentException(message)
                }
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val title = com.google.firebase.components.i.K(2131886128, composer)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val themeComposer = composer as B0.t_2
                Text(title, weightElement, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).f), composer, 0, 0, 65528)
                composerImpl.s(true)
                return unit
            }
            13 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // A 6f gap above the button and a 12f gap below it frame the full-width button
                // vertically.
                Spacer(baseModifier.height(6f), composer)
                // The button is padded by 16f, then stretched to full width, with callback passed
                // as its click.
                Components.buttons.button(baseModifier.padding(16f,
                        0.0f, 2).fillMaxWidth(1.0f), com.google.firebase.components.i.K(2131887365, composer), false, false,
                        false, 0L, null, null, null, callback, composer, 6, 8, 508)
                Spacer(baseModifier.height(12f), composer)
                return unit
            }
            14 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // The whole branch is handed to ListHeader.headerItem with the raw action.
                ListHeader.headerItem(action, composer, 0)
                return unit
            }
            15 -> {
                val composer = p2 as Composer
                // This builds the same modifier chain as case 1, with padding 4f, box alignment
                // and size 40f, but it is passed to FloatingAction.floatingButton.
                FloatingAction.floatingButton(boxScope.a(d0.c_2.l(baseModifier.padding(
                        4f)), Alignment.a).size(40f), action, composer, 0)
                return unit
            }
            16 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // The first argument is null, and action is passed as the click.
                Components.actionItem(null, action, composer, 0, 1)
                return unit
            }
            17 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // Cases 17, 18 and 19 share this column-with-row layout. They differ in the title
                // id, the typography field and, in case 19, the optional button.
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val composerImpl = composer as B0.t_2
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.n()
                val columnModifier = composer.materialize(baseModifier)
                val nodeConstructor = n1.j_2.b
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
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                    ComposeUtils.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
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
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    ComposeUtils.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
                // The icon button uses AppBarLambdas.navigationIcon and receives callback
                // directly.
                val navigationIcon = AppBarLambdas.navigationIcon
                IconButton(callback, null, false, null, navigationIcon, composer, 24576, 14)
                // Unlike topAppBarContent, this row uses Arrangement.a and gets its 20f gap from
                // an explicit Spacer.
                Spacer(baseModifier.width(20f), composer)
                val title = com.google.firebase.components.i.K(2131887887, composer)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val themeComposer = composer as B0.t_2
                Text(title, null, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).f), composer, 0, 0, 65530)
                // Two s(true) calls match the two g0() calls, closing the row and then the column.
                composerImpl.s(true)
                composerImpl.s(true)
                return unit
            }
            18 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // This column layout matches case 17 with ScreenHeaderLambdas.navigationIcon, but
                // the title uses Typography.b instead of .f.
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val composerImpl = composer as B0.t_2
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.n()
                val columnModifier = composer.materialize(baseModifier)
                val nodeConstructor = n1.j_2.b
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
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                    ComposeUtils.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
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
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    ComposeUtils.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
                // callback is passed directly, so a null callback still leaves the button in the
                // row, unlike case 19.
                val navigationIcon = ScreenHeaderLambdas.navigationIcon
                IconButton(callback, null, false, null, navigationIcon, composer, 24576, 14)
                Spacer(baseModifier.width(20f), composer)
                val title = com.google.firebase.components.i.K(2131888752, composer)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val themeComposer = composer as B0.t_2
                // The title has no weight modifier, so it takes only its own width after the
                // spacer.
                Text(title, null, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).b), composer, 0, 0, 65530)
                composerImpl.s(true)
                composerImpl.s(true)
                return unit
            }
            19 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // This column layout matches cases 17 and 18, except that the navigation button
                // depends on callback.
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val composerImpl = composer as B0.t_2
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.n()
                val columnModifier = composer.materialize(baseModifier)
                val nodeConstructor = n1.j_2.b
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
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                    ComposeUtils.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val rowModifier = baseModifier.fillMaxWidth(1.0f)
                val centerVertically = Alignment.c0
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.n()
                val materializedRow = composer.materialize(rowModifier)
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
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    ComposeUtils.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
                composerImpl.c0(1546499440)
                val navigationCallback = callback
                // The navigation button is shown only when a callback is set
                if (navigationCallback != null) {
                    IconButton(navigationCallback, null, false, null, NavigationLambdas.navigationIcon, composer, 24576, 14)
                }
                composerImpl.s(false)
                // With a callback, the icon button is followed by a 20f gap. Without one, only a
                // 12f gap sits before the title.
                Spacer(baseModifier.width(if (navigationCallback != null) 20f else 12f), composer)
                val title = com.google.firebase.components.i.K(2131888774, composer)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val themeComposer = composer as B0.t_2
                Text(title, null, (themeComposer.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.titleStyle((themeComposer.l(LocalTypography) as Typography).b), composer, 0, 0, 65530)
                // As in cases 17 and 18, two s(true) calls close the row and column started with
                // g0().
                composerImpl.s(true)
                composerImpl.s(true)
                return unit
            }
            20 -> {
                val composer = p2 as Composer
                // This branch does not test the changed mask. It draws a 6f gap and then the
                // outlined button on every call.
                Spacer(baseModifier.height(6f), composer)
                val buttonModifier = baseModifier.fillMaxWidth(1.0f)
                // CircleShape is held in a RoundedCornerShape variable and passed as the button
                // shape.
                val shape: RoundedCornerShape = CircleShape
                val contentPadding: m0_2 = ButtonDefaults.a
                val colorsLocal: CompositionLocal<*> = LocalColors
                // The button colors take i() from LocalColors as the first color and a value read
                // from cl.g_2.D with a fixed id as the second.
                val colors: ButtonColors = ButtonDefaults.a(((composer as B0.t_2).l(colorsLocal) as Colors).i(), cl.g_2.D(2131034353, composer), 0L, 0L,
                        composer, 0, 12)
                val border: BorderStroke = BorderStroke(1f, cl.g_2.D(2131034353, composer))
                val content = OutlinedButtonLambdas.content
                // callback is the click and OutlinedButtonLambdas.content is the content. The call
                // goes to A_2.i rather than a library button.
                com.google.android.gms.common.api.internal.A_2.i(callback, buttonModifier, false, null, shape, border, colors, null, content,
                        composer, 805306416, 284)
                return unit
            }
            21 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as B0.t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return unit
                    }
                }
                // The action, a title read from i.K and ListRowLambdas.icon go to
                // Components.iconTextItem.
                Components.iconTextItem(action, com.google.firebase.components.i.K(2131886987, composer), ListRowLambdas.icon, composer, 384)
                return unit
            }
            // p1 is passed along but is not read inside topAppBarContent.
            22 -> return topAppBarContent(p1, p2, p3)
            // This has no changed-mask test in this branch or in the helper, so the icon is
            // redrawn on every call.
            23 -> return animatedVisibilityContent(p1, p2, p3)
            else -> {
                // This branch is reached for any index not listed above. It builds the same
                // floating button modifier as cases 1 and 15.
                val composer = p2 as Composer
                val fabModifier = boxScope.a(d0.c_2.l(baseModifier.padding(
                        4f)), Alignment.a).size(40f)
                val colorsLocal: CompositionLocal<*> = LocalColors
                val backgroundColor = ((composer as B0.t_2).l(colorsLocal) as Colors).i()
                val content = ActionButtonLambdas.icon
                // Only the background color is taken from the theme. 0L is passed for the content
                // color, and ActionButtonLambdas.icon is the content.
                FloatingActionButton(callback, fabModifier, null, null, backgroundColor, 0L, null, content, composer, 12582912, 108)
                return unit
            }
        }
    }
}
