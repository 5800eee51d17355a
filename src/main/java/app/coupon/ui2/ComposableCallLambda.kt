/*
 * Stores the arguments of a composable call in one object that can be invoked later as a
 * two-argument function with a Composer. Each public constructor fixes caseIndex and spreads its
 * arguments over the shared title, enabled, flags, primary, secondary and callback fields. invoke
 * switches on caseIndex, casts those fields back to the types that branch expects, and forwards
 * them with the composer and a change mask built from flags. Which field a value lands in follows
 * the constructor's parameter names, not their order, so a constructor and its branch must agree
 * on the slot for each type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coupon.ui2

import actions.ActionDispatcher
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import bitmap.BitmapComposables
import app.bluetooth.lock2.DispatchingFunction
import cardmodel.CardModel
import cards.InfoCardComposables
import click.ClickAction
import clicks.ItemClickHandler
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import com.google.android.gms.common.api.internal.A_2
import connections.ConnectionsNavigator
import dialogs.DialogComposables
import dismiss.DismissHandler
import handlers.ClickHandler
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.PaddingValues
import lockscreens.LockScreenComposables
import noop.NoOpCallback
import pagedlocks.PagedLockComposables
import registration.RegistrationComposables
import repository.ProductListRepository
import screens.ScreenComposables
import sections.SectionComposables
import selection.SelectionHandler
import sheet.SheetState
import sheetactions.SheetAction
import sheets.SheetComposables
import toggle.ToggleHandler
import toggles.ToggleComposables
import trips.TripComposables
import androidx.compose.ui.Modifier
import viewmodel.ScreenViewModel
import androidx.compose.runtime.updateChangedFlags

/**
 * caseIndex alone selects the branch in invoke. primary, secondary, title and callback are untyped
 * slots whose meaning changes per case, and flags is the caller's mask, which invoke adjusts
 * before passing it on.
 */
class ComposableCallLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val title: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val flags: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val callback: Function<*>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Selects case 0, the selection section: title holds the String, secondary the repository and
     * callback the Function1.
     */
    constructor(
        primary: Modifier,
        secondary: ProductListRepository,
        title: String,
        enabled: Boolean,
        callback: Function1<*, *>,
        flags: Int,
    ) : this(0, title, enabled, flags, primary, secondary, callback)

    /**
     * Selects case 11, which invoke has no branch for, so it falls to the else branch. callback
     * gets NoOpCallback.INSTANCE to fill the non-null field, and that branch never reads it.
     */
    constructor(
        primary: Modifier,
        title: String,
        secondary: ArrayList<*>,
        enabled: Boolean,
        flags: Int,
    ) : this(11, title, enabled, flags, primary, secondary, NoOpCallback.INSTANCE)

    /**
     * Selects case 6: the SelectionHandler goes into title and the ToggleHandler into callback,
     * matching the casts in that branch.
     */
    constructor(
        primary: Modifier,
        enabled: Boolean,
        callback: ToggleHandler,
        secondary: Function0<*>,
        title: SelectionHandler,
        flags: Int,
    ) : this(6, title, enabled, flags, primary, secondary, callback)

    /**
     * Selects case 3. The repository goes into secondary and the ClickHandler into primary, the
     * reverse of the slots case 4 reads its list and handler from.
     */
    constructor(
        secondary: ProductListRepository,
        enabled: Boolean,
        primary: ClickHandler,
        callback: DispatchingFunction,
        title: ConnectionsNavigator,
        flags: Int,
    ) : this(3, title, enabled, flags, primary, secondary, callback)

    /**
     * Selects case 8. callback and secondary are both Function1, and the branch casts only
     * callback as non-null.
     */
    constructor(
        primary: UserGroupRegistration,
        enabled: Boolean,
        callback: Function1<*, *>,
        title: String,
        secondary: Function1<*, *>,
        flags: Int,
    ) : this(8, title, enabled, flags, primary, secondary, callback)

    /**
     * Lets the caller choose caseIndex directly. The argument types are not checked against the
     * chosen branch, so a mismatch shows up only as a ClassCastException when invoke runs. Of the
     * constructors here, only this one and the next can select cases 2, 4, 5 and 7.
     */
    constructor(
        primary: Any?,
        title: String,
        secondary: Any?,
        enabled: Boolean,
        callback: kotlin.jvm.internal.i,
        flags: Int,
        caseIndex: Int,
    ) : this(caseIndex, title, enabled, flags, primary, secondary, callback)

    /**
     * Same as the previous constructor, but title has the same declared type as callback. The
     * caseIndex given still decides how both are cast.
     */
    constructor(
        primary: Any?,
        enabled: Boolean,
        secondary: Any?,
        callback: kotlin.jvm.internal.i,
        title: kotlin.jvm.internal.i,
        flags: Int,
        caseIndex: Int,
    ) : this(caseIndex, title, enabled, flags, primary, secondary, callback)

    /**
     * Selects case 1, the confirm dialog, with the three ClickAction values in primary, secondary
     * and callback.
     */
    constructor(
        title: String,
        primary: ClickAction,
        secondary: ClickAction,
        callback: ClickAction,
        enabled: Boolean,
        flags: Int,
    ) : this(1, title, enabled, flags, primary, secondary, callback)

    /**
     * Selects case 9. title and callback are both SheetAction, and only callback is cast as
     * non-null in the branch.
     */
    constructor(
        primary: Function0<*>,
        secondary: SheetState,
        enabled: Boolean,
        title: SheetAction,
        callback: SheetAction,
        flags: Int,
    ) : this(9, title, enabled, flags, primary, secondary, callback)

    constructor(
        enabled: Boolean,
        callback: Function1<*, *>,
        primary: ActionDispatcher,
        secondary: Function0<*>,
        title: ScreenViewModel,
        flags: Int,
    ) : this(10, title, enabled, flags, primary, secondary, callback)

    /**
     * p1 must be the Composer. p2 is never read, because the change mask comes from the stored
     * flags instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The lowest bit is set before conversion, so flags 6 becomes 7 and flags 7 stays 7. The
        // result is the last argument of every branch's call.
        val mask = updateChangedFlags(flags or 0x1)
        // Nullable casts let a null slot through, while every branch that reads callback casts it
        // as non-null. A slot holding the wrong type for its case throws ClassCastException here,
        // not at construction.
        when (caseIndex) {
            0 -> {
                SectionComposables.SelectionSection(
                    primary as Modifier?,
                    secondary as ProductListRepository?,
                    title as String?,
                    enabled,
                    callback as Function1<*, *>,
                    composer,
                    mask,
                )
            }
            1 -> {
                DialogComposables.ConfirmDialog(
                    title as String?,
                    primary as ClickAction?,
                    secondary as ClickAction?,
                    callback as ClickAction,
                    enabled,
                    composer,
                    mask,
                )
            }
            2 -> {
                // Case 2 reads primary as PaddingValues and secondary as a Bitmap, types that no
                // fixed-index constructor stores, so it is reached only through the caseIndex
                // constructors.
                BitmapComposables.BitmapContent(
                    primary as PaddingValues?,
                    title as String?,
                    secondary as Bitmap?,
                    enabled,
                    callback as ClickAction,
                    composer,
                    mask,
                )
            }
            3 -> {
                PagedLockComposables.PagedLockList(
                    secondary as ProductListRepository?,
                    enabled,
                    primary as ClickHandler?,
                    callback as DispatchingFunction,
                    title as ConnectionsNavigator?,
                    composer,
                    mask,
                )
            }
            4 -> {
                // Case 4 uses the same callback and navigator slots as case 3 but reads primary as
                // a List instead of a repository.
                LockScreenComposables.LockList(
                    primary as List<*>?,
                    enabled,
                    secondary as ClickHandler?,
                    callback as DispatchingFunction,
                    title as ConnectionsNavigator?,
                    composer,
                    mask,
                )
            }
            5 -> {
                TripComposables.TripClassificationSelector(
                    primary as Modifier?,
                    title as String?,
                    secondary as TripClassification?,
                    enabled,
                    callback as DispatchingFunction,
                    composer,
                    mask,
                )
            }
            6 -> {
                ToggleComposables.ToggleRow(
                    primary as Modifier?,
                    enabled,
                    callback as ToggleHandler,
                    secondary as Function0<*>?,
                    title as SelectionHandler?,
                    composer,
                    mask,
                )
            }
            7 -> {
                InfoCardComposables.InfoCard(
                    primary as Modifier?,
                    enabled,
                    secondary as CardModel?,
                    callback as ItemClickHandler,
                    title as DismissHandler?,
                    composer,
                    mask,
                )
            }
            8 -> {
                RegistrationComposables.RegistrationForm(
                    primary as UserGroupRegistration?,
                    enabled,
                    callback as Function1<*, *>,
                    title as String?,
                    secondary as Function1<*, *>?,
                    composer,
                    mask,
                )
            }
            9 -> {
                SheetComposables.BottomSheet(
                    primary as Function0<*>?,
                    secondary as SheetState?,
                    enabled,
                    title as SheetAction?,
                    callback as SheetAction,
                    composer,
                    mask,
                )
            }
            10 -> {
                ScreenComposables.ScreenWithBackHandler(
                    enabled,
                    callback as Function1<*, *>,
                    primary as ActionDispatcher?,
                    secondary as Function0<*>?,
                    title as ScreenViewModel?,
                    composer,
                    mask,
                )
            }
            else -> {
                // Handles every caseIndex outside 0 to 10, including the 11 set by the ArrayList
                // constructor. secondary is cast to ArrayList, and callback is not passed.
                A_2.n(
                    primary as Modifier?,
                    title as String?,
                    secondary as ArrayList<*>?,
                    enabled,
                    composer,
                    mask,
                )
            }
        }
        // Every branch ends here, so the result is Unit whatever the case.
        return Unit
    }
}
