/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance keeps a fixed target
 * and a kind, and invoke picks the branch for that kind, casts both the incoming value and the
 * target to the types that branch needs, and acts on them. One handler is therefore bound to one
 * object and one behaviour, while the value changes per call. A value or target of the wrong type
 * for the kind throws ClassCastException. Most branches return Unit, but some return a computed
 * result such as the target's list, a clamped delta, a flag or a string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.handlers

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewModelScope
import app.about.CalroRenViewModel
import app.auth.PasswordErrorCode
import app.booking.BookingType
import app.dialog.DialogResult
import app.events.JoinCommunityEvent
import app.events.OpenUrlEvent
import app.events.TspClickedEvent
import app.lens.PropertyLens
import app.route.AddressLocationViewModel
import app.message.UiMessage
import app.mvi.EventViewModel
import app.optics.FieldLens
import auth.password.PasswordViewModel
import app.registration.RegistrationGetters
import app.registration.RegistrationSetters
import app.registration.StateSetters
import arrow.optics.Copy
import app.trip.TripGetters
import app.trip.TripSetters
import app.trip.TripStateSetters
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import io.sentry.ISpan
import io.sentry.SpanStatus
import io.sentry.android.replay.ReplayIntegration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import java.lang.ref.WeakReference
import java.util.Date

// One-argument callback whose behaviour is selected by kind.
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 28 each have their own branch. Any other kind falls to the last branch, which
        // passes the value to the target's add.
        return when (kind) {
            0 -> {
                val result = value as DialogResult
                val listener = (target as ConsentDialogFragment).listener
                // A null listener means the dialog result is dropped without error.
                if (listener != null) {
                    listener.onResult(result)
                }
                Unit
            }
            1 -> {
                val error = value as PasswordErrorCode
                // The when covers all four codes, and each code picks a different message resource
                // id for UiMessage.
                val messageRes = when (error) {
                    PasswordErrorCode.INVALID_USER -> 2131886961
                    PasswordErrorCode.INVALID_CREDENTIALS -> 2131886960
                    PasswordErrorCode.WEAK_PASSWORD -> 2131886975
                    PasswordErrorCode.UNSPECIFIED -> 2131886943
                }
                val message = UiMessage(messageRes)
                (target as PasswordViewModel).showMessage(message)
                Unit
            }
            2 -> {
                val activityResult = value as ActivityResult
                // Only a result code of -1 leads to any work; any other code ends the branch with
                // nothing done.
                if (activityResult.resultCode == -1) {
                    val viewModel = target as AddressLocationViewModel
                    // The suspend call runs in a coroutine on the view model's scope. As a result,
                    // invoke returns before that call finishes, and the work ends if that scope is
                    // cancelled.
                    viewModel.viewModelScope.launch {
                        viewModel.onLocationResolved()
                    }
                }
                Unit
            }
            3 -> {
                // Any Number is accepted and converted to Float, so an Int or a Double argument
                // behaves alike.
                val floatValue = (value as Number).toFloat()
                (target as MutableFloatState).p(floatValue)
                Unit
            }
            4 -> {
                val date = value as Date
                val replay = target as ReplayIntegration
                // Z is read separately for each of the two steps, so each step is skipped on its
                // own if Z is null at that moment.
                val strategy = replay.Z
                if (strategy != null) {
                    val baseStrategy = strategy as io.sentry.android.replay.capture.h_2
                    baseStrategy.m(baseStrategy.i() + 1)
                }
                val currentStrategy = replay.Z
                if (currentStrategy != null) {
                    (currentStrategy as io.sentry.android.replay.capture.h_2).o(date)
                }
                Unit
            }
            5 -> {
                val views = value as ArrayList<View>
                val rootViews = (target as io.sentry.android.replay.m_2).b
                // The views are appended to the target's own list b, and that same list object is
                // returned.
                rootViews.addAll(views)
                rootViews
            }
            6 -> {
                // The Call is only type-checked by the cast. The result is the target's b cast to
                // EventListener.
                value as Call
                (target as Aa.b_2).b as EventListener
            }
            7 -> {
                val span = value as ISpan
                val response = target as Response
                // The numeric status code is recorded on the span before its status is considered.
                span.n(response.code, "http.response.status_code")
                // A status that is already set on the span is kept. Only an unset status is
                // derived from the HTTP code.
                if (span.status == null) {
                    span.b(SpanStatus.fromHttpStatusCode(response.code))
                }
                Unit
            }
            8 -> {
                // Any Number is converted to Long before it is stored in X.
                val longValue = (value as Number).toLong()
                (target as io.sentry.protocol.n_2).X = longValue
                Unit
            }
            9 -> {
                val longValue = (value as Number).toLong()
                (target as io.sentry.protocol.p_2).d = longValue
                Unit
            }
            10 -> {
                val url = value as String
                // The URL is not opened here; it is wrapped in an OpenUrlEvent and sent to the
                // activity's view model.
                val viewModel = (target as RegistrationActivity).viewModel
                val event = OpenUrlEvent(url = url)
                (viewModel as EventViewModel).onEvent(event)
                Unit
            }
            11 -> {
                val copy = value as Copy
                // Both updates go through the same Copy, each composing the form lens with a field
                // lens. The target is stored as the user group registration, and then the
                // submission is set to null, so the form ends up with the new group and no
                // submission.
                val formLens = PropertyLens(20, RegistrationGetters.form, StateSetters.form)
                copy.set(
                    com.google.firebase.components.i.p(
                        formLens,
                        FieldLens(20, RegistrationGetters.userGroupRegistration, RegistrationSetters.userGroupRegistration)
                    ),
                    target as UserGroupRegistration
                )
                copy.set(
                    com.google.firebase.components.i.p(
                        formLens,
                        FieldLens(20, RegistrationGetters.submission, RegistrationSetters.submission)
                    ),
                    null
                )
                Unit
            }
            12 -> {
                val copy = value as Copy
                // Only the consents field is replaced; the submission is left as it is.
                val formLens = PropertyLens(20, RegistrationGetters.form, StateSetters.form)
                copy.set(
                    com.google.firebase.components.i.p(
                        formLens,
                        FieldLens(20, RegistrationGetters.userConsents, RegistrationSetters.userConsents)
                    ),
                    target as UserConsents
                )
                Unit
            }
            13 -> {
                val id = value as String
                val viewModel = (target as JoinCommunitiesActivity).viewModel
                // The second argument of the event is true for every id passed in.
                val event = JoinCommunityEvent(id, true)
                (viewModel as EventViewModel).onEvent(event)
                Unit
            }
            14 -> {
                val receiver = value as SemanticsPropertyReceiver
                val key = SelectionHandleInfoKey
                val handle = l0.M_2.Cursor
                val position = (target as p0.i).a()
                val anchor = p0.w_2.Middle
                receiver.d(key, p0.x_2(handle, position, anchor, true))
                Unit
            }
            15 -> {
                val matrix = (value as Matrix).a
                val coordinates = target as LayoutCoordinates
                // When k returns false, nothing is called and the matrix is left as passed.
                if (coordinates.k()) {
                    coordinates.findRootCoordinates().h(coordinates, matrix)
                }
                Unit
            }
            16 -> {
                // Clamps the scroll delta so the offset stays between 0 and the maximum.
                var delta = (value as Number).toFloat()
                val scroller = target as l0.B0_2
                val newOffset = scroller.a.o() + delta
                val maximum = scroller.b
                val maximumValue = maximum.o()
                val offset = scroller.a
                if (newOffset > maximumValue) {
                    delta = maximum.o() - offset.o()
                } else if (newOffset < 0.0f) {
                    delta = -offset.o()
                }
                offset.p(offset.o() + delta)
                delta
            }
            17 -> {
                // Disposes slots whose key is no longer among the active ones.
                val entry = value as Map.Entry<*, *>
                val key = entry.key
                val slot = entry.value as SubcomposeLayoutState.PrecomposedSlotHandle
                val subcompositions = target as l1.I_2
                // An index below 0, or at or past e, counts as inactive, so only the first e
                // positions of e0 keep a slot. For example, with e equal to 3, a key at index 4 is
                // disposed. The returned flag is true exactly when the slot was disposed.
                val index = subcompositions.e0.j(key)
                val removed: Boolean
                if (index >= 0 && index < subcompositions.e) {
                    removed = false
                } else {
                    slot.dispose()
                    removed = true
                }
                removed
            }
            // Comparing by identity and printing a placeholder for the collection itself stops a
            // collection that contains itself from recursing forever when it is turned into a
            // string.
            18 -> if (value === target as lj.a_2<*>) "(this Collection)" else value.toString()
            19 -> {
                val entry = value as Map.Entry<*, *>
                val map = target as lj.f_2<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // The key and the value are each checked against the map by identity, so a map
                // that holds itself prints (this Map) instead of recursing. For example, an entry
                // with key a and value 1 yields a=1.
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                keyPart.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
            20 -> {
                val tsp = value as Tsp
                val event = TspClickedEvent(tsp)
                (target as CalroRenViewModel).onEvent(event)
                Unit
            }
            21 -> {
                val copy = value as Copy
                // The trip details lens is composed with the classification field lens, and the
                // target replaces only that field.
                val detailsLens = PropertyLens(20, TripGetters.details, TripStateSetters.details)
                copy.set(
                    com.google.firebase.components.i.p(
                        detailsLens,
                        FieldLens(20, TripGetters.classification, TripSetters.classification)
                    ),
                    target as TripClassification
                )
                Unit
            }
            22 -> {
                val copy = value as Copy
                // Only the booking type changes here; the classification is left untouched.
                val detailsLens = PropertyLens(20, TripGetters.details, TripStateSetters.details)
                copy.set(
                    com.google.firebase.components.i.p(
                        detailsLens,
                        FieldLens(20, TripGetters.bookingType, TripSetters.bookingType)
                    ),
                    target as BookingType
                )
                Unit
            }
            23 -> {
                val action = value as ImeAction
                (target as n0.B_2).a(action)
                Unit
            }
            24 -> {
                val alignmentOwner = value as n1.a_2
                // Nothing is collected unless H returns true. When c().b is set, G is called
                // before the owner's entries are read.
                if (alignmentOwner.H()) {
                    if (alignmentOwner.c().b) {
                        alignmentOwner.G()
                    }
                    val lines = target as app.actions.G_2
                    for (entry in alignmentOwner.c().i.entries) {
                        // Each line in the owner's own map is added with its integer value and the
                        // owner's g().
                        app.actions.G_2.a(lines, entry.key as AlignmentLine, (entry.value as Number).toInt(), alignmentOwner.g())
                    }
                    // Walks up the coordinator chain to the root, collecting each line.
                    var coordinator = alignmentOwner.g().g0!!
                    // The loop stops on reaching lines.a.g(). If the g0 chain ends before reaching
                    // it, the !! throws NullPointerException.
                    while (coordinator != lines.a.g()) {
                        for (line in lines.c(coordinator).keys as Set<AlignmentLine>) {
                            app.actions.G_2.a(lines, line, lines.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.g0!!
                    }
                }
                Unit
            }
            25 -> {
                value as DisposableEffectScope
                // The scope is only type-checked. The result is whatever N1.a_2 returns for the
                // target and 11.
                N1.a_2(target as o1.k0_2, 11)
            }
            26 -> {
                // The flag lives on o1.o0_2, not on this handler, so every call shares it. Only
                // the call that switches it from false to true sends Unit to the channel; later
                // calls skip the send while the flag stays true.
                val first = o1.o0_2.b.compareAndSet(false, true)
                if (first) {
                    (target as Channel<Unit>).h(Unit)
                }
                Unit
            }
            27 -> {
                val drawScope = value as DrawScope
                val canvas = drawScope.h0().p()
                val drawBlock = (target as o1.p0_2).d as Function2<Any?, Any?, Any?>?
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, drawScope.h0().c as GraphicsLayer)
                }
                Unit
            }
            28 -> {
                val connection = value as C1.p_2
                // A pending b is passed to a and then set to null, so it is handed over only once
                // even if this branch runs again.
                val inputConnection = connection.b
                if (inputConnection != null) {
                    connection.a(inputConnection)
                    connection.b = null
                }
                val session = target as o1.r0
                val references = session.d
                val size = references.c
                // A linear search over the first c weak references looks for the one that points
                // at this connection. References whose object has been collected return null and
                // never match, and index stays -1 when nothing matches.
                var index = -1
                if (size > 0) {
                    val content = references.a
                    var i = 0
                    do {
                        val reference: Any? = (content[i] as WeakReference<*>?)?.get()
                        if (reference == connection) {
                            index = i
                            break
                        }
                    } while (++i < size)
                }
                val vector = session.d
                // Only a found entry is removed by n. After that, session.b is invoked when k
                // returns true, whether or not anything was removed.
                if (index >= 0) {
                    vector.n(index)
                }
                if (vector.k()) {
                    session.b.invoke()
                }
                Unit
            }
            else -> {
                // A null value throws NullPointerException here, before it reaches the target.
                val element = value!!
                (target as Mk.g_2<Any>).add(element)
                Unit
            }
        }
    }
}
