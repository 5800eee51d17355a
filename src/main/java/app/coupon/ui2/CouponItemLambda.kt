/*
 * Holds a source, a details flag, an action callback and an extra value, and when invoked with
 * four arguments renders one entry chosen by caseIndex. That entry is a coupon card or lock
 * information for an index looked up in a repository or list, or a screen with a back handler that
 * can navigate through a NavController. The index, composer and change mask arrive as p2, p3 and
 * p4. The item branches fold the index's change state into the mask and skip their body when the
 * result matches and the composer allows skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coupon.ui2

import actions.ActionDispatcher
import androidx.compose.runtime.Composer
import app.bluetooth.lock2.DispatchingFunction
import com.quavatra.biz.api.msc.model.Coupon
import connections.ConnectionsNavigator
import coupon.CouponCards
import kotlin.jvm.functions.Function4
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.lock.ui.LockIdCallback
import app.lock.ui.LockScheduleUi
import app.lock.ui.LockToggleAction
import app.model.LockItem
import androidx.navigation.NavController
import repository.ProductListRepository
import app.callback.ComposerImpl
import screens.ScreenComposables

/**
 * showDetails and onAction are forwarded unchanged to every branch's composable, while source and
 * extra are cast per case: extra is a String for coupons and a ConnectionsNavigator for lock
 * items.
 */
class CouponItemLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val source: Any?,
    @JvmField val showDetails: Boolean,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val extra: Any?,
) : Lambda<Any?>(4), Function4 {

    constructor(
        source: ProductListRepository,
        extra: String,
        showDetails: Boolean,
        onAction: Function1<*, *>,
    ) : this(0, source, showDetails, onAction, extra)

    /**
     * Cases 1 and 2 read exactly these types; they differ only in whether source is cast to a
     * repository or to a plain List.
     */
    constructor(
        source: Any?,
        showDetails: Boolean,
        onAction: DispatchingFunction,
        extra: ConnectionsNavigator,
        caseIndex: Int,
    ) : this(caseIndex, source, showDetails, onAction, extra)

    /**
     * Stores caseIndex 3, which has no branch of its own and is handled by else.
     */
    constructor(
        showDetails: Boolean,
        onAction: Function1<*, *>,
        source: NavController,
        extra: Function0<*>,
    ) : this(3, source, showDetails, onAction, extra)

    /**
     * p1 is read only by case 2, and the else branch reads neither p2 nor p4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                val mask = p4 as Int
                // Skip when the index is unchanged and the composer may skip.
                val changed = if ((mask and 0x70) == 0) mask or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else mask
                // Example: mask 128 with changed(index) false gives 128 or 16 = 144, and 144 and
                // 0x2d1 is 144, so the body is skipped if skipping() is true. A changed index
                // gives 160, which masks to 128 and never matches.
                if ((changed and 0x2d1) == 144 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A null entry emits nothing, so no card appears for that index.
                    val coupon = (source as ProductListRepository).get(index) as Coupon?
                    if (coupon != null) {
                        CouponCards.CouponCard(
                            coupon,
                            extra as String?,
                            showDetails,
                            onAction,
                            composer,
                            0x8,
                        )
                    }
                }
            }
            (1) -> {
                val index = p2 as Int
                val composer = p3 as Composer
                val mask = p4 as Int
                val changed = if ((mask and 0x70) == 0) mask or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else mask
                if ((changed and 0x2d1) == 144 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val item2 = (source as ProductListRepository).get(index) as LockItem?
                    if (item2 != null) {
                        // The id callback and both toggle actions are built anew each time from
                        // the same item. In this branch they carry the numbers 0, 0 and 1, against
                        // 1, 2 and 3 in case 2.
                        LockScheduleUi.showLockInfo(
                            showDetails,
                            item2,
                            LockIdCallback(onAction as DispatchingFunction, item2, 0),
                            LockToggleAction(extra as ConnectionsNavigator, item2, 0),
                            LockToggleAction(extra as ConnectionsNavigator, item2, 1),
                            0L,
                            composer,
                            0x40,
                            0x20,
                        )
                    }
                }
            }
            2 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                val mask = p4 as Int
                // The scope bit is checked first, then the index bit of the raw mask.
                val scopeChanged = if ((mask and 6) == 0) (if ((composer as ComposerImpl).changed(p1)) 4 else 2) or mask else mask
                val changed = if ((mask and 0x30) == 0) scopeChanged or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else scopeChanged
                if ((changed and 0x93) == 146 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads a List rather than a repository, so an index past the end throws. A
                    // null entry is still passed to showLockInfo, unlike in case 1.
                    val item3 = (source as List<*>)[index] as LockItem?
                    val composerImpl = composer as ComposerImpl
                    // This fixed-key replace group brackets only this branch's call and is closed
                    // by endReplaceGroup on the same path.
                    composerImpl.startReplaceGroup(-835002268)
                    LockScheduleUi.showLockInfo(
                        showDetails,
                        item3,
                        LockIdCallback(onAction as DispatchingFunction, item3, 1),
                        LockToggleAction(extra as ConnectionsNavigator, item3, 2),
                        LockToggleAction(extra as ConnectionsNavigator, item3, 3),
                        0L,
                        composerImpl,
                        0x40,
                        0x20,
                    )
                    composerImpl.endReplaceGroup()
                }
            }
            else -> {
                // This branch has no skip test and no index. The screen gets a change mask of 0
                // and null in the view model position.
                val composer = p3 as Composer
                // The ActionDispatcher is built anew on every call. It wraps the stored
                // NavController and the navigate overload named by the descriptor string, which
                // takes a route String, NavOptions and Navigator.Extras.
                ScreenComposables.ScreenWithBackHandler(
                    showDetails,
                    onAction,
                    ActionDispatcher(
                        1,
                        source as NavController?,
                        NavController::class.java,
                        "navigate",
                        "navigate(Ljava/lang/String;Landroidx/navigation/NavOptions;Landroidx/navigation/Navigator\$Extras;)V",
                        0,
                        1,
                    ),
                    extra as Function0<*>?,
                    null,
                    composer,
                    0,
                )
            }
        }
        return Unit
    }
}
