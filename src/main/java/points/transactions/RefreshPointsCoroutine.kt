/*
 * Runs as a resumable state machine driven by label. Step 0 asks the repository's connection cache
 * for a flow of the connection with the given id. The next step builds a paging flow of that id's
 * transactions, cached in the view model scope, and combines it with the connection flow,
 * collecting the results into the view model. Before each point where it may suspend, it stores
 * the next label so that a resume continues at the right step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package points.transactions

import R2.U0_2
import androidx.paging.PagingConfig
import R2.p0_2
import R2.r_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import Uk.a0_2
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.favorites.CommunityRepository
import app.favorites.ConnectionByIdFlow
import app.favorites.TransactionsSourceFactory
import collectors.StateCollector
import flows.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.combineInternal
import transforms.CombineTransform

/**
 * Loads the community connection with the given id together with its paged transactions
 * and collects both into the view model's state.
 */
class RefreshPointsCoroutine(
    @JvmField val viewModel: PointsViewModel,
    @JvmField val id: String,
    continuation: Continuation<Any?>?
) : qj.i(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step, 1 while waiting for the connection flow and 2 while the combined
     * collection runs; any other value makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return RefreshPointsCoroutine(viewModel, id, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as RefreshPointsCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = pj.a_2.COROUTINE_SUSPENDED
        val currentLabel = label
        val id = this.id
        val viewModel = this.viewModel
        var value = result
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                d.o_2.T(value)
                return Unit
            }
            d.o_2.T(value)
        } else {
            d.o_2.T(value)
            val provider = viewModel.communityConnectionsProvider
            // Set before the call so that, if it suspends, the resumed value lands in the label 1
            // branch and continues into the paging setup.
            label = 1
            val connections = (provider as CommunityRepository).communityConnectionsCache.communityConnections()
            val mappedConnections = MappedFlow(connections, 9)
            value = ConnectionByIdFlow(mappedConnections, id, 1)
            if (value === suspended) {
                return suspended
            }
        }
        val connectionFlow = value as Flow<*>
        val repository = viewModel.communityConnectionsProvider as CommunityRepository
        val config = PagingConfig(10, 10, 50)
        // The paging source is asked for key 0 first.
        val initialKey: Int? = 0
        val sourceFactory = TransactionsSourceFactory(repository, id, 1)
        // cachedIn keeps the loaded pages active in viewModelScope, so collectors share them and
        // they last until that scope ends.
        val pagingFlow = Uk.o_2.m(p0_2(U0_2(sourceFactory, null), initialKey, config).f).cachedIn(viewModel.viewModelScope)
        val transform = CombineTransform(3, 1, null)
        val collector = StateCollector(viewModel, 21)
        label = 2
        // The paging flow comes first and the connection flow second, and the combine transform
        // receives their values in this order.
        val flows = arrayOf<Flow<*>>(pagingFlow, connectionFlow)
        val combined = collector.combineInternal(a0_2.a, this, r_2(transform as Any, null as Continuation<Any?>?, 6), flows)
        // If the combine suspends, label 2 makes the next resume return Unit at once; otherwise
        // the coroutine finishes here.
        if ((if (combined !== pj.a_2.COROUTINE_SUSPENDED) Unit else combined) === suspended) {
            return suspended
        }
        return Unit
    }
}
