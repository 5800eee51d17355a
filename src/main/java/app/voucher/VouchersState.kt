package app.voucher

import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount

/**
 * The vouchers screen's state (VouchersViewModel.state): the list it shows is [items] (BaseListHolder). The states are
 * the ones the view model and its collectors set: Initial before the first load, UserRefreshInProgress while a pull to
 * refresh reloads (the shown items stay), VouchersLoaded with the user's voucher accounts (the voucher accounts
 * store's data) and VouchersIdle when the store has no value on a load that was not forced.
 */
sealed class GalsaLiaState(items: List<*>) : BaseListHolder(items) {
    /** Nothing loaded yet. */
    object Initial : GalsaLiaState(emptyList<Any>())
}

/** A user-started refresh is running; [items] are the ones shown before it. */
class UserRefreshInProgress(items: List<*>) : GalsaLiaState(items)

/** The user's voucher accounts ([activeTspList]), as the voucher accounts store holds them. */
class VouchersLoaded(val activeTspList: List<AttributedBillingAccount>) : GalsaLiaState(activeTspList)

/** The billing accounts store had no value and the load was not forced: nothing to show. */
object VouchersIdle : GalsaLiaState(emptyList<Any>())
