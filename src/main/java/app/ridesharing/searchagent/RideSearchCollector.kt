/*
 * Implements one FlowCollector whose emit path is picked by a branch number, with four untyped
 * slots whose meaning changes per branch. Branch 0 writes a received search agent into the view
 * model's state. Branch 1 restarts a child job for each value. Branch 2 counts press, hover and
 * focus interactions and pushes the resulting flags to a draw node. Branches 3 and 4 relay store
 * responses and complete deferreds. Any other branch starts or ends a text input session. Callers
 * must fill the slots with the types their branch casts to, or emit fails with a cast error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing.searchagent

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.startInputSession
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.geo.Endpoint
import app.geo.RideSharingCommunity
import app.geo.RouteSearchEndpoint
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import com.nytimes.android.external.cache3.W_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RideSearchCollector : FlowCollector<Any?> {
    /**
     * Fixed at construction; every emit runs the same path.
     */
    val branch: Int
    val state: Any?
    val extra: Any?
    val scope: Any?
    val target: Any?

    constructor(val0: Any?, val1: Any?, val2: Any?, val3: Any?, p0: Int) {
        // Positional order is state, extra, scope, target, so callers must pass arguments in that
        // order for the casts in their branch to hold.
        this.branch = p0
        this.state = val0
        this.extra = val1
        this.scope = val2
        this.target = val3
    }

    override suspend fun emit(value: Any?) {
        when (this.branch) {
            0 -> {
                // A null agent is allowed: names then become "", identifiers and coordinates null,
                // and both radii 5f.
                val rideSearchAgent: RideSharingSearchAgent? = value as RideSharingSearchAgent?
                val viewModel = this.state as SearchAgentViewModel
                viewModel.searchAgentState.value = ActiveViewState(
                    this.extra as List<RideSharingCommunity>?,
                    InputValues(
                        RouteSearchEndpoint(
                            Endpoint.ORIGIN,
                            rideSearchAgent?.origin?.name ?: "",
                            rideSearchAgent?.origin?.identifier,
                            rideSearchAgent?.origin?.coordinate
                        ),
                        RouteSearchEndpoint(
                            Endpoint.DESTINATION,
                            rideSearchAgent?.destination?.name ?: "",
                            rideSearchAgent?.destination?.identifier,
                            rideSearchAgent?.destination?.coordinate
                        ),
                        (rideSearchAgent?.originRadius?.toDouble()?.div((1000).toDouble()))?.toFloat() ?: 5.0f,
                        (rideSearchAgent?.destinationRadius?.toDouble()?.div((1000).toDouble()))?.toFloat() ?: 5.0f,
                        rideSearchAgent?.communities
                    ),
                    EditorMode.EDIT,
                    this.scope as String? ?: (viewModel.searchAgentState.value as ActiveState).text,
                    this.target as String?
                )
            }
            1 -> {
                // Cancel the previous child collector before launching the next one
                val ref = this.state as Ref.ObjectRef<Job?>
                val existingJob = ref.element
                if (existingJob != null) {
                    existingJob.cancel(Vk.p_2("Child of the scoped flow was cancelled"))
                    // Joining waits until the cancelled child has fully finished, so two children
                    // never run at the same time.
                    existingJob.join()
                }
                // UNDISPATCHED runs the new child in the caller's thread up to its first
                // suspension, and storing it in ref lets the next emit cancel it.
                ref.element =
                    (this.extra as CoroutineScope).launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = Vk.k_2(
                            this.scope as Vk.n_2<*, *>,
                            this.target as FlowCollector<Any?>,
                            value,
                            null) as suspend CoroutineScope.() -> Unit)
            }

            2 -> {
                // Three shared counters are kept: state counts presses, extra hovers and scope
                // focus; each start event adds one and each end event subtracts one.
                val interaction: Interaction? = value as Interaction?
                val isLoading: Boolean = interaction is PressInteraction.Press
                // Local copies are read first so that the flag checks below see the updated values
                // even for counters this event leaves untouched.
                var loadingCount = (this.scope as Ref.IntRef).element
                var counterCount = (this.extra as Ref.IntRef).element
                var dialogCount = (this.state as Ref.IntRef).element

                if (isLoading) {
                    dialogCount++
                    (this.state as Ref.IntRef).element = dialogCount
                } else if (interaction is PressInteraction.Release) {
                    dialogCount--
                    (this.state as Ref.IntRef).element = dialogCount
                } else if (interaction is PressInteraction.Cancel) {
                    dialogCount--
                    (this.state as Ref.IntRef).element = dialogCount
                } else if (interaction is HoverInteraction.Enter) {
                    counterCount++
                    (this.extra as Ref.IntRef).element = counterCount
                } else if (interaction is HoverInteraction.Exit) {
                    counterCount--
                    (this.extra as Ref.IntRef).element = counterCount
                } else if (interaction is FocusInteraction.Focus) {
                    loadingCount++
                    (this.scope as Ref.IntRef).element = loadingCount
                } else if (interaction is FocusInteraction.Unfocus) {
                    loadingCount--
                    (this.scope as Ref.IntRef).element = loadingCount
                }

                // A flag is true while its counter is above zero; for example, two presses and one
                // release leave 1, so the press flag stays true.
                val shouldShowLoadingDialog = dialogCount > 0
                val shouldShowCounterDialog = counterCount > 0
                val shouldShowLoadingIndicator = loadingCount > 0
                var needsUpdate = false
                val dialogState = this.target as Y.E_2
                // Each flag (press to g0, hover to h0, focus to i0) is written only when it
                // differs, and invalidateDraw runs only when at least one has changed, so repeated
                // events with no net effect cause no redraw.
                if (dialogState.g0 != shouldShowLoadingDialog) {
                    dialogState.g0 = shouldShowLoadingDialog
                    needsUpdate = true
                }
                if (dialogState.h0 != shouldShowCounterDialog) {
                    dialogState.h0 = shouldShowCounterDialog
                    needsUpdate = true
                }
                if (dialogState.i0 != shouldShowLoadingIndicator) {
                    dialogState.i0 = shouldShowLoadingIndicator
                    needsUpdate = true
                }
                if (needsUpdate) {
                    dialogState.invalidateDraw()
                }
            }

            3 -> {
                // Only a4.a_2 and a4.b_2 are handled; any other value, including null, passes
                // without effect.
                val response: a4.c_2? = value as a4.c_2?
                val collector: FlowCollector<Any?> = this.state as FlowCollector<Any?>
                when (response) {
                    is a4.a_2 -> {
                        val responseValue = response.a
                        // The extra deferred is completed for an inner Y3.u_2 or Y3.z_2 before
                        // anything is emitted.
                        if (responseValue is Y3.u_2<*> || responseValue is Y3.z_2) {
                            (this.extra as CompletableDeferred<Unit>).complete(Unit)
                        }
                        val dataValue = response.a
                        // Y3.x_2, Y3.y_2 and Y3.z_2 are forwarded downstream; any other non-u_2
                        // type throws.
                        if (dataValue !is Y3.u_2<*>) {
                            val storeResponse: Y3.A_2<*> = dataValue as Y3.A_2<*>
                            if (storeResponse is Y3.x_2 || storeResponse is Y3.y_2 || storeResponse is Y3.z_2) {
                                collector.emit(storeResponse)
                            } else if (storeResponse is Y3.u_2<*>) {
                                throw RuntimeException("cannot swap type for StoreResponse.Data")
                            } else {
                                throw Bg.b_2(false)
                            }
                        }
                    }
                    is a4.b_2 -> {
                        val errorResponse: Y3.A_2<*>? = response.a as Y3.A_2<*>?
                        if (errorResponse is Y3.u_2<*>) {
                            // A Y3.u_2 is forwarded only when its a is non-null.
                            if (errorResponse.a != null) {
                                collector.emit(errorResponse)
                            }
                            val key = (this.scope as Y3.t_2<*>).c
                            val exceptionValue = errorResponse.a
                            // The target deferred completes when the scope's c flag is set or the
                            // payload is null, so a null payload always completes it.
                            if (key || exceptionValue == null) {
                                (this.target as CompletableDeferred<Unit>).complete(Unit)
                            }
                        } else if (errorResponse is Y3.x_2) {
                            // Every Y3.x_2 is forwarded, but only a Y3.v_2 carrying a Y3.m_2 also
                            // completes the target deferred.
                            collector.emit(errorResponse)
                            if (errorResponse is Y3.v_2 && errorResponse.a is Y3.m_2) {
                                (this.target as CompletableDeferred<Unit>).complete(Unit)
                            }
                        }
                    }
                }
            }

            4 -> {
                val storeResponse: Y3.A_2<*>? = value as Y3.A_2<*>?
                val emitter: FlowCollector<Any?> = this.state as FlowCollector<Any?>
                // The incoming response is always forwarded first, so any cached value is emitted
                // after it.
                emitter.emit(storeResponse)
                // The cache lookup runs only for Y3.z_2 and only when extra is null.
                if (storeResponse is Y3.z_2 && this.extra == null) {
                    val store = this.scope as L4.f_2
                    val cache = store.c as com.nytimes.android.external.cache3.y_2<*, *>?
                    if (cache != null) {
                        // Look the request key up in the in-memory cache and emit a hit as cached data
                        val key: Any = (this.target as Y3.t_2<*>).a
                        val localCache = cache.b as W_2<Any?, Any?>
                        // The key's hash selects a segment with g and is then used again with the
                        // key in h; a non-null result is emitted as a Y3.u_2 tagged Y3.l_2.Cache.
                        val hash = localCache.e(key)
                        val cached = localCache.g(hash).h(hash, key)
                        if (cached != null) {
                            emitter.emit(Y3.u_2(cached, Y3.l_2.Cache))
                        }
                    }
                }
            }

            else -> {
                // The value must be a non-null Boolean, or the cast fails.
                val isLoading: Boolean = value as Boolean
                val loadableState = this.state as l0.a0_2
                // A session starts only when the value is true and loadableState.b() also returns
                // true; every other case ends the session.
                if (isLoading && loadableState.b()) {
                    val textState = this.scope as app.flow.K_2
                    // Arguments come from extra as the service, target as the IME options, and
                    // textState's l() and b.
                    startInputSession(
                        this.extra as TextInputService,
                        loadableState,
                        textState.l(),
                        this.target as ImeOptions,
                        textState.b)
                } else {
                    endInputSession(loadableState)
                }
            }
        }
    }
}
