/*
 * Builds two streams for one coupon and combines them: the repository's coupon store filtered to
 * this coupon id, and a paged stream from a paging source made for that id, cached in the view
 * model's scope. The combination is built with CouponDetailCombiner and collected by a
 * CouponDetailCollector bound to the view model, and run stays suspended for as long as that
 * collection runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.community

import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.collectors.CouponDetailCollector
import app.flows.MappedFlow
import app.repository.CouponIdFilterFlow
import app.repository.CouponPagingSourceFactory
import app.repository.CouponRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.internal.combineInternal

class CouponDetailLoader(
    private val viewModel: CouponsViewModel,
    private val couponId: String
) {
    suspend fun run() {
        // The cast requires the view model's connections provider to be a CouponRepository; any
        // other CouponApi throws ClassCastException before either stream is built.
        val repository = viewModel.communityConnectionsProvider as CouponRepository
        val detailFlow = CouponIdFilterFlow(MappedFlow(repository.couponStore.observeAll(), 9), couponId, 1)
        // Paged items for this coupon, cached in the view model's scope
        val pagingConfig = PagingConfig(10, 10, 50)
        val pagingSourceFactory = CouponPagingSourceFactory(repository, couponId, 0)
        val pagedFlow = Uk.o_2.m(R2.p0_2(R2.U0_2(pagingSourceFactory, null), 0, pagingConfig).f).cachedIn(
            viewModel.viewModelScope
        )
        val combiner = CouponDetailCombiner(3, 0, null)
        val collector = CouponDetailCollector(viewModel, 4)
        // Combine both streams and hand every result to the collector
        collector.combineInternal(Uk.a0_2.a, R2.r_2(combiner as Any, null, 6), arrayOf(pagedFlow, detailFlow))
    }
}
