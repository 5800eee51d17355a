/*
 * Bundles many unrelated one-argument callbacks into one function class. Each instance carries a
 * `kind` selector and two captured values, and `invoke` casts those captures, and the call
 * argument, to the types that branch expects before running its body. The branches cover inset
 * listeners, animated zoom and pan, indexed lookups with fallbacks, annotation applicability, grid
 * line constraints, replay segment handling, span tags, sign-up and password-reset flows, key
 * handling, child placement and lifecycle registrations. Several branches return an EffectDisposer
 * built from the same captures, so a registration and its disposer share one pair of values. A
 * `kind` paired with captures of the wrong types fails with ClassCastException only when invoked.
 */
package app.dispatch6

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.ViewCompat
import app.auth.flow.AuthViewModel
import app.auth.flow.CredentialSubmitJob
import app.auth.flow.RegistrationInput
import app.auth.flow.RegistrationState
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.ForgotPasswordViewState
import app.auth.password.PasswordResetScreenType
import app.auth.result.AuthErrorCode
import app.composables.ItemContentLambda
import app.effects.EffectDisposer
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.handlers.ItemSelectedCallback
import app.lambdas.ContentTypeLambda
import app.lists.ListState
import app.booking8.ParkingUrlItem
import app.trip.classification.RoutePoint
import app.ui.event.AddressSearchWithResult
import app.ui.event.LoginDestination
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.biz.api.msc.model.CommunityConnection
import io.sentry.ISpan
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.text.MatchResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.internal.composableLambdaInstance

// Several unrelated single-argument lambdas share this class; `kind` selects the body.
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes the same three values in a different order and forwards them, so callers using this
     * form supply a lambda as `first`.
     */
    constructor(second: Any?, first: Lambda<*>, kind: Int) : this(kind, first, second)

    /**
     * The result type depends on `kind`: Unit for side-effect branches, Boolean for predicate and
     * key branches, a looked-up value, a list, a disposer or an empty string; branches 0, 1, 7, 9,
     * 19, 26, 27, 28 and the fallback ignore `arg`.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Only the item's url reaches the captured callback, never the rest of the item.
            0 -> {
                (first as (Any?) -> Any?).invoke((second as ParkingUrlItem).url)
                Unit
            }
            1 -> {
                val holder = first as layout.A0_2
                val view = second as View
                // The counter `t` limits installation to the first call for this holder; later
                // calls only increment it, so `t` records how many times this branch has run for
                // the holder.
                if (holder.t == 0) {
                    val listener = holder.u
                    ViewCompat.u(view, listener)
                    // Insets are requested at once only for a view already on a window; an
                    // unattached view receives insets when it attaches, so requesting them here
                    // would not reach it.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    app.view.tree.W_2.n(view, listener)
                }
                holder.t++
                EffectDisposer(8, holder, view)
            }
            2 -> {
                val builder = arg as eh.b_2
                val update = first as eh.c_2
                val animator = second as ValueAnimator
                // Zoom is copied from the animator only when the target zoom `a` is a number; a
                // NaN target leaves the builder's `a` and `b` as they were.
                if (!update.a.isNaN()) {
                    builder.a = animator.getAnimatedValue("zoom") as Float
                    builder.b = update.b
                }
                val notify = update.f
                // At most one pan form is written and `c` wins over `d`: the form that is set
                // clears the other on the builder, resets `e` to false and copies `f`; if neither
                // is set, the builder's pan fields keep their values.
                if (update.c != null) {
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    val point = bh.a_2(panX, panY)
                    builder.d = null
                    builder.c = point
                    builder.e = false
                    builder.f = notify
                } else if (update.d != null) {
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    builder.d = bh.e_2(panX, panY)
                    builder.c = null
                    builder.e = false
                    builder.f = notify
                }
                // These three fields are copied on every call, whatever the zoom and pan cases
                // did.
                builder.g = update.g
                builder.h = update.h
                builder.i = update.i
                Unit
            }
            3 -> {
                // Lookup order is the optional cached container's entry, then the defaults array
                // when the index is in bounds, then `ek.e_2.e`; for example, index 5 with no
                // cached entry and three defaults falls through to `ek.e_2.e`, and a negative
                // index also skips the defaults.
                val index = (arg as Number).toInt()
                val cached = first as ek.p_2?
                val found = cached?.a?.get(index) as ek.e_2?
                if (found != null) {
                    return found
                }
                val defaults = second as Array<ek.e_2>
                if (index >= 0 && index <= defaults.lastIndex) {
                    return defaults[index]
                }
                ek.e_2.e
            }
            4 -> {
                val owner = (second as ek.a_2).a
                val parts = first as Ti.V_2
                // Returns true at once for an `ak.f_2` annotation whose `g` flag is set or whose
                // applicability type is TYPE_PARAMETER_BOUNDS; otherwise it needs a built-in
                // classifier and a target argument listing the name "TYPE".
                val annotation = arg as AnnotationDescriptor
                if (annotation is ak.f_2) {
                    if (annotation.g) {
                        return true
                    }
                    if (parts.e as AnnotationQualifierApplicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // A null owner skips the classifier check, so the result is false unless an
                // earlier check returned true.
                if (owner != null) {
                    val classifier = (owner as KotlinType).q().j()
                    if (classifier != null && KotlinBuiltIns.r(classifier) != null) {
                        // The argument is looked up under StandardNames.FqNames.t, and a null
                        // result skips the name check.
                        val argument = AnnotationTypeQualifierResolver.c(annotation, StandardNames.FqNames.t)
                        if (argument != null) {
                            val names = AnnotationTypeQualifierResolver.a(argument, false)
                            if (names.any { it as String == "TYPE" }) {
                                return true
                            }
                        }
                    }
                }
                false
            }
            5 -> {
                // Builds one pair of item index and Constraints per span on the line: indices run
                // on from the line's first index `b`, and each span's constraints come from its
                // start offset and width; for example, a line starting at item 6 with spans 1 and
                // 2 yields (6, a(0, 1)) and (7, a(1, 2)).
                val line = (first as Hl.f_2).c((arg as Number).toInt())
                val spans = line.a
                // Sized to the span count because the loop adds exactly one pair per span.
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                var index = line.b
                var offset = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as GridItemSpan).a.toInt()
                    val constraints = (second as f0.l_2).a(offset, span)
                    result.add(Pair(index, Constraints(constraints)))
                    index++
                    offset += span
                }
                result
            }
            6 -> {
                // The connection id goes in as the first argument and the string argument as the
                // second.
                val ref = arg as String
                (first as (Any?, Any?) -> Any?).invoke((second as CommunityConnection).id, ref)
                Unit
            }
            7 -> {
                // Removing an element that is absent leaves the collection unchanged; the returned
                // disposer captures the same owner and element.
                val owner = first as app.dispatch7.X_2
                (owner.c as MutableCollection<Any?>).remove(second)
                EffectDisposer(9, owner, second)
            }
            8 -> {
                val event = arg as MotionEvent
                val filter = second as h1.u_2
                // Throws the same error Kotlin raises for an unset lateinit, so the filter's
                // callback must be assigned before touch events arrive.
                val onTouchEvent = filter.a
                    ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                // Only a masked action of 0 (ACTION_DOWN) stores the callback's result on the
                // captured state as Dispatching or NotDispatching; other actions run the callback
                // and drop its result, so the stored state changes only on down events.
                if (event.actionMasked == 0) {
                    val dispatching = onTouchEvent.invoke(event) as Boolean
                    (first as a0.o_2).c = if (dispatching) h1.s_2.Dispatching else h1.s_2.NotDispatching
                } else {
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            9 -> {
                // Loops until `l` accepts the value just read and its updated copy; each pass
                // rereads state.value, so a retry rebuilds the copy from the newest state and
                // keeps the email and failed-reset screen.
                val email = second as String
                val state = (first as ForgotPasswordViewModel).state
                do {
                    val current = state.value
                    val updated = (current as ForgotPasswordViewState).copy(
                        email = email,
                        displayedScreenType = PasswordResetScreenType.PW_RESET_FAILED,
                    )
                } while (!state.l(current, updated))
                Unit
            }
            10 -> {
                val segment = arg as io.sentry.android.replay.capture.p_2
                val strategy = second as io.sentry.android.replay.capture.k_2
                // Items are taken from the front of `w` one at a time, each passed to `n_2.a` with
                // `t`, with a 100 ms sleep after each one, so the calling thread blocks for about
                // 100 ms per queued item.
                val pending = strategy.w
                // flush segments that are still queued before handling the new one
                var queued = pending.removeFirstOrNull() as io.sentry.android.replay.capture.n_2?
                while (queued != null) {
                    io.sentry.android.replay.capture.n_2.a(queued, strategy.t)
                    queued = pending.removeFirstOrNull() as io.sentry.android.replay.capture.n_2?
                    Thread.sleep(100L)
                }
                // Only an `n_2` segment is handled and reported, and the callback receives that
                // segment's timestamp `m0`; any other segment still causes the drain but no
                // callback.
                if (segment is io.sentry.android.replay.capture.n_2) {
                    io.sentry.android.replay.capture.n_2.a(segment, strategy.t)
                    val timestamp: Date = segment.a.m0
                    (first as (Any?) -> Any?).invoke(timestamp)
                }
                Unit
            }
            11 -> {
                val event = arg as io.sentry.rrweb.b_2
                // Keeps events whose `b` is at or after the captured cutoff's Date.time; an event
                // exactly at the cutoff is kept.
                if (event.b >= (first as Date).time) {
                    (second as MutableList<Any?>).add(event)
                }
                Unit
            }
            12 -> {
                val segment = arg as io.sentry.android.replay.capture.p_2
                // Handles a single `n_2` segment as branch 10 does, with no drain and no callback,
                // then passes the captured file to `i.u` whatever the segment type.
                if (segment is io.sentry.android.replay.capture.n_2) {
                    io.sentry.android.replay.capture.n_2.a(segment, (first as io.sentry.android.replay.capture.t_2).t)
                }
                com.google.firebase.components.i.u(second as File)
                Unit
            }
            13 -> {
                val span = arg as ISpan
                // `n` takes the value first and the key second; the domain name may be null, and
                // addresses are written only when the list is non-empty, joined with the default
                // ", " separator through `c_2.b`.
                span.n(first as String?, "domain_name")
                val addresses = second as List<*>
                if (addresses.isNotEmpty()) {
                    span.n(
                        addresses.joinToString(transform = io.sentry.okhttp.c_2.b as (Any?) -> CharSequence),
                        "dns_addresses",
                    )
                }
                Unit
            }
            14 -> {
                val id = arg as String
                val state = second as State<Any?>
                val activity = first as RegistrationActivity
                // The "password" id goes to login with `true` and the current email; any other id
                // starts a credential submission in the view model's scope with that id and the
                // email read from state at call time.
                if (id == "password") {
                    val navigator = activity.navigator
                    val email = (state.value as RegistrationState).email
                    navigator.navigate(LoginDestination(true, email))
                } else {
                    val viewModel = activity.viewModel
                    val email = (state.value as RegistrationState).email
                    viewModel.viewModelScope.launch(block = CredentialSubmitJob(viewModel, id, email, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            15 -> {
                val error = arg as AuthErrorCode
                val viewModel = first as AuthViewModel
                // Ten fields of the captured state are copied into a RegistrationInput and passed
                // to `n` with null before the error is examined, so this happens for every error
                // code.
                val registrationState = viewModel.registrationState
                val state = second as RegistrationState
                val input = RegistrationInput(
                    state.email,
                    state.password,
                    state.displayName,
                    state.acceptedTerms,
                    state.consents,
                    state.msp,
                    state.communities,
                    state.userGroupRegistration,
                    state.registrationCode,
                    state.memberships,
                )
                registrationState.n(null, input)
                // When the email is already in use, sign-in is tried with the same email and
                // password instead of showing a message.
                if (error == AuthErrorCode.EMAIL_ALREADY_IN_USE) {
                    viewModel.signIn(state.email, state.password)
                } else {
                    // Unspecified errors and failed email confirmation share the unexpected-error
                    // text; any unlisted code maps to null and shows no message.
                    val messageRes = when (error) {
                        AuthErrorCode.REGISTRATION_CODE_INVALID -> R.string.msg_invalid_registration

                        AuthErrorCode.UNSPECIFIED -> R.string.loginAlertUnexpectedError

                        AuthErrorCode.EMAIL_CONFIRMATION_FAILED -> R.string.loginAlertUnexpectedError

                        AuthErrorCode.WEAK_PASSWORD -> R.string.msg_weak_password

                        AuthErrorCode.INVALID_EMAIL -> R.string.msg_invalid_email

                        else -> null
                    }
                    if (messageRes != null) {
                        viewModel.showMessage(ActionOptions(messageRes))
                    }
                }
                Unit
            }
            16 -> {
                // Unwraps the platform key event; the branch returns true only when all three
                // conditions hold, and then only after `g(null)` runs on the captured flow.
                val keyEvent = (arg as KeyEvent).a
                // key code 4 is BACK: leaving selection mode consumes it
                if ((first as l0.a0_2).a() == l0.N_2.Selection &&
                    keyEvent.keyCode == 4 &&
                    cm.b_2.C(f1.c_2.L(keyEvent), 1)
                ) {
                    (second as app.flow.K_2).g(null)
                    true
                } else {
                    false
                }
            }
            17 -> {
                val scope = arg as Placeable.PlacementScope
                // Placements come from `W_2.m` applied to the captured list and positioner; a null
                // result places nothing.
                val positioner = (second as l0.c0_2).a
                // Each placeable goes to the offset its provider computes at placement time, or to
                // the packed offset 0L, which is (0, 0), when it has no provider.
                val placements = l0.W_2.m(first as List<*>?, positioner)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        Placeable.PlacementScope.e(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).a else 0L)
                    }
                }
                Unit
            }
            18 -> {
                val keyEvent = (arg as KeyEvent).a
                val device = keyEvent.device
                var handled = false
                // Handling needs a non-null, non-virtual device that supports source 513, an event
                // source other than 257 and a true `C(..., 2)` check; otherwise the result stays
                // false.
                if (device != null &&
                    device.supportsSource(513) &&
                    !device.isVirtual &&
                    cm.b_2.C(f1.c_2.L(keyEvent), 2) &&
                    keyEvent.source != 257
                ) {
                    // key codes 19-22 are the d-pad directions, 23 is the d-pad centre
                    val focusOwner = first as androidx.compose.ui.focus.b_2
                    // Each direction passes its own code to `e`, and the result of `e` becomes the
                    // return value; the centre key calls `b()` on the keyboard controller when
                    // there is one and reports handled either way, while any other key leaves the
                    // result false.
                    if (l0.W_2.l(19, keyEvent)) {
                        handled = focusOwner.e(5)
                    } else if (l0.W_2.l(20, keyEvent)) {
                        handled = focusOwner.e(6)
                    } else if (l0.W_2.l(21, keyEvent)) {
                        handled = focusOwner.e(3)
                    } else if (l0.W_2.l(22, keyEvent)) {
                        handled = focusOwner.e(4)
                    } else if (l0.W_2.l(23, keyEvent)) {
                        val keyboardController = (second as l0.a0_2).c
                        if (keyboardController != null) {
                            (keyboardController as SoftwareKeyboardController).b()
                        }
                        handled = true
                    }
                }
                handled
            }
            19 -> {
                // Ignores the argument and only wraps both captures in a disposer.
                EffectDisposer(11, first, second)
            }
            20 -> {
                val scope = arg as Placeable.PlacementScope
                // Pairs with fixed offsets are placed first and pairs with offset providers after
                // them; either list may be null and is then skipped.
                val fixed = first as List<*>?
                if (fixed != null) {
                    for (i in 0 until fixed.size) {
                        val pair = fixed[i] as Pair<*, *>
                        Placeable.PlacementScope.e(scope, pair.first as Placeable, (pair.second as IntOffset).a)
                    }
                }
                val deferred = second as List<*>?
                if (deferred != null) {
                    for (i in 0 until deferred.size) {
                        val pair = deferred[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        Placeable.PlacementScope.e(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).a else 0L)
                    }
                }
                Unit
            }
            21 -> {
                val scope = arg as LazyListScope
                // A null item list becomes zero items; the content-type and item-content lambdas
                // capture the same list, so the indices they receive line up with `items`.
                val items = (second as ListState).items ?: emptyList()
                val onItemSelected = first as ItemSelectedCallback
                scope.Y(
                    items.size,
                    null,
                    ContentTypeLambda(13, items),
                    composableLambdaInstance(-632812321, true, ItemContentLambda(11, items, onItemSelected)),
                )
                Unit
            }
            22 -> {
                val inputType = arg as RoutePoint
                val screen = first as CreateRideActivity
                // The `when` covers ORIGIN and DESTINATION with no else, and each maps to the
                // endpoint of the same name for the address search.
                val selectedEndpoint = when (inputType) {
                    RoutePoint.ORIGIN -> {
                        Endpoint.ORIGIN
                    }

                    RoutePoint.DESTINATION -> {
                        Endpoint.DESTINATION
                    }
                }
                screen.navigator.navigate(
                    AddressSearchWithResult(launcher = second as ActivityResultLauncher<*>, endpoint = selectedEndpoint),
                )
                Unit
            }
            23 -> {
                val builder = arg as u3.a_2
                // One key factory serves both entries, and each entry's key combines it with its
                // own `C_2` argument, the first for the first captured endpoint and the second for
                // the second.
                val keyFactory = fk.j_2(20, mc.n_2.i0, mc.w_2.a)
                builder.a(
                    com.google.firebase.components.i.p(keyFactory, app.dispatch7.C_2(20, mc.n_2.c0, mc.v_2.Z)),
                    first as RouteSearchEndpoint,
                )
                builder.a(
                    com.google.firebase.components.i.p(keyFactory, app.dispatch7.C_2(20, mc.n_2.Z, mc.v_2.Y)),
                    second as RouteSearchEndpoint,
                )
                Unit
            }
            // The continuation is resumed with the argument before `i` is cleared on the captured
            // holder, so `i` is still set while resumeWith runs.
            24 -> {
                (first as CancellableContinuation).resumeWith(arg as nl.o_2)
                (second as ml.d_2).i = null
                Unit
            }
            25 -> {
                // records the span covered by all matches and replaces each match with nothing
                val match = arg as MatchResult
                val start = first as Ref.IntRef
                // Start is taken only from the first match, while it is still -1, and end is
                // overwritten by every match as its last index plus one; for example, matches
                // covering 2..4 and 7..9 leave start 2 and end 10.
                if (start.element == -1) {
                    start.element = match.a().a
                }
                (second as Ref.IntRef).element = match.a().b + 1
                ""
            }
            26 -> {
                val context = first as Context
                val callbacks = second as o1.N_2
                // Registers on the application context, not the given one, while the returned
                // disposer captures the original context and the callbacks.
                context.applicationContext.registerComponentCallbacks(callbacks)
                EffectDisposer(13, context, callbacks)
            }
            27 -> {
                val context = first as Context
                val callbacks = second as app.dispatch9.O_2
                // Same steps as branch 26 with a different callbacks type and disposer kind.
                context.applicationContext.registerComponentCallbacks(callbacks)
                EffectDisposer(14, context, callbacks)
            }
            28 -> {
                // Wraps the captured `S_2` with 1 and returns a new `o1.r0` built from that value
                // and the captured `z_2`.
                val session = o0.l_2(second as app.dispatch9.S_2, 1)
                o1.r0(first as n0.z_2, session)
            }
            else -> {
                // Every other kind, negative or above 28, lands here: under the lock on `c` it
                // sets `e`, closes each live connection's input connection once and nulls it,
                // skips cleared weak references, then calls `d.g()` before releasing the lock;
                // `S_2.b.a.d()` runs after the lock is released.
                val session = first as o1.r0
                synchronized(session.c) {
                    session.e = true
                    val connections = session.d
                    val count = connections.c
                    val entries = connections.a
                    // close every input connection that is still alive
                    for (i in 0 until count) {
                        val connection = (entries[i] as WeakReference<*>).get() as C1.p_2?
                        if (connection != null) {
                            val inputConnection = connection.b
                            if (inputConnection != null) {
                                connection.a(inputConnection)
                                connection.b = null
                            }
                        }
                    }
                    session.d.g()
                }
                (second as app.dispatch9.S_2).b.a.d()
                Unit
            }
        }
    }
}
