/*
 * Bundles many small no-argument callbacks into one Function0 class: the integer kind picks a
 * branch in invoke, which casts the stored ctx and arg to the types that branch needs and then
 * calls a captured function, updates a view model, navigates or launches a coroutine. Branches 5,
 * 11, 13, 22, 23 and 25 return a computed list, type, descriptor or string, and all others return
 * Unit. The file-level suppression lets the code reach internal declarations of kotlin.reflect. No
 * state is kept beyond the three constructor values, so one instance runs the same branch on every
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.account.AccountUpdateJob
import app.account.AccountViewModel
import app.account.edit.EditAccountViewModel
import app.booking.detail.SimpleInvoker
import app.bookings.NearbyPrivateBookingsViewModel
import app.community.CouponsListNavigation
import app.torretix.TorreTixViewModel
import app.torretix.FetchSupportHotlineJob
import app.list.ListEntry
import app.navigation.Destination
import app.navigation.options.NavigateOptions
import app.payment.CheckoutState
import app.payment.CheckoutViewModel
import app.repository.ProductListRepository
import app.result.Loaded
import app.ridesharing.request.RideRequestHandler
import app.ridesharing.target.TripEntity
import app.ridesharing2.ReservationState
import app.ui.event.LocationAddressDeeplink
import app.ui.event.OpenProfile
import app.ui.event.PointsTransactions
import app.ui.message.MessageHolder
import app.ui.screens.ScreenState
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import ui.state.BaseViewModel
import app.ui.viewmodel.EventViewModel
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount
import com.quavatra.android.fluidhub.ui.galsalia.GalsaLiaHostActivity
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import java.time.LocalDateTime
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlinx.coroutines.launch

/**
 * kind is never reassigned, and ctx and arg are cast only inside the chosen branch, so a kind
 * paired with objects of other types fails with ClassCastException when invoke runs, not when the
 * instance is built.
 */
class ActionLambda(
    val kind: Int,
    val ctx: Any?, val arg: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have a branch, and any other value, negative ones included, falls to
        // else.
        when (kind) {
            0 -> (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(arg)
            1 -> {
                // Visits every occupied slot of the set's open-addressing table
                val set = ctx as U.D_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is two below the metadata length, so the final long is never read;
                // metadata shorter than two skips the loop, and the branch ends at the shared
                // return Unit.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        // Each long holds eight slot bytes, lowest byte first, matching elements
                        // (i shl 3) through (i shl 3) + 7.
                        var slot = metadata[i]
                        // Groups that fail this mask test are passed over without looking at their
                        // individual bytes.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // For i below lastIndex, i - lastIndex is negative, its inverse is
                            // non-negative and the shift gives 0, so count is 8; at i == lastIndex
                            // the inverse of 0 is -1, the shift gives 1 and count is 7. With
                            // metadata of length 3, lastIndex is 1, so group 0 checks eight slots
                            // and group 1 seven.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks a slot to visit; slot j = 2 of group
                                // 1 reads elements[10].
                                if ((slot and 0xffL) < 128L) {
                                    (arg as B0.z_2).z(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A count of 7 only occurs in the last group, so returning here ends
                            // the walk after it.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Ends the walk when the last group was skipped by the mask test.
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
            }
            2 -> (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(
                (arg as ScreenState).event
            )
            // The time is taken on each invoke, not when the instance is built, and is passed
            // ahead of the state's current value.
            3 -> (ctx as kotlin.jvm.functions.Function2<Any?, Any?, Unit>)(
                LocalDateTime.now(), (arg as MutableState<Any?>).value
            )
            4 -> (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(
                (arg as Loaded).data
            )
            5 -> {
                val descriptor = ctx as DeserializedClassDescriptor
                val loader = (descriptor.d0.a as zk.l_2).e
                // Copies whatever Iterable loader.r gives for the class's n0 and the enum entry in
                // arg into a new list and returns it.
                return (loader.r(descriptor.n0, arg as ProtoBuf.EnumEntry) as Iterable<*>).toList()
            }
            6 -> {
                val state = arg as State<Any?>
                // State.value is read again for each field; a null offer makes origin, destination
                // and message all null, and null stops stay null rather than becoming an empty
                // list.
                val origin = (state.value as ReservationState).offer?.origin
                val destination = (state.value as ReservationState).offer?.destination
                val message = (state.value as ReservationState).offer?.message
                val stops = (state.value as ReservationState).stops?.map { stop -> stop.location }
                (ctx as RideRequestHandler).update(origin, destination, message, stops)
            }
            7 -> {
                (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(null)
                FocusManager.a(arg as FocusManager)
            }
            8 -> {
                val viewModel = ctx as NearbyPrivateBookingsViewModel
                val idString = arg as String
                viewModel.onAction(OpenProfile(idString))
            }
            9 -> (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(arg)
            10 -> {
                // The pending message is cleared and the current holder's target gets a(3) before
                // navigating; a null holder or null referent skips that call.
                MessageHolder.pending = null
                val current = MessageHolder.current
                if (current != null) {
                    (current.get() as uf.i?)?.a(3)
                }
                val route = (arg as Destination).route
                val navController = ctx as NavHostController
                navController.n(route, NavigateOptions(navController, 0))
            }
            11 -> {
                val refined = (arg as LazyWrappedType).c.invoke() as KotlinTypeMarker
                // The lazy type's c function is evaluated on every call and the refiner's result
                // for it is returned, with no caching in this branch.
                return (ctx as KotlinTypeRefiner).a(refined)
            }
            12 -> {
                val vm = ctx as EditAccountViewModel
                // busy is set to false before the action is launched, so it is already false when
                // the launched work starts.
                vm.busy.value = false
                BaseViewModel.launchAction(vm, CallbackLambda(arg as kotlin.jvm.functions.Function0<*>, 20))
            }
            13 -> {
                // A null e.value yields an empty list; otherwise each element is refined with the
                // KotlinTypeRefiner from arg, one output per input in the same order.
                val value = (ctx as NewCapturedTypeConstructor).e.value as List<*>?
                return (value ?: emptyList<Any?>()).map { (it as UnwrappedType).C(arg as KotlinTypeRefiner) }
            }
            14 -> {
                val activity = ctx as CouponsListActivity
                (activity.eventHandler() as EventViewModel).onEvent(
                    PointsTransactions(arg as String)
                )
            }
            15 -> {
                // A null id does nothing; an id of 42 navigates to coupons_detail?id=42 with
                // CouponsListNavigation as the second argument.
                val id = ctx as String?
                if (id != null) {
                    val screenRoute = "coupons_detail?id=" + id
                    val navCallback = CouponsListNavigation
                    (arg as NavHostController).n(
                        screenRoute, navCallback
                    )
                }
            }
            16 -> {
                val id = (arg as AttributedBillingAccount).account.identifier
                (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(id)
            }
            17 -> {
                val repo = arg as ProductListRepository
                val invoker = SimpleInvoker(repo, 1)

                val vmScope = ctx as AccountViewModel
                // The invoker is built on every call, but the update job is launched only when
                // items holds at least one element.
                if ((vmScope.items.value as Collection<*>).isNotEmpty()) {
                    // Running on viewModelScope ties the job to the view model, so it is cancelled
                    // when the view model is cleared.
                    vmScope.viewModelScope.launch(block = AccountUpdateJob(vmScope, invoker, null))
                }
            }
            // The activity is finished only when q() on the controller returns false.
            18 -> if (!(ctx as NavHostController).q())
                (arg as GalsaLiaHostActivity).finish()
            19 -> {
                (ctx as TorreTixViewModel).onClose()
                (arg as kotlin.jvm.functions.Function0<Unit>)()
            }
            20 -> {
                val vm = ctx as TorreTixViewModel
                vm.viewModelScope.launch(
                    block = FetchSupportHotlineJob(vm, arg as String, null)
                )
            }
            21 -> {
                val offer = arg as RideSharingOffer
                val offerId = offer.identifier
                (ctx as kotlin.jvm.functions.Function1<Any?, Unit>)(offerId)
            }
            22 -> {
                val callback = ctx as Hj.G_2
                val mc = callback.m
                val functionName = arg as String
                val signature = callback.X
                // Resolve method; check exactly one match
                val members: Collection<*>
                val matching = ArrayList<Any?>()
                // The name <init> takes the constructor path, which computes each constructor's
                // signature; any other name looks members up by that name and compares their
                // mapped signatures.
                if (functionName == "<init>") {
                    members = (mc.i() as Iterable<*>).toList()
                    for (member in members) {
                        val constructor = member as ConstructorDescriptor
                        val memberSignature: String
                        // Only constructors for which D() and pk.h_2.c(owner) both hold get the
                        // rewritten signature; all others use the mapped signature unchanged.
                        if (constructor.D()) {
                            val owner = constructor.l()
                            if (pk.h_2.c(owner)) {
                                val mapped = RuntimeTypeMapper.mapSignature(constructor).D()
                                // A mapped signature that does not start with constructor-impl and
                                // end with )V throws IllegalArgumentException naming the
                                // constructor.
                                if (!mapped.startsWith("constructor-impl") || !mapped.endsWith(")V")) {
                                    throw IllegalArgumentException("Invalid signature of $constructor: $mapped")
                                }
                                val classId = tk.d_2.f(constructor.l())!!
                                // The trailing V is dropped and lk.b_2.b of the owner's class id
                                // is appended, so constructor-impl(I)V becomes constructor-impl(I)
                                // followed by that result; a null class id throws at the !!.
                                memberSignature = mapped.removeSuffix("V") + lk.b_2.b(classId.c())
                            } else {
                                memberSignature = RuntimeTypeMapper.mapSignature(constructor).D()
                            }
                        } else {
                            memberSignature = RuntimeTypeMapper.mapSignature(constructor).D()
                        }
                        if (memberSignature == signature) {
                            matching.add(member)
                        }
                    }
                } else {
                    members = mc.k(Name.e(functionName))
                    for (member in members) {
                        if (RuntimeTypeMapper.mapSignature(member as FunctionDescriptor).D() == signature) {
                            matching.add(member)
                        }
                    }
                }
                // Zero matches and several matches both raise KotlinReflectionInternalError, whose
                // message lists every candidate one per line, or says no members found when that
                // listing is empty.
                if (matching.size != 1) {
                    val listing = members.joinToString("\n", transform = Hj.b_2.f)
                    throw KotlinReflectionInternalError(
                        "Function '$functionName' (JVM signature: $signature) not resolved in $mc:" +
                            (if (listing.length == 0) " no members found" else "\n" + listing)
                    )
                }
                return matching.single() as FunctionDescriptor
            }
            23 -> {
                val screen = ctx as Hj.q0_2
                val subItems = screen.a.n()
                // An empty argument list returns at once, before the lazy value is created.
                if (subItems.isEmpty()) return emptyList<Any?>()
                // PUBLICATION mode lets concurrent first reads each run the initializer but keeps
                // only the first stored value; this one lazy is shared by every index.
                val parameterized = lazy(LazyThreadSafetyMode.PUBLICATION, Hj.p0_2(screen, 0))
                // Maps each type argument to its reflected projection
                return subItems.mapIndexed { index, item ->
                    val projection = item as TypeProjection
                    if (projection.c()) {
                        KTypeProjection.STAR
                    } else {
                        val argumentType = Hj.q0_2(
                            projection.b(),
                            if (arg as kotlin.jvm.functions.Function0<*>? == null) null
                            else Hj.n0_2(screen, index, parameterized)
                        )
                        // Each of the three Variance values maps one to one onto the KVariance of
                        // the same meaning.
                        when (projection.a()) {
                            Variance.INVARIANT -> KTypeProjection(KVariance.INVARIANT, argumentType)
                            Variance.IN_VARIANCE -> KTypeProjection(KVariance.IN, argumentType)
                            Variance.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, argumentType)
                        }
                    }
                }
            }
            24 -> {
                val listener = ctx as kotlin.jvm.functions.Function1<Any?, Unit>?
                listener?.invoke((arg as ListEntry).key)
            }
            25 -> {
                val clazz = ctx as Class<*>
                val sb = StringBuilder()
                sb.append('@')
                sb.append(clazz.canonicalName)
                val entries = arg as Map<*, *>
                // A class com.example.Tag with an empty map gives @com.example.Tag(); each entry
                // is rendered by Ij.e_2.a, separated by a comma and a space, and a null canonical
                // name is appended as the text null.
                entries.entries.joinTo(
                    sb, ", ", "(", ")",
                    transform = Ij.e_2.a
                )
                val content = sb.toString()
                return content
            }
            26 -> {
                val vm = ctx as CheckoutViewModel
                // The state is set to Closed before the callback runs, so the callback already
                // sees the closed state.
                vm.state.value = CheckoutState.Closed
                val callback = arg as kotlin.jvm.functions.Function0<Unit>
                callback()
            }
            27 -> {
                val consumer = ctx as kotlin.jvm.functions.Function1<GreenwheelsDamageType, Unit>
                consumer(arg as GreenwheelsDamageType)
            }
            28 -> {
                val consumer = ctx as kotlin.jvm.functions.Function1<Any?, Unit>
                val coordinate = arg as NormalizedWgs84Coordinate
                // The coordinate is wrapped with a null first argument before reaching the
                // consumer.
                consumer(LocationAddressDeeplink(null, coordinate, 5))
            }
            else -> {
                // Covers every kind without its own branch, reporting the search agent's
                // identifier under TripEntity.SEARCH_AGENT.
                val consumer = ctx as kotlin.jvm.functions.Function2<Any?, Any?, Unit>
                consumer(
                    TripEntity.SEARCH_AGENT,
                    (arg as RideSharingSearchAgent).identifier
                )
            }
        }
        // Shared result for every branch that does not return its own value.
        return Unit
    }
}
