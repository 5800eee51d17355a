/*
 * Holds many unrelated two-argument behaviours in one function object, with the integer kind
 * choosing the branch that runs and payload and extra holding the values that branch casts and
 * uses. Most kinds emit Compose UI, with the Composer as the first argument and a changed-bits Int
 * as the second. The others feed a velocity tracker, measure through a subcompose scope, write a
 * replay frame to disk, resume a connection wait, compare a descriptor pair or store a slider
 * range. Every layout node is built by the same sequence: materialize the modifier, check the
 * applier, create or reuse the node, then set measure policy, locals, composite key and modifier
 * through Updater. Kind 9 builds a kind 8 instance around its content, so those two branches work
 * as a pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.map4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import B0.t_2
import D5.w0_2
import O2.N_2
import V0.n_2
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.layout.SkippableItem
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import authlink.AuthDeeplinkViewModel
import authlink.AuthLinkLoading
import authlink.AuthLinkMessage
import authlink.AuthLinkState
import actionscreen.ActionScreen
import actionscreen.ActionScreenCallback
import actionscreen.ActionState
import actionscreen.ActionStateAlternate
import actionscreen.ActionStateClosed
import actionscreen.ActionStateFinal
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import callbacks.BoundClick
import charging.OutletComposables
import com.quavatra.android.fluidhub.common.config.Branding
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.quavatra.AuthDeeplinkHandlerActivity
import com.quavatra.android.fluidhub.ui.feature.product.rentalselection.RentalPeriodDateSelectionActivity
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.EChargingStation
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductBase
import com.quavatra.biz.api.msc.model.Tsp
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.messaging.r_2
import common.SharedComposables
import communitysheet.SheetState
import communitysheet.SheetStateHidden
import communitysheet.SheetStateVisible
import consent.UserConsentsViewModel
import details.DetailsState
import detailsui.DetailsComposables
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlinx.coroutines.CancellableContinuation
import linkui.DetailsLinkClick
import optionui.ParkingOptionLabel
import parking.ParkingOption
import parking.ParkingType
import picker.PickerItem
import pickerui.PickerItemClick
import pickerui.PickerItemSingletons
import points.transactions.PointsScreenContent
import productui.ProductClick
import productui.ProductSingletons
import androidx.compose.material.Colors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Typography
import screens.AppScreens
import selection.SelectableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Composable contents and callbacks of several screens; [kind] selects which one runs,
 * [payload] and [extra] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class UiLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** Row with the item's image (or a fallback icon), its title and, without a value, a trailing button. */
    private fun renderItemImage(o: Any?, o2: Any?): Any? {
        // The composer arrives as o and the changed bits as o2. Masking with 0xb keeps bits 0, 1
        // and 3. For o2 = 2 or o2 = 6 the masked value is 2, and only then can impl.G() hold,
        // impl.V() run and Unit return before any node is emitted. For o2 = 3 the masked value is
        // 3, and the row is always composed.
        val composer = o as Composer
        val changed = (o2 as Number).toInt() and 0xb
        val result = Unit
        if (changed == 2) {
            val impl = composer as t_2
            if (impl.G()) {
                impl.V()
                return result
            }
        }
        // Every modifier in this method grows from Modifier.a. The row modifier goes through
        // d_2.b, then gets start padding 12 and end padding 16, with top and bottom left at zero.
        val modifier = Modifier.a
        val heightModifier = androidx.compose.foundation.layout.d_2.b(modifier, 0.0f, 50f, 1)
        val spacing = 12f
        val padded = heightModifier.padding(spacing, 0.0f, 16f, 0.0f, 10)
        val alignment = Alignment.c0
        // Children are spaced 12 apart, the same value as the start padding, and aligned by
        // Alignment.c0.
        val rowPolicy = rowMeasurePolicy(Arrangement.g(spacing), alignment, composer, 54)
        val impl = composer as t_2
        val compositeKey = bluetooth.P
        val locals = impl.n()
        val materialized = composer.materialize(padded)
        val constructor = n1.j_2.b
        // hasApplier is read once here and checked again for the nested fallback box below, so
        // both nodes are tested against the same result.
        val hasApplier = impl.a is Applier<*>
        if (!hasApplier) {
            invalidApplier()
        }
        impl.g0()
        // impl.O decides between building a new node with the constructor and reusing the current
        // one through impl.p0(). The Updater calls that follow set policy, locals, key and
        // modifier on whichever node results.
        if (impl.O) {
            impl.m(constructor)
        } else {
            impl.p0()
        }
        val setPolicy = n1.j_2.g
        Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
        val setLocals = n1.j_2.f
        Updater<ComposeUiNode>(composer).set(locals, setLocals)
        val setKey = n1.j_2.j
        // The composite key is written only when impl.O is set or the stored slot value differs
        // from bluetooth.P. An unchanged key therefore causes no write on recomposition.
        if (impl.O || impl.Q() != compositeKey) {
            N_2.v(compositeKey, impl, compositeKey, setKey)
        }
        val setModifier = n1.j_2.d
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        // payload must be a PickerItem and extra a Function1. Both casts happen only when this
        // kind runs, so a wrong type throws ClassCastException here and not when the instance is
        // built.
        val item = payload as PickerItem
        val icon = item.icon
        impl.c0(-1597931067)
        // unit records whether the item's own icon was drawn. It stays null when icon is null, and
        // that null is what switches on the fallback box in the next group.
        val unit: Unit?
        if (icon == null) {
            unit = null
        } else {
            w0_2.w(
                modifier.padding(4f).size(32f), icon,
                null, null, null, null, null, null, null, 0.0f, null, null, composer, 70, 0, 4092
            )
            unit = result
        }
        impl.s(false)
        impl.c0(-1597930644)
        // The fallback is padded by 4 outside a circular clip, given a background from a_2.a, and
        // sized 32. Inside it, the icon is sized 32 and then padded by 4, so it is drawn smaller
        // than its box.
        if (unit == null) {
            val inset = 4f
            val background = androidx.compose.foundation.a_2.a(
                modifier.padding(inset).clip(CircleShape),
                Color.b(0.36f, cl.g_2.D(2131034327, composer)), RectangleShape
            )
            val size = 32f
            val sized = background.size(size)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.e, false)
            val boxKey = bluetooth.P
            val boxLocals = impl.n()
            val boxModifier = composer.materialize(sized)
            if (!hasApplier) {
                invalidApplier()
            }
            impl.g0()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (impl.O || impl.Q() != boxKey) {
                N_2.v(boxKey, impl, boxKey, setKey)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val iconModifier = modifier.size(size).padding(inset)
            val iconRes: Int = 2131165668
            val colorsLocal = LocalColors
            // The tint is colors.e() from the current LocalColors, so the fallback icon follows
            // whichever colours are provided at this point.
            val tint = ((composer as t_2).l(colorsLocal) as Colors).e()
            // From API 29 the platform filter comes from n_2.a.a. Below that, a
            // PorterDuffColorFilter is built from the same tint and blend value 5 through
            // toPorterDuffMode, so both paths tint with one mode. BlendModeColorFilter keeps the
            // tint and mode beside the platform filter.
            w0_2.w(
                iconModifier, null, null, iconRes, null, null, null, null,
                BlendModeColorFilter(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) n_2.a.a(tint, 5) else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
                ),
                0.0f, null, null, composer, 6, 0, 3830
            )
            // impl.s(true) closes the fallback box node, and the impl.s(false) after it closes the
            // group opened with -1597930644. Throughout this file, each impl.c0 is matched by
            // impl.s(false) and each node by impl.s(true), nested in that order.
            impl.s(true)
        }
        impl.s(false)
        val textPadding = modifier.padding(0.0f, 8f, 1)
        // A weight must be above zero. The value 1.0 passes this check, and
        // coerceAtMost(Float.MAX_VALUE) leaves it at 1.0, so the title takes the width left
        // between the image and the optional button.
        if (!(1.0f > 0.0)) {
            val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val weighted = textPadding.L(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
        val typographyLocal = LocalTypography
        val style = Ll.l_2.R(((composer as t_2).l(typographyLocal) as Typography).i)
        Text(item.title, weighted, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532)
        impl.c0(-1597890621)
        // The trailing IconButton appears only while item.value is null. Its click is a
        // PickerItemClick holding the extra callback, the item and the number 1, and its icon
        // comes from PickerItemSingletons.
        if (item.value == null) {
            IconButton(PickerItemClick(extra as Function1<Any?, Unit>, item, 1), null, false, null, PickerItemSingletons.trailingIcon, composer, 24576, 14)
        }
        impl.s(false)
        // Closes the outer row node opened before the image.
        impl.s(true)
        return result
    }

    /** Header row with the branding logo, a formatted text and a trailing icon. */
    private fun renderBrandingLogo(o: Any?, o2: Any?): Any? {
        // The skip rule here is folded into one condition. With o2 = 10, the mask gives 10 and 0xb
        // = 10, not 2, so the row is composed. With o2 = 2 and impl.G() true, impl.V() runs and
        // nothing is emitted.
        val composer = o as Composer
        if (((o2 as Number).toInt() and 0xb) == 2 && (composer as t_2).G()) {
            (composer as t_2).V()
        } else {
            val modifier = Modifier.a
            val spacing = 8f
            // Padding is 8 horizontally and 12 vertically, and children are spaced 8 apart with
            // the same value.
            val padded = modifier.padding(spacing, 12f)
            val rowPolicy = rowMeasurePolicy(Arrangement.g(spacing), Alignment.c0, composer, 54)
            val impl = composer as t_2
            val compositeKey = bluetooth.P
            val locals = impl.n()
            val materialized = composer.materialize(padded)
            val constructor = n1.j_2.b
            if (impl.a !is Applier<*>) {
                invalidApplier()
            }
            impl.g0()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
            Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
            val setKey = n1.j_2.j
            if (impl.O || impl.Q() != compositeKey) {
                N_2.v(compositeKey, impl, compositeKey, setKey)
            }
            Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
            val logoModifier = androidx.compose.foundation.layout.d_2.o(modifier, 100f, 32f)
            val branding = payload as Branding?
            val logoRes = when (branding) {
                Branding.PRIMARY -> 2131166039
                Branding.SECONDARY -> 2131166040
                else -> null
            }
            w0_2.w(
                logoModifier, null, null, logoRes, null, null,
                ContentScale.b, null, null, 0.0f, null, null, composer, 1572870, 0, 4022
            )
            if (!(1.0f > 0.0)) {
                val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weight of 1.0 passes the positive-weight check and is given with fill set to
            // true. The text then fills the space between the logo and the trailing icon.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val typographyLocal = LocalTypography
            val style = ((composer as t_2).l(typographyLocal) as Typography).i
            // extra must be a String. It is the only format argument of the string resource, read
            // through i.L with the composer.
            val text = com.google.firebase.components.i.L(2131888772, arrayOf<Any?>(extra as String), composer)
            // With softWrap false and maxLines 1, a long formatted text stays on a single line.
            Text(
                text, element, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120,
                55292
            )
            val iconModifier = modifier.size(24f)
            val iconRes: Int = 2131165632
            // The 24-size trailing icon is tinted from a colour resource through cl.g_2.D. It uses
            // the same API 29 split as the fallback icon in renderItemImage.
            val tint = cl.g_2.D(2131034353, composer)
            w0_2.w(
                iconModifier, null, null, iconRes, null, null, null, null,
                BlendModeColorFilter(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) n_2.a.a(tint, 5) else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
                ),
                0.0f, null, null, composer, 6, 0, 3830
            )
            // Closes the row node. The skip path returns Unit without opening that node.
            impl.s(true)
        }
        return Unit
    }

    /** Consent checkbox; saving is remembered per view model. */
    private fun renderConsentCheckbox(o: Any?, o2: Any?): Any? {
        val composer = o as Composer
        if (((o2 as Number).toInt() and 0xb) == 2 && (composer as t_2).G()) {
            (composer as t_2).V()
        } else {
            val modifier = Modifier.a
            // The box fills the screen with padding 16 on the left and right only. The checkbox
            // inside takes the full width and is aligned by Alignment.e through the box scope.
            val padded = Modifier.fillMaxSize().padding(16f, 0.0f, 2)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
            val impl = composer as t_2
            val compositeKey = bluetooth.P
            val locals = impl.n()
            val materialized = composer.materialize(padded)
            val constructor = n1.j_2.b
            if (impl.a !is Applier<*>) {
                invalidApplier()
            }
            impl.g0()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, n1.j_2.g)
            Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
            val setKey = n1.j_2.j
            if (impl.O || impl.Q() != compositeKey) {
                N_2.v(compositeKey, impl, compositeKey, setKey)
            }
            Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val checkbox = w0_2.b
            val aligned = boxScope.a(modifier.fillMaxWidth(1.0f), Alignment.e)
            // payload is a State whose value is read as Boolean?. A null value shows the box
            // unchecked, the same as false.
            val value = (payload as State<Any?>).value as Boolean?
            val checked = value ?: false
            val label = com.google.firebase.components.i.K(2131886321, composer)
            impl.c0(2019759290)
            val viewModel = extra as UserConsentsViewModel
            val changed = impl.g(viewModel)
            var cached = impl.Q()
            // The reference to onSaveUserConsents is kept in the slot. It is rebuilt only when
            // impl.g(viewModel) reports a different view model or the slot still holds Composer.a,
            // so recompositions with the same view model pass the same reference.
            if (changed || cached === Composer.a) {
                cached = viewModel::onSaveUserConsents
                impl.m0(cached)
            }
            val onSave = cached as KFunction<*>
            impl.s(false)
            // The remembered KFunction is passed to the checkbox as a Function0 callback, next to
            // the label and the checked flag.
            checkbox.h(aligned, label, false, checked, false, 0L, null, null, null, onSave as Function0<Unit>, composer, 0, 8, 500)
            impl.s(true)
        }
        return Unit
    }

    /** Whether both values equal the captured pair. */
    private fun matchesPair(o: Any?, o2: Any?): Boolean {
        // Both sides are compared with equals against the captured descriptors. Two nulls against
        // two null captures give true, and a null against a non-null capture gives false.
        val first = o as DeclarationDescriptor?
        val second = o2 as DeclarationDescriptor?
        return first == (payload as CallableDescriptor?) && second == (extra as CallableDescriptor?)
    }

    /** Stores the new range in the slider state and remembers its start. */
    private fun updateRange(o: Any?, o2: Any?): Any? {
        // Any Number works because both values go through toFloat(). For o = 0.25 and o2 = 0.75,
        // state.j.p(0.25) and state.k.p(0.75) are called and the FloatRef in extra becomes 0.25.
        val start = (o as Number).toFloat()
        val end = (o2 as Number).toFloat()
        val state = (payload as q0.w_2).a
        state.j.p(start)
        state.k.p(end)
        (extra as Ref.FloatRef).element = start
        return Unit
    }

    /**
     * Kinds 0 to 28 each run their own branch, and any other kind (negative ones included) runs
     * the last branch. Most branches return Unit. Kind 27 returns a Boolean, 15 returns the MeasureResult
     * it measured, and 9 returns whatever MeasurePolicy.a gives back. A payload or extra of the wrong
     * type for its kind throws ClassCastException.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        // first and second are local copies of payload and extra. present starts true, and only
        // kind 14 lowers it, when its key can no longer be found.
        val empty = Composer.a
        val modifier = Modifier.a
        var present = true
        val result = Unit
        val second = extra
        val first = payload
        // Each branch casts o, o2, first and second to the types its kind expects. The constructor
        // checks nothing, so a mismatch only shows when invoke runs.
        return when (kind) {
            0 -> {
                // o is the new checked flag and o2 the SelectableItem. ItemCheckedChange is
                // launched in the view model's scope, and the Function0 in extra is invoked as
                // soon as launch returns, so it can run before that coroutine has finished.
                val checked = o as Boolean
                val item = o2 as SelectableItem
                val viewModel = first as ItemsViewModel
                viewModel.viewModelScope.launch(block = ItemCheckedChange(viewModel, item, checked, null) as suspend CoroutineScope.() -> Unit)
                (second as Function0<*>).invoke()
                result
            }
            1 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // This is a column with padding 16 and spacing 8. In order, it holds an image
                // shown only when P5.a_2.d(composer) is true, the station image gallery, the model
                // name and the outlet list.
                val padded = modifier.padding(16f)
                val columnPolicy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composer, 6)
                val impl = composer as t_2
                val compositeKey = bluetooth.P
                val locals = impl.n()
                val materialized = composer.materialize(padded)
                val constructor = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKey = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    N_2.v(compositeKey, impl, compositeKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                impl.c0(870340277)
                // The group around the optional image is opened and closed whether or not the
                // image is drawn.
                if (P5.a_2.d(composer)) {
                    w0_2.w(
                        null, null, null, 2131165376, null, null, null, null, null, 0.0f, null, null,
                        composer, 0, 0, 4087
                    )
                }
                impl.s(false)
                val station = first as EChargingStation
                val images = station.images
                // Each station image is reduced to its content. A null image list leaves contents
                // null and skips the gallery, while an empty list gives an empty array that is
                // still passed on.
                val contents = images?.map { it.content }?.toTypedArray()
                impl.c0(870346047)
                // The same Function1 from extra serves the gallery directly. For outlet clicks it
                // is wrapped by B0.h0_2 with code 21.
                val onOutletClick = second as Function1<Any?, Unit>
                if (contents != null) {
                    SharedComposables.ImageGallery(modifier.fillMaxWidth(1.0f), contents, onOutletClick, composer, 70)
                }
                impl.s(false)
                val modelName = station.modelName
                impl.c0(870354977)
                if (modelName != null) {
                    val typographyLocal = LocalTypography
                    Text(
                        modelName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Ll.l_2.D(((composer as t_2).l(typographyLocal) as Typography).j), composer, 0, 0, 65534
                    )
                }
                impl.s(false)
                impl.c0(870361230)
                val outlets = station.outlets as Collection<*>?
                if (outlets != null && !outlets.isEmpty()) {
                    val outletList = station.outlets!!
                    impl.c0(870366746)
                    // The wrapped outlet callback is rebuilt only when the extra callback changes
                    // or the slot still holds Composer.a.
                    val changed = impl.g(onOutletClick)
                    var cached = impl.Q()
                    if (changed || cached === empty) {
                        cached = B0.h0_2(21, onOutletClick)
                        impl.m0(cached)
                    }
                    val onClick = cached as Function1<Any?, Unit>
                    impl.s(false)
                    OutletComposables.OutletList(outletList, onClick, composer, 8)
                }
                impl.s(false)
                impl.s(true)
                result
            }
            2 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // Shows a TitleRow for the Tsp title with the Function0 from extra. Kind 12 makes
                // the same call with a ThirdPartyProject name.
                SharedComposables.TitleRow(0, 0, composer, (first as Tsp).title, second as Function0<Unit>)
                result
            }
            3 -> {
                // The pointer change is added to the VelocityTracker in payload first. Then its
                // Offset value, wrapped by a0.w_2, is passed to the l0 member of extra. When l0 is
                // null, the tracker still gets the change and nothing else happens.
                val change = o as PointerInputChange
                val position = (o2 as Offset).a
                (first as VelocityTracker).addPointerInputChange(change)
                val channel = (second as app.lambda.V_2).l0
                channel?.h(a0.w_2(position))
                result
            }
            4 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // The modifier has top padding 4 only and a minimum size of 1 by 1. The border
                // stroke is also 1 wide, tinted from a colour resource.
                val padded = Modifier.a.padding(0.0f, 4f, 0.0f, 0.0f, 13)
                val border = 1f
                val sized = padded.defaultMinSize(border, border)
                val shape = k0.f_2.a()
                val stroke = BorderStroke(border, cl.g_2.D(2131034353, composer))
                val vertical = 6f
                val horizontal = 12f
                // d0.m0_2 gets 12, 6, 12, 6 for the content padding of the outlined button.
                val contentPadding = d0.m0_2(horizontal, vertical, horizontal, vertical)
                val onTransactionClick = first as Function1<Any?, Unit>
                val product = second as ProductBase
                // The click is a ProductClick pairing the callback from payload with the
                // ProductBase from extra and the number 1. The content is a fixed lambda from
                // ProductSingletons.
                A_2.i(
                    ProductClick(onTransactionClick, product, 1), sized, false, null, shape, stroke, null, contentPadding, ProductSingletons.content, composer,
                    805306416, 156
                )
                result
            }
            5 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // The auth link state is read from the State in payload. A message shows the
                // link-sent screen, the loading object shows a full-screen box, and any other
                // value, null included, opens and closes an empty group. Each of the three
                // outcomes passes its own constant to impl.c0.
                val state = (first as State<Any?>).value as AuthLinkState?
                if (state is AuthLinkMessage) {
                    val impl = composer as t_2
                    impl.c0(-96360152)
                    val title = state.title
                    // Both callbacks are bound methods of the view model read from the activity's
                    // viewModelDelegate. The delegate is read once for each callback, and each
                    // read is cast to AuthDeeplinkViewModel.
                    val activity = second as AuthDeeplinkHandlerActivity
                    val backViewModel = activity.viewModelDelegate.value as AuthDeeplinkViewModel
                    val onBackToLogin = backViewModel::onBackToLoginClick
                    val resendViewModel = activity.viewModelDelegate.value as AuthDeeplinkViewModel
                    val onResendLink = resendViewModel::onResendLinkClick
                    AppScreens.LinkSentScreen(title, state.message, state.detail, onBackToLogin, onResendLink, impl, 0)
                    impl.s(false)
                } else if (state == AuthLinkLoading) {
                    val impl = composer as t_2
                    impl.c0(-95857766)
                    // The loading box fills the screen, takes colors.i() as its background and
                    // holds the content from t3.d_2.i centred by Alignment.e.
                    val background = androidx.compose.foundation.a_2.a(
                        Modifier.fillMaxSize(),
                        (impl.l(LocalColors) as Colors).i(), RectangleShape
                    )
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.e, false)
                    val compositeKey = bluetooth.P
                    val locals = impl.n()
                    val materialized = impl.materialize(background)
                    val constructor = n1.j_2.b
                    if (impl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    impl.g0()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.p0()
                    }
                    Updater<ComposeUiNode>(impl).set(boxPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(impl).set(locals, n1.j_2.f)
                    val setKey = n1.j_2.j
                    if (impl.O || impl.Q() != compositeKey) {
                        N_2.v(compositeKey, impl, compositeKey, setKey)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
                    t3.d_2.i(null, 0, impl, 0, 3)
                    // impl.s(true) closes the box node and impl.s(false) then closes the loading
                    // group, in that order.
                    impl.s(true)
                    impl.s(false)
                } else {
                    val impl = composer as t_2
                    impl.c0(-95470886)
                    impl.s(false)
                }
                result
            }
            6 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                val horizontalPadding = 12f
                // Start and end padding 12 come first, then top padding 12 and bottom padding 6 on
                // top of them. The column spaces its children 6 apart.
                val padded = modifier.padding(horizontalPadding, 0.0f, 2)
                val spacing = 6f
                val contentPadding = padded.padding(0.0f, horizontalPadding, 0.0f, spacing, 5)
                val alignment = Alignment.f0
                val columnPolicy = columnMeasurePolicy(Arrangement.g(spacing), alignment, composer, 54)
                val impl = composer as t_2
                val compositeKey = bluetooth.P
                val locals = impl.n()
                val materialized = composer.materialize(contentPadding)
                val constructor = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKey = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    N_2.v(compositeKey, impl, compositeKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val option = first as ParkingOption
                val type = option.type
                // The title resource is chosen by ParkingType in a when that has no else branch. A
                // new ParkingType value would stop this expression compiling until it is mapped
                // here.
                val titleRes = when (type) {
                    ParkingType.PREBOOKING -> 2131887163
                    ParkingType.CONTRACTPARKER -> 2131887161
                    ParkingType.USAGE -> 2131887165
                }
                val title = com.google.firebase.components.i.K(titleRes, composer)
                val typographyLocal = LocalTypography
                val style = ((composer as t_2).l(typographyLocal) as Typography).j
                Text(
                    title, fullWidth, 0L, 0L, null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65020
                )
                val colors = ButtonDefaults.a(
                    cl.g_2.D(2131034353, composer), cl.g_2.D(2131034195, composer), 0L, 0L,
                    composer, 0, 12
                )
                val shape = k0.f_2.a()
                impl.c0(2039677548)
                val onSelect = second as Function1<Any?, Unit>
                // `or` does not short-circuit, so impl.g runs for both onSelect and option on
                // every pass. BoundClick(3, onSelect, option) is rebuilt when either one changes
                // or the slot is empty.
                val changed = impl.g(onSelect) or impl.g(option)
                var cached = impl.Q()
                if (changed || cached === empty) {
                    cached = BoundClick(3, onSelect, option)
                    impl.m0(cached)
                }
                val onClick = cached as Function0<Unit>
                impl.s(false)
                // The button label is a remembered composable lambda keyed by 198767302 around
                // ParkingOptionLabel(option, 12). The button colours come from two colour
                // resources passed to ButtonDefaults.a.
                A_2.a(
                    onClick, null, false, null, null, shape, null, colors, null,
                    rememberComposableLambda(198767302, composer, ParkingOptionLabel(option, 12)), composer, 805306368, 350
                )
                impl.s(true)
                result
            }
            7 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // The select-period click is X.W_2(activity, 17), remembered for each activity
                // instance. The Product comes from payload, and the first argument is null.
                val impl = composer as t_2
                impl.c0(-663233484)
                val activity = second as RentalPeriodDateSelectionActivity
                val changed = impl.g(activity)
                var cached = impl.Q()
                if (changed || cached === empty) {
                    cached = X.W_2(activity, 17)
                    impl.m0(cached)
                }
                val onClick = cached as Function0<Unit>
                impl.s(false)
                AppScreens.SelectPeriodButton(null, first as Product, onClick, impl, 64)
                result
            }
            8 -> {
                val composer = o as Composer
                // This kind masks with 3, not 0xb. o2 = 6 gives 2 and may skip, while o2 = 5 gives
                // 1 and always composes. Otherwise it calls the Function3 in payload with the c_2
                // scope in extra, the composer and 0.
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                (first as Function3<Any?, Any?, Any?, Any?>).c(second as androidx.compose.foundation.layout.c_2, composer, 0)
                result
            }
            9 -> {
                // This is a subcompose measure step. The raw constraints and the scope form a c_2
                // box scope, which becomes extra of a new kind 8 UiLambda around the content
                // lambda. That instance is wrapped in a ComposableLambda and passed with Unit to
                // scope.i. The result and the constraints then go to the MeasurePolicy in payload.
                // Fresh UiLambda and ComposableLambda objects are made on every pass.
                val scope = o as SubcomposeMeasureScope
                val constraints = (o2 as Constraints).a
                val boxScope = androidx.compose.foundation.layout.c_2(constraints, scope)
                val content = second as ComposableLambda
                val inner = UiLambda(8, content, boxScope)
                val measurables = scope.i(result, ComposableLambda(inner, true, -1945019079))
                (first as MeasurePolicy).a(scope, measurables, constraints)
            }
            10 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                val activity = first as PointsTransactionsActivity
                val text = second as String
                // PointsScreenContent for the activity and the text is wrapped in a remembered
                // composable lambda keyed by -939263072. It is passed, together with false, to
                // Ll.l_2.h.
                Ll.l_2.h(false, rememberComposableLambda(-939263072, composer, PointsScreenContent(activity, text)), composer, 48)
                result
            }
            11 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // Shows a ConnectionRow with the connection name and the Function0 from extra.
                SharedComposables.ConnectionRow((first as CommunityConnection).name, second as Function0<Unit>, composer, 0)
                result
            }
            12 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                SharedComposables.TitleRow(0, 0, composer, (first as ThirdPartyProject).project, second as Function0<Unit>)
                result
            }
            13 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // This is an image tile. An outer full-width column, padded 4 horizontally and 12
                // vertically, holds a 32-size image and then an inner caption column. Outside
                // inspection mode, payload must be a ByteArray, which d.c_2.N turns into the
                // image. In inspection mode, payload is not read at all.
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val inset = 4f
                val padded = fullWidth.padding(inset, 12f)
                val alignment = Alignment.f0
                val arrangement = Arrangement.e
                val columnPolicy = columnMeasurePolicy(arrangement, alignment, composer, 54)
                val impl = composer as t_2
                val compositeKey = bluetooth.P
                val locals = impl.n()
                val materialized = composer.materialize(padded)
                val constructor = n1.j_2.b
                val hasApplier = impl.a is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.p0()
                }
                val setPolicy = n1.j_2.g
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(locals, setLocals)
                val setKey = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    N_2.v(compositeKey, impl, compositeKey, setKey)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                // In inspection mode a blank placeholder bitmap is shown instead of the decoded image
                w0_2.w(
                    modifier.size(32f),
                    if (impl.l(LocalInspectionMode) as Boolean)
                        Bitmap.createBitmap(22, 22, Bitmap.Config.RGB_565) else d.c_2.N(first as ByteArray), null, null,
                    null, null, null, null, null, 0.0f, null, null, composer, 70, 0, 4092
                )
                val textModifier = d0.u_2.b(
                    modifier.fillMaxWidth(1.0f).padding(inset, 6f
                    ), 1.0f
                )
                // The inner column repeats the node sequence with the same arrangement and
                // alignment. It reuses hasApplier, the constructor and the setter references from
                // the outer column.
                val textPolicy = columnMeasurePolicy(arrangement, alignment, composer, 54)
                val textKey = bluetooth.P
                val textLocals = impl.n()
                val textMaterialized = composer.materialize(textModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(textPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
                if (impl.O || impl.Q() != textKey) {
                    N_2.v(textKey, impl, textKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(textMaterialized, setModifier)
                val colorsLocal = LocalColors
                val current = composer as t_2
                val textColor = (current.l(colorsLocal) as Colors).e()
                val style = Ll.l_2.D((current.l(LocalTypography) as Typography).g)
                val align = TextAlign(3)
                // The caption is the String in extra, coloured by colors.e(), with softWrap false
                // and maxLines 2.
                Text(
                    second as String, null, textColor, 0L, null, null, null, 0L, null, align, 0L, 2, false, 2, 0, null, style,
                    composer, 0, 3120, 54778
                )
                // The first impl.s(true) closes the caption column. w0_2.l is then emitted inside
                // the outer column, and the second impl.s(true) closes the outer column.
                impl.s(true)
                w0_2.l(null, composer, 0)
                impl.s(true)
                result
            }
            14 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // payload is the item provider, and its b() gives the current items. extra is the
                // item record, whose a field is used as the key and whose c field is used as the
                // stored index by the lookups below.
                val itemProvider = first as g0.A_2
                val items = itemProvider.b.invoke() as g0.B_2
                val item = second as g0.z_2
                var index = item.c
                val count = items.c()
                val key = item.a
                // The cached index is only trusted while it still points at the same key
                if (index >= count || !items.a(index).equals(key)) {
                    // Example: item.c = 5 with count 4 fails the bound check, so the index is
                    // looked up again by key. A result of 2 is stored back into item.c, while -1
                    // leaves item.c at 5 and marks the item absent.
                    index = items.b(key)
                    if (index != -1) {
                        item.c = index
                    }
                }
                if (index == -1) {
                    present = false
                }
                val impl = composer as t_2
                // present is passed to impl.f0 and impl.h before the content. When it is false,
                // impl.o(changedGroup) runs in place of SkippableItem.
                impl.f0(present)
                val changedGroup = impl.h(present)
                impl.c0(-869707859)
                if (present) {
                    impl.c0(-2120139493)
                    SkippableItem(items, itemProvider.a, index, item.a, impl, 0)
                    impl.s(false)
                } else {
                    impl.o(changedGroup)
                }
                impl.s(false)
                impl.x()
                // The DisposableEffect is keyed by the item key and runs whether or not the item
                // is present. Its lambda P0_2(item, 22) is rebuilt only when impl.i(item) reports
                // a change or the slot is empty.
                val changed = impl.i(item)
                var cached = impl.Q()
                if (changed || cached === empty) {
                    cached = app.lambda.P0_2(item, 22)
                    impl.m0(cached)
                }
                DisposableEffect(key, cached as Function1<Any?, Any?>, impl)
                result
            }
            15 -> {
                val scope = o as SubcomposeMeasureScope
                val constraints = (o2 as Constraints).a
                val itemProvider = first as g0.A_2
                // F_2 combines the item provider with the subcompose scope, and that combined
                // scope goes to the Function2 in extra as its first argument.
                val measureScope = app.dispatch7.F_2(itemProvider, scope)
                // The raw constraints are wrapped again in Constraints before being passed on. The
                // callee's result must be an MeasureResult, or the cast throws ClassCastException.
                val wrapped = Constraints(constraints)
                (second as Function2<Any?, Any?, Any?>).invoke(measureScope, wrapped) as MeasureResult
            }
            16 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // On each composition, the holder from a_2.K(composer) is stored into
                // state.b.value before the Function3 in extra is called with the state. The value
                // is therefore in place before that call.
                val holder = android.support.v4.media.session.a_2.K(composer)
                val state = first as app.dispatch7.X_2
                state.b.value = holder
                (second as Function3<Any?, Any?, Any?, Any?>).c(state, composer, 0)
                result
            }
            17 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // This is a column with padding 16 and spacing 8. Its four parts, header, summary,
                // primary link and secondary link, each appear only when their field is non-null.
                // An all-null state yields an empty padded column.
                val padded = modifier.padding(16f)
                val columnPolicy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composer, 6)
                val impl = composer as t_2
                val compositeKey = bluetooth.P
                val locals = impl.n()
                val materialized = composer.materialize(padded)
                val constructor = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKey = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    N_2.v(compositeKey, impl, compositeKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                val state = first as DetailsState
                val header = state.header
                impl.c0(-515681509)
                if (header != null) {
                    DetailsComposables.Header(header, composer, 8)
                }
                impl.s(false)
                impl.c0(-515678393)
                val summary = state.summary
                if (summary != null) {
                    DetailsComposables.Summary(summary, composer, 0)
                }
                impl.s(false)
                impl.c0(-515674940)
                val onLinkClick = second as Function1<Any?, Unit>
                val primaryLink = state.primaryLink
                if (primaryLink != null) {
                    val label = com.google.firebase.components.i.K(2131886568, composer)
                    // Both links use DetailsLinkClick with the same callback and state. Only the
                    // last argument differs: 0 for the primary link and 1 for the secondary link.
                    // Each link also gets its own label resource.
                    val onClick = DetailsLinkClick(onLinkClick, state, 0)
                    val subtitle = primaryLink.subtitle
                    DetailsComposables.LinkRow(label, primaryLink.title, subtitle, onClick, composer, 0)
                }
                impl.s(false)
                impl.c0(-515652698)
                val secondaryLink = state.secondaryLink
                if (secondaryLink != null) {
                    val label = com.google.firebase.components.i.K(2131886526, composer)
                    val onClick = DetailsLinkClick(onLinkClick, state, 1)
                    val subtitle = secondaryLink.subtitle
                    DetailsComposables.LinkRow(label, secondaryLink.title, subtitle, onClick, composer, 0)
                }
                impl.s(false)
                impl.s(true)
                result
            }
            18 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                val screen = first as ActionScreen
                // ScreenEffects runs first with the screen. The back and action callbacks are
                // created anew on each composition, not remembered, and the title String comes
                // from extra.
                ActionScreen.ScreenEffects(screen, composer, 8)
                val progressVisible = screen.progressVisible
                val onBack = X.W_2(screen, 28)
                val onAction = ActionScreenCallback(screen, 0)
                i6.h_2.a(second as String, null, onBack, onAction, progressVisible, composer, 0)
                result
            }
            19 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                val state = first as ActionState
                // Nothing is drawn for a final or closed state. Any other state draws the w0_2.n
                // control with the Function0 from extra, and only ActionStateAlternate gets the
                // other label.
                if (state !is ActionStateFinal && state !is ActionStateClosed) {
                    val label: String
                    if (state is ActionStateAlternate) {
                        val impl = composer as t_2
                        // A4.k_2.h receives a group key and a string resource. The two branches
                        // pass different keys as well as different resources.
                        label = A4.k_2.h(impl, 1781020964, 2131886316, impl, false)
                    } else {
                        val impl = composer as t_2
                        label = A4.k_2.h(impl, 1781023392, 2131886317, impl, false)
                    }
                    w0_2.n(false, null, label, second as Function0<Unit>, null, false, 0L, composer, 0, 115)
                }
                result
            }
            20 -> {
                // Saves one replay frame. o is the recorder, o2 the timestamp in any Number type,
                // payload the Bitmap, and extra a Ref holding a screen name that may be null.
                // Nothing happens when recorder.l() is null or the bitmap is recycled.
                val recorder = o as io.sentry.android.replay.h_2
                val timestamp = (o2 as Number).toLong()
                val screen = (second as Ref.ObjectRef<*>).element as String?
                val bitmap = first as Bitmap
                if (recorder.l() != null && !bitmap.isRecycled) {
                    val directory = recorder.l()
                    // The file is named after the timestamp, so timestamp 1500 writes 1500.jpg in
                    // that directory. When a file of that name already exists, createNewFile
                    // leaves it in place and FileOutputStream overwrites its contents.
                    val name = "$timestamp.jpg"
                    val file = File(directory, name)
                    file.createNewFile()
                    // The bitmap is compressed as JPEG at quality 80. use closes the stream even
                    // when compress or flush throws, and the exception then propagates, so no
                    // frame is added.
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                        stream.flush()
                    }
                    // The frame, holding the file, the timestamp and the screen name, is appended
                    // to recorder.X only after the file has been written.
                    val frame = io.sentry.android.replay.i(file, timestamp, screen)
                    recorder.X.add(frame)
                }
                result
            }
            21 -> renderItemImage(o, o2)
            22 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // Shows or skips the Function2 content in extra according to the Boolean in
                // payload's f State. Like kind 14, it passes the flag to impl.f0 and impl.h and
                // calls impl.o(changedGroup) when the content is hidden.
                val value = (first as l1.A_2).f.value as Boolean
                val visible = value
                val impl = composer as t_2
                impl.f0(value)
                val changedGroup = impl.h(visible)
                impl.c0(-869707859)
                if (visible) {
                    (second as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                } else {
                    impl.o(changedGroup)
                }
                impl.s(false)
                impl.x()
                result
            }
            23 -> {
                // A connection state callback. CONNECTED and DISCONNECTED each log a line and
                // resume the continuation in payload with that state, while any other state leaves
                // it suspended. The Function0 in extra runs for every state, whether or not the
                // continuation was resumed.
                val state = o as ql.q_2
                o2 as ql.c_2
                val connected = ql.q_2.STATE_CONNECTED
                val continuation = first as CancellableContinuation<ql.q_2>
                if (state == connected) {
                    ml.d_2.k.h("Device connected")
                    continuation.resume(connected)
                } else {
                    val disconnected = ql.q_2.STATE_DISCONNECTED
                    if (state == disconnected) {
                        ml.d_2.k.h("Device disconnected")
                        continuation.resume(disconnected)
                    }
                }
                (second as Function0<*>).invoke()
                result
            }
            24 -> renderBrandingLogo(o, o2)
            25 -> renderConsentCheckbox(o, o2)
            26 -> {
                val composer = o as Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                val hidden = SheetStateHidden
                val state = first as SheetState
                // The sheet content shows only when the state is SheetStateVisible and not the
                // SheetStateHidden object. It passes true, the Function0 from extra and a string
                // resource label to r_2.J.
                if (state != hidden && state is SheetStateVisible) {
                    val label = com.google.firebase.components.i.K(2131886317, composer)
                    r_2.J(true, second as Function0<Unit>, label, composer, 6, 0)
                }
                result
            }
            27 -> matchesPair(o, o2)
            28 -> updateRange(o, o2)
            else -> {
                val composer = o as Composer
                // The default branch masks with 3, like kinds 8, 14, 16 and 22. o2 = 2 or 6 may
                // skip through impl.G(), while o2 = 1 always composes.
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.G()) {
                        impl.V()
                        return result
                    }
                }
                // The full-width row is passed with the WindowInsets from payload through C0_2.a.
                // It then goes through d_2.b with W_2.b, and finally gets semantics with false and
                // j0.a_2.a.
                val content = androidx.compose.foundation.layout.d_2.b(
                        layout.C0_2.a(
                            modifier.fillMaxWidth(1.0f), first as WindowInsets
                        ), 0.0f, app.compose.content2.W_2.b, 1
                    ).semantics(false, j0.a_2.a)
                val rowPolicy = rowMeasurePolicy(Arrangement.g, Alignment.Z, composer, 6)
                val impl = composer as t_2
                val compositeKey = bluetooth.P
                val locals = impl.n()
                val materialized = composer.materialize(content)
                val constructor = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(locals, n1.j_2.f)
                val setKey = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    N_2.v(compositeKey, impl, compositeKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                // The row's children come from the Function3 in extra, called with the row scope
                // d0.t0.a, the composer and 6.
                val rowScope = d0.t0.a
                (second as Function3<Any?, Any?, Any?, Any?>).c(rowScope, composer, 6)
                // Closes the row node after the content from extra has been emitted into it.
                impl.s(true)
                result
            }
        }
    }
}
