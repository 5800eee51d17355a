/*
 * Adapts a set of stored arguments into a two-argument Compose function object that, when invoked
 * with a composer, calls one composable picked by kind. The values sit in four generic slots:
 * subject, extra, callback and enabled. The constructors place their typed parameters into those
 * slots; three of them fix the kind (11, 2 and 9) and the others take it from the caller. Each
 * branch casts the slots back to the types its composable needs, so a slot filled with the wrong
 * type fails with ClassCastException only when the lambda is invoked, not when it is built. Every
 * branch passes the stored changed value, with its lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import actions.ScreenAction
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.ui5.AppScreens
import booking.BookingViews
import callbacks.PendingAction
import app.calendar.CalendarDay
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.Driver
import com.google.android.gms.common.api.internal.A_2
import common.Dropdowns
import components.SharedComposables
import composable.ComposableBody
import coupons.CouponViews
import app.error.CommonUtils
import features.FeatureList
import handlers.ProductHandler
import images.ImageSource
import input.TextChangeHandler
import java.io.Serializable
import java.time.LocalDate
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import layout.LayoutModifiers
import lists.ListItemViews
import material.EndFab
import material.FabColors
import model.FeatureEntry
import navigation.DescriptionNavigator
import payloads.ItemsPayload
import profile.ProfileViews
import app.ui.support.ScreenHelpers
import ui.BoxAlignment
import androidx.compose.ui.Modifier
import app.ui.common2.AppUiUtils
import androidx.compose.runtime.updateChangedFlags

// One composable call per kind, invoked with (composer, changed).
class ComposeActionContent private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val enabled: Boolean,
    private val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Same slots as the primary constructor; only the parameter order differs, with changed first.
     */
    constructor(changed: Int, kind: Int, subject: Any?, extra: Any?, callback: Any?, enabled: Boolean) : this(
        kind, subject, extra, callback, enabled, changed
    )

    /**
     * Fixes kind 11: driver goes to subject, currency to extra, dispatch to callback and fromList
     * to enabled, which are the slots that branch casts back to Driver, String, PendingAction and
     * the Boolean.
     */
    constructor(driver: Driver?, currency: String?, dispatch: PendingAction?, fromList: Boolean, changed: Int) : this(
        11, driver, currency, dispatch, fromList, changed
    )

    /**
     * The function parameters are typed here but stored as Any?, so the chosen kind must cast
     * callback and extra back to compatible function types, as kind 5 and the else branch do.
     */
    constructor(subject: Any?, callback: Function1<*, *>?, extra: Function<*>?, enabled: Boolean, changed: Int, kind: Int) : this(
        kind, subject, extra, callback, enabled, changed
    )

    constructor(subject: Any?, enabled: Boolean, extra: Any?, callback: kotlin.jvm.internal.i?, changed: Int, kind: Int) : this(
        kind, subject, extra, callback, enabled, changed
    )

    /**
     * Fixes kind 2: label is stored as subject and value as extra, so TextFieldWithLabel receives
     * label, handler, singleLine and value in that order.
     */
    constructor(label: String?, onValueChange: TextChangeHandler?, singleLine: Boolean, value: String?, changed: Int) : this(
        2, label, value, onValueChange, singleLine, changed
    )

    /**
     * Accepts a Serializable subject; the caller's kind must be one whose branch casts subject to
     * a type the value really has.
     */
    constructor(enabled: Boolean, subject: Serializable?, extra: Any?, callback: Any?, changed: Int, kind: Int) : this(
        kind, subject, extra, callback, enabled, changed
    )

    /**
     * Fixes kind 9: modifier becomes subject, content becomes extra, onDismiss becomes callback
     * and expanded becomes enabled, and that branch passes them on as expanded, onDismiss,
     * modifier, content.
     */
    constructor(expanded: Boolean, onDismiss: Function1<*, *>?, modifier: Modifier?, content: ComposableBody?, changed: Int) : this(
        9, modifier, content, onDismiss, expanded, changed
    )

    /**
     * p1 must be the Composer and p2 a Number; a p2 of any other type throws ClassCastException
     * before any composable runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        (p2 as Number).toInt()
        when (this.kind) {
            0 -> {
                SharedComposables.CalendarDayCell(
                    subject as CalendarDay?,
                    extra as LocalDate?,
                    enabled,
                    callback as Function1<*, *>?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            1 -> {
                // In this branch the callback slot carries a Bitmap, not a function.
                FeatureList.FeatureRow(
                    subject as FeatureEntry?,
                    extra as String?,
                    enabled,
                    callback as Bitmap?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            2 -> {
                ScreenHelpers.TextFieldWithLabel(
                    subject as String?,
                    callback as TextChangeHandler?,
                    enabled,
                    extra as String?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            3 -> {
                CouponViews.ShowCouponCard(
                    subject as Coupon?,
                    extra as String?,
                    enabled,
                    callback as Function1<*, *>?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            4 -> {
                // The list composable takes enabled as its second argument, ahead of the payload
                // and the navigator.
                ListItemViews.showListItems(
                    subject as List<*>?,
                    enabled,
                    extra as ItemsPayload?,
                    callback as DescriptionNavigator?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            5 -> {
                AppUiUtils.SearchField(
                    subject as String?,
                    callback as Function1<*, *>?,
                    extra as Function1<*, *>?,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            6 -> {
                AppScreens.ActionRow(
                    subject as String?,
                    enabled,
                    extra as Function0<*>?,
                    callback as ScreenAction?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            7 -> {
                LayoutModifiers.boxLayout(
                    subject as Modifier?,
                    extra as BoxAlignment?,
                    enabled,
                    callback as ComposableBody?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            8 -> {
                // Here enabled leads the argument list, followed by the icon source, the modifier
                // and the colours.
                EndFab.endFab(
                    enabled,
                    subject as ImageSource?,
                    extra as Modifier?,
                    callback as FabColors?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            9 -> {
                Dropdowns.dropdown(
                    enabled,
                    callback as Function1<*, *>?,
                    subject as Modifier?,
                    extra as ComposableBody?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            10 -> {
                ProfileViews.ProfileRow(
                    subject as Modifier?,
                    extra as String?,
                    enabled,
                    callback as PendingAction?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            11 -> {
                CommonUtils.DriverCard(
                    subject as Driver?,
                    extra as String?,
                    callback as PendingAction?,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            12 -> {
                // For this kind, subject holds a PendingAction and callback a ProductHandler.
                BookingViews.PriveRexRow(
                    enabled,
                    subject as PendingAction?,
                    extra as PriveRex?,
                    callback as ProductHandler?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            else -> {
                // Kind 13 and any other value outside 0 to 12 end up here, with callback cast to
                // Function1 and extra to Function0.
                A_2.t(
                    subject as List<*>?,
                    callback as Function1<*, *>?,
                    extra as Function0<*>?,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
        // The composables' own results are not used; the lambda returns Unit for every kind.
        return Unit
    }
}
