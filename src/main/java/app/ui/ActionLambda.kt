/*
 * Wraps fourteen unrelated zero-argument actions in one function object, with the integer kind
 * choosing which branch `invoke` runs. Four untyped slots hold the captured values, and each
 * branch casts them to the types it needs. If a slot holds another type, the cast throws
 * ClassCastException. The two secondary constructors fix the kind at 0 or 3 and reorder their
 * named parameters into the slots those branches read. Some branches return Unit, kind 11 returns
 * true, and the rest return the object they build or the result of the call they make.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.booking.sync.RouteCallbackDispatcher
import app.checkout.ConfirmCheckoutCoroutine
import app.checkout.GuestCheckoutViewModel
import app.checkout.result.CheckoutResultAction
import app.coroutine2.AccessPagingSource
import app.di.InjectionHolder
import app.lock.LockRepository
import app.logbook.LogBookEntry
import app.logbook.ui.LogBookScreen
import app.msc.service.ArrivalDeparture
import app.ui.event.CommunityProfile
import app.ui.event.CouponsList
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.PointsSummary
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import android.util.Log
import android.view.ViewGroup
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The meaning of owner, source, argument and callback depends entirely on kind, so a caller must
 * fill the slots in the order the chosen branch expects.
 */
class ActionLambda(
    val owner: Any?,
    val source: Any?,
    val argument: Any?,
    val callback: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The slots are not filled in parameter order: selectedDates goes to owner, timeState to
     * source, arrivalDeparture to argument and onConfirm to callback, which matches what kind 0
     * reads.
     */
    constructor(
        selectedDates: MutableState<Any?><*>?,
        onConfirm: RouteCallbackDispatcher?,
        timeState: MutableState<Any?><*>?,
        arrivalDeparture: MutableState<Any?><*>?
    ) : this(selectedDates, timeState, arrivalDeparture, onConfirm, 0)

    /**
     * The slots are again reordered: isEditMode goes to owner, onLogBook to source, entry to
     * argument and onLogBookEntry to callback, as kind 3 expects.
     */
    constructor(
        onLogBook: Function1<*, *>?,
        entry: LogBookEntry?,
        onLogBookEntry: Function1<*, *>?,
        isEditMode: MutableState<Any?><*>?
    ) : this(isEditMode, onLogBook, entry, onLogBookEntry, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 12 each have their own branch, and every other value, negative ones included,
        // falls through to the else branch.
        when (kind) {
            0 -> {
                // Only the first selected date is used, combined with the chosen time. An empty
                // date list makes first() throw NoSuchElementException before the callback is
                // reached.
                val date = LocalDateTime.of(
                    ((owner as MutableState<Any?><Any?>).value as List<LocalDate>).first(),
                    (source as MutableState<Any?><Any?>).value as LocalTime
                )
                val arrivalDeparture = (argument as MutableState<Any?><Any?>).value as ArrivalDeparture
                (callback as Function2<Any?, Any?, Any?>).invoke(date, arrivalDeparture)
                return Unit
            }
            1 -> {
                // If argument is not in the list, indexOf gives -1, and that -1 is passed on
                // unchanged. After that, callback always receives false.
                val index = (source as List<Any?>).indexOf(argument as String)
                (owner as Function1<Any?, Any?>).invoke(index)
                (callback as Function1<Any?, Any?>).invoke(false)
                return Unit
            }
            2 -> {
                val descriptorData = (source as ClassicTypeSystemContext).f0(argument as Gk.e_2)
                return KotlinTypeFactory.m(owner as TypeCheckerState, descriptorData, callback as Gk.e_2)
            }
            3 -> {
                LogBookScreen.screenId
                (owner as MutableState<Any?><Any?>).value = false
                val entry = argument as LogBookEntry
                (source as Function1<Any?, Any?>).invoke(entry.pageId)
                (callback as Function1<Any?, Any?>).invoke(entry)
                return Unit
            }
            4 -> {
                (owner as N1.w_2).e(source as Function0<Unit>, argument as N1.s_2, callback as LayoutDirection)
                return Unit
            }
            // Each call builds a new AccessPagingSource from the four slots and shares no instance
            // between calls.
            5 -> return AccessPagingSource(
                owner as LockRepository,
                source as String,
                argument as String,
                callback as List<Nothing>
            )
            6 -> {
                val transitionState = source as InfiniteTransition.TransitionAnimationState
                // The animation is rebuilt only when owner or argument differs, by equality, from
                // the stored start and target pair. Calling again with the same pair changes
                // nothing. The new TargetBasedAnimation uses callback as its spec, owner as the
                // start and argument as the target.
                if (owner != transitionState.a || argument != transitionState.b) {
                    transitionState.a = owner
                    transitionState.b = argument
                    transitionState.e = TargetBasedAnimation(callback as InfiniteRepeatableSpec, transitionState.c, owner, argument, null)
                    transitionState.Y.b.value = true
                    transitionState.f = false
                    transitionState.m = true
                }
                return Unit
            }
            7 -> {
                val effect = owner as androidx.fragment.app.o_2
                val transitionImpl = effect.f
                val group = source as ViewGroup
                // The result is stored on effect before the null check, so a null result is
                // recorded first and the exception is thrown after.
                val signal = transitionImpl.i(group, argument)
                effect.q = signal
                if (signal == null) {
                    throw IllegalStateException("Unable to start transition $argument for container $group.")
                }
                (callback as Ref.ObjectRef<Any?>).element = androidx.fragment.app.n_2(effect, argument, group)
                // Level 2 is Log.VERBOSE, so the message is built and written only when verbose
                // logging is enabled for that tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Started executing operations from ${effect.d} to ${effect.e}")
                }
                return Unit
            }
            8 -> {
                val viewModel = owner as GuestCheckoutViewModel
                // With no current order id, the branch does nothing: source is not invoked and no
                // coroutine starts.
                val orderId = viewModel.currentOrderId()
                if (orderId != null) {
                    (source as Function0<Any?>).invoke()
                    // source runs synchronously before the launch. The launch returns at once, so
                    // the confirm coroutine finishes after invoke has returned.
                    val onResult = callback as CheckoutResultAction
                    (argument as CoroutineScope).launch(block = ConfirmCheckoutCoroutine(viewModel, orderId, onResult, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            9 -> {
                val features = owner as CommunityConnectionParentFeatures
                val communityId = source as String
                var event: Any? = null
                // coupons and points are nullable. coupons false leads to the profile. Coupons
                // with points carries the balance and term, both null when summary is null.
                // Coupons without points carries neither. A null coupons, or coupons true with a
                // null points, leaves event null, and callback is not called.
                if (features.coupons == false) {
                    event = CommunityProfile(communityId)
                } else if (features.coupons == true && features.points == true) {
                    val summary = argument as PointsSummary?
                    event = CouponsList(communityId, summary?.balance, summary?.term)
                } else if (features.coupons == true && features.points == false) {
                    event = CouponsList(communityId, null, null)
                }
                if (event != null) {
                    (callback as Function1<Any?, Any?>).invoke(event)
                }
                return Unit
            }
            // callback and source may be null here, but argument must be a KClass.
            10 -> return (owner as gm.b_2).c(callback as ActionLambda?, source as em.a_2?, argument as KClass<*>)
            11 -> {
                if (!(owner as l0.a0_2).b()) {
                    (source as FocusRequester).b()
                }
                // The flow emission is skipped for the two listed actions, whatever the focus step
                // above did.
                val event = argument as ImeOptions
                if (!ImeAction.a(event.d, 7) && !ImeAction.a(event.d, 8)) {
                    val flow = (callback as n0.f_2).i()
                    if (flow != null) {
                        (flow as MutableSharedFlow<Any?>).tryEmit(Unit)
                    }
                }
                // This branch returns true on every path, whether or not anything was emitted.
                return true
            }
            // Each call creates a new sheet state. The fourth slot must be a one-argument
            // function.
            12 -> return BottomSheetState(
                owner as BottomSheetValue,
                source as Density,
                argument as AnimationSpec,
                callback as Function1<Any?, Any?>
            )
            else -> {
                // The four values are passed as a list in the order owner, injected context,
                // argument, callback. Any cast failure stops the call before the list is built.
                val injectedContext = (source as InjectionHolder).context
                return dm.a_2(
                    arrayListOf<Any?>(
                        owner as Function1<*, *>,
                        injectedContext,
                        argument as Function1<*, *>,
                        callback as Function1<*, *>
                    )
                )
            }
        }
    }
}
