/*
 * Sends one flag update for a coupon through the repository, then emits the flag paired with the
 * returned result on the view model's flag-results flow.
 */
package app.community

import app.repository.CouponRepository

class CouponFlagUpdater(
    private val viewModel: CouponsViewModel,
    private val couponId: String,
    private val flag: String
) {
    suspend fun run() {
        val result = (viewModel.communityConnectionsProvider as CouponRepository).updateFlag(couponId, flag)
        viewModel._flagResults.emit(Pair(flag, result))
    }
}
