/*
 * Routes one Function1 call to one of thirty bodies chosen by the kind number, treating captured
 * as the object that body works on and the call argument as its input. The bodies cover Compose
 * drag handling for lazy lists, lazy grids and pagers, Kotlin reflection helpers that pair type
 * parameters with arguments and read member annotations, serialization descriptor building and
 * element naming, and UI callbacks that pass navigation events, auth errors and sign-in requests
 * to view models. Most branches cast captured and the input to fixed types, so the kind and the
 * captured object must be chosen together or the cast throws ClassCastException. Nothing is shared
 * between calls: each call starts its locals afresh, and only the two constructor fields persist.
 */
package app.lambda

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassAnnotationAndConstantLoaderImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import ui.about.tsp.CalroRenViewModel
import app.auth.keys.AuthErrorCode
import app.auth.result.AuthError
import app.booking6.BookingView
import app.format.DayOfWeekFormatter
import app.logbook.LayoutConstants
import app.login.LoginLambda
import app.login.LoginViewModel
import app.loginstate.LoginUiState
import app.util.lazy.ActionOptions
import app.debug.NavigationDispatcher
import booking.viewdata.CarSeatsViewData
import app.products.ProductsViewModel
import app.registration.RegistrationViewModel
import app.viewmodel.StateViewModel
import app.signup.AuthErrorHandler
import app.ui.event.UiEvent
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.ui.feature.account.about.tsp.CalroRenActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end.EndRentalActivity
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import com.quavatra.android.fluidhub.ui.feature.product.custom.CarSeatsView
import com.quavatra.biz.api.msc.model.DayOfWeek
import java.lang.reflect.Method
import java.time.format.TextStyle
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

/**
 * Switch lambda whose body is chosen by [kind].
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores only the class descriptor and fixes kind at 6; typeResolver, simpleType and
     * typeAttributes are accepted but not kept, so they cannot affect invoke.
     */
    constructor(
        classDescriptor: ClassDescriptor,
        typeResolver: bk.e_2,
        simpleType: SimpleType,
        typeAttributes: bk.a_2,
    ) : this(classDescriptor, kind = 6)

    /**
     * Stores pagerHolder with kind 28, the pager page-snap branch; scrollSource is not kept.
     */
    constructor(pagerHolder: h0.H_2, scrollSource: app.lambda.L0_2) : this(pagerHolder, 28)

    /**
     * Every branch returns from inside the when, so nothing runs after it. Side-effect branches
     * return Unit, kind 6 returns null, and the others return a computed value. Any kind outside 0
     * to 28, negative values included, reaches the else branch.
     */
    override fun invoke(input: Any?): Any? {
        // Read once per call but used only by kinds 9 and 25, which assign it to the builder's b
        // field.
        val emptyAnnotations = lj.u_2.a
        // Used only by kind 28, as the page count input when the page size is zero.
        var zero = 0.0f
        // classifierType and result start as null on every call. Kind 2 uses them to carry the
        // equals parameter type, and kind 14 returns result unchanged when it exits early or finds
        // no type constructor.
        var classifierType: ReflectJavaClassifierType? = null
        var result: Any? = null
        val unit = Unit
        val target = captured
        when (kind) {
            0 -> {
                // Takes the raw value held by the Offset, passes it through R0_2.a with the h and
                // g fields of the captured object, and wraps the returned raw value back into a
                // new Offset.
                val offset = (input as Offset).a
                val draggable = target as app.lambda.R0_2
                val adjusted = app.lambda.R0_2.a(draggable, draggable.h, offset, draggable.g)
                return Offset(adjusted)
            }
            1 -> {
                val coordinates = input as LayoutCoordinates
                // Masks the low 32 bits of the value from n(), converts them with E_2.Q, and keeps
                // the larger of that and LayoutConstants.minHeight. For example, if Q gave 40 and
                // minHeight were 56, the float ref would receive 56.
                val max = Math.max(app.repository.E_2.Q((coordinates.n() and 0xffffffffL).toInt()), LayoutConstants.minHeight)
                (target as Ref.FloatRef).element = max
                return unit
            }
            2 -> {
                // Returns true only when the captured predicate b accepts the method and the
                // method is not an interface-declared equals taking java.lang.Object,
                // parameterless hashCode or parameterless toString. Methods on classes that are
                // not interfaces pass whenever the predicate does.
                val method = input as ReflectJavaMethod
                var accepted: Boolean
                if ((target as ak.a_2).b.invoke(method) as Boolean) {
                    val declaringClass = (method.b() as Method).declaringClass
                    var objectMethodFlag: Int
                    if (declaringClass.isInterface) {
                        val name = method.c().b()
                        val nameHash = name.hashCode()
                        var isObjectMethod: Boolean
                        // Each hash constant is paired with the string compared in its own branch.
                        // The hash only picks the branch, and the string equality check makes the
                        // final decision, so a hash collision cannot misclassify a name.
                        if (nameHash != -1776922004) {
                            if (nameHash == -1295482945) {
                                if (name != "equals") {
                                    isObjectMethod = false
                                } else {
                                    // Only the parameter returned by lj.m_2.i1 is examined. A null
                                    // parameter or a type that is not ReflectJavaClassifierType leaves result null,
                                    // so equals is not treated as the Object method.
                                    val parameter = lj.m_2.i1(method.g()) as ReflectJavaValueParameter?
                                    val parameterType = parameter?.a
                                    if (parameterType is ReflectJavaClassifierType) {
                                        classifierType = parameterType
                                        result = classifierType
                                    }
                                    if (result == null) {
                                        isObjectMethod = false
                                    } else {
                                        val classifier = classifierType!!.b
                                        isObjectMethod = if (classifier is ReflectJavaClass) {
                                            classifier.c().b() == "java.lang.Object"
                                        } else {
                                            false
                                        }
                                    }
                                }
                            } else if (nameHash != 147696667 || name != "hashCode") {
                                isObjectMethod = false
                            } else {
                                // hashCode counts as the Object method only when g() yields an
                                // empty parameter list. An overload with parameters stays
                                // accepted.
                                isObjectMethod = (method.g() as ArrayList<*>).isEmpty()
                            }
                        } else if (name != "toString") {
                            isObjectMethod = false
                        } else {
                            // toString follows the same rule as hashCode: it is excluded only when
                            // it has no parameters.
                            isObjectMethod = (method.g() as ArrayList<*>).isEmpty()
                        }
                        objectMethodFlag = if (isObjectMethod) 1 else 0
                    } else {
                        objectMethodFlag = 0
                    }
                    // Flag 1 means the method is treated as the Object method, so accepted is its
                    // inverse.
                    accepted = objectMethodFlag == 0
                } else {
                    accepted = false
                }
                return accepted
            }
            3 -> {
                val descriptor = target as ak.i
                val context = descriptor.c0
                val hasOuterClass = descriptor.Z != null
                val javaClass = descriptor.Y
                val parentScope = descriptor.j0
                // Builds a new ak.n_2 from four fields of the captured descriptor plus the
                // descriptor itself. The boolean passed is simply whether Z is non-null.
                return ak.n_2(context, descriptor, javaClass, hasOuterClass, parentScope)
            }
            4 -> {
                val node = input as VNode
                val owner = target as b1.b_2
                // owner.g runs before the optional callback i, so the callback sees the node after
                // g has handled it. A null callback is skipped.
                owner.g(node)
                val callback = owner.i
                callback?.invoke(node)
                return unit
            }
            5 -> {
                (target as AuthErrorHandler).onError()
                return unit
            }
            6 -> {
                var classDescriptor = target as ClassDescriptor?
                if (classDescriptor !is ClassDescriptor) {
                    classDescriptor = null
                }
                // tk.d_2.f is called only for a non-null descriptor. This branch always returns
                // null rather than Unit.
                if (classDescriptor != null) {
                    tk.d_2.f(classDescriptor)
                }
                return null
            }
            7 -> {
                val error = input as AuthErrorCode
                // The when has no else, so it must list every AuthErrorCode constant; adding a
                // constant requires a new arm. UNSPECIFIED and EMAIL_CONFIRMATION_FAILED share one
                // id, the same id kind 19 uses as its fallback.
                val messageRes: Int = when (error) {
                    AuthErrorCode.EMAIL_ALREADY_IN_USE -> 2131886966
                    AuthErrorCode.INVALID_EMAIL -> 2131886967
                    AuthErrorCode.WEAK_PASSWORD -> 2131886975
                    AuthErrorCode.UNSPECIFIED, AuthErrorCode.EMAIL_CONFIRMATION_FAILED -> 2131886943
                    AuthErrorCode.REGISTRATION_CODE_INVALID -> 2131886968
                }
                val messageId: Int = messageRes
                // Passes the same ActionOptions arguments as kind 19, with only the message id
                // varying.
                val options = ActionOptions(messageId, null, null, 6)
                (target as RegistrationViewModel).showMessage(options)
                return unit
            }
            8 -> {
                val navigationTarget = input as UiEvent
                ((target as NearbyListActivity).viewModel() as NavigationDispatcher).navigate(navigationTarget)
                return unit
            }
            9 -> {
                val builder = input as el.a_2
                // Adds two elements, "type" and "value", in that order. The second element's
                // serial name wraps the captured descriptor's a.d() string, so if that returned X
                // the name would be kotlinx.serialization.Polymorphic<X>. It has no element
                // descriptors of its own.
                el.a_2.a(builder, "type", gl.c0_2.b)
                el.a_2.a(
                    builder,
                    "value",
                    ca.b_2.C(
                        "kotlinx.serialization.Polymorphic<" + (target as cl.c_2).a.d() + ">",
                        el.j_2.c,
                        arrayOf<SerialDescriptor>(),
                        el.i.a,
                    ),
                )
                // Sets the builder's b field after both elements are added, overwriting whatever
                // it held.
                builder.b = emptyAnnotations
                return unit
            }
            10 -> {
                val navigationTarget = input as UiEvent
                ((target as CalroRenActivity).viewModelLazy.value as CalroRenViewModel).navigate(navigationTarget)
                return unit
            }
            11 -> {
                val vm = input as BaseViewModel
                val viewModel = vm as StateViewModel
                val activity = target as EndRentalActivity
                // The input must be a StateViewModel; the activity's booking and rental ids are
                // passed with the constant 2.
                BookingView.bind(viewModel, activity.bookingId, activity.rentalId, 2)
                return unit
            }
            12 -> {
                // The input is negated here and the result is negated again on return, so the
                // caller receives the consumed amount in its own sign convention.
                var distance = -(input as Number).toFloat()
                val state = target as LazyListState
                // The move is dropped when c() is false for a negative distance or b() is false
                // for a positive one. A zero distance skips both tests and reaches the
                // accumulation below.
                if (distance < 0.0f && !state.c() || distance > 0.0f && !state.b()) {
                    distance = 0.0f
                } else {
                    // Requires the carried value h to be within 0.5 on entry; otherwise check
                    // throws IllegalStateException with this message.
                    check(Math.abs(state.h) <= 0.5f) {
                        "entered drag with non-zero pending scroll: " + state.h
                    }
                    state.h += distance
                    // Amounts of 0.5 or less stay in h and are not applied. For example, a
                    // distance of 0.3 leaves h at 0.3 and the call reports the whole -0.3 as
                    // consumed.
                    if (Math.abs(state.h) > 0.5f) {
                        val layoutResult = state.f.value as e0.o_2
                        val pending = state.h
                        val round = Math.round(pending)
                        val approachResult = state.c
                        val consumed = layoutResult.a(round, !state.b)
                        // The existing layout is reused only when layoutResult.a returns true for
                        // the rounded amount and, if c is set, c.a also returns true. Otherwise
                        // the branch falls back to requesting remeasurement through k.
                        if (if (consumed && approachResult != null) approachResult.a(round, true) else consumed) {
                            state.g(layoutResult, state.b, true)
                            ci.a_2.J(state.v)
                            // i receives pending minus whatever h holds after g has run.
                            state.i(pending - state.h, layoutResult)
                        } else {
                            val remeasurement = state.k
                            remeasurement?.l()
                            state.i(pending - state.h, state.h())
                        }
                    }
                    // Any remainder above 0.5 left in h is reported as unconsumed and cleared. For
                    // example, with distance 10 and h ending at 2, the call returns -8 and h
                    // becomes 0.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        distance -= state.h
                        state.h = 0.0f
                    }
                }
                return -distance
            }
            13 -> {
                val navigationTarget = input as UiEvent
                (target as ProductsViewModel).navigate(navigationTarget)
                return unit
            }
            14 -> {
                // Pairs the type constructor's parameters with the type's arguments.
                val entry = input as ek.a_2
                val context = target as Ti.V_2
                val strict = context.b
                val type = entry.a
                // In strict mode, a type that is not KotlinType throws, and a bk.g_2 type yields null.
                if (strict && type != null) {
                    if (type !is KotlinType) {
                        val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                            .append(type).append(", ")
                        val typeClass = type.javaClass
                        val message = androidx.recyclerview.widget.i.q(kotlin.jvm.internal.z_2.a, typeClass, builder).toString()
                        throw IllegalArgumentException(message)
                    }
                    if (type is bk.g_2) {
                        return result
                    }
                }
                if (type != null) {
                    // Uses S(type) when it gives a result. Otherwise it tries R and then W0 on the
                    // flexible form, and falls back to S(type)!!, which throws
                    // NullPointerException when S still returns null.
                    var simpleType = om.d_2.S(type)
                    if (simpleType == null) {
                        val flexibleType = om.d_2.R(type)
                        if (flexibleType != null) {
                            simpleType = om.d_2.W0(flexibleType)
                            if (simpleType == null) {
                                simpleType = om.d_2.S(type)!!
                            }
                        } else {
                            simpleType = om.d_2.S(type)!!
                        }
                    }
                    val typeConstructor = om.d_2.p1(simpleType)
                    // A null type constructor leaves result null, so the caller gets null rather
                    // than an empty list.
                    if (typeConstructor != null) {
                        val parameters = typeConstructor.parameters
                        val iterable: Iterable<*> = parameters
                        // This check also runs in non-strict mode, so any type that reaches here
                        // must be KotlinType.
                        if (type !is KotlinType) {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ")
                            val typeClass = type.javaClass
                            val message = androidx.recyclerview.widget.i.q(kotlin.jvm.internal.z_2.a, typeClass, builder).toString()
                            throw IllegalArgumentException(message)
                        }
                        val arguments: Iterable<*> = type.n()
                        val parameterIterator = iterable.iterator()
                        val argumentIterator = arguments.iterator()
                        // The initial capacity is the smaller of the two n0 values computed for
                        // parameters and arguments.
                        val min = Math.min(lj.o_2.n0(iterable, 10), lj.o_2.n0(arguments, 10))
                        val list = ArrayList<Any?>(min)
                        // Pairing stops at the shorter sequence, so extra parameters or arguments
                        // are dropped. For example, two parameters and three arguments yield two
                        // entries.
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val next = parameterIterator.next()
                            val argument = argumentIterator.next() as TypeProjection
                            val parameter = next as TypeParameterDescriptor
                            val isStar = om.d_2.S0(argument)
                            val qualifiers = entry.b
                            val projected: ek.a_2
                            // A star projection keeps the entry's own qualifiers and has no type.
                            // Any other argument gets qualifiers computed by the resolver from the
                            // entry's qualifiers and the argument type's annotations.
                            if (isStar) {
                                projected = ek.a_2(null, qualifiers, parameter)
                            } else {
                                val argumentType = om.d_2.v0(argument)
                                val argumentQualifiers = (((context.d as L4.h_2).a as Zj.a_2).q as AnnotationTypeQualifierResolver)
                                    .b(qualifiers, argumentType.annotations)
                                projected = ek.a_2(argumentType, argumentQualifiers, parameter)
                            }
                            list.add(projected)
                        }
                        result = list
                    }
                }
                return result
            }
            15 -> {
                val descriptor: CallableDescriptor = input as CallableMemberDescriptor
                // Uses the captured parameter's index f to pick the matching value parameter of
                // the input callable from b0() and returns that parameter's type. A shorter
                // parameter list throws IndexOutOfBoundsException.
                val type = (descriptor.b0()[(target as ValueParameterDescriptorImpl).f] as ValueParameterDescriptorImpl).type
                return type
            }
            16 -> {
                val index = (input as Number).toInt()
                val descriptor = target as el.g_2
                // Builds an element label from the name array f and the descriptor array g at the
                // same index. For example, if f[0] were "id", index 0 would give "id: " followed
                // by g[0].a().
                return descriptor.f[index] + ": " + descriptor.g[index].a()
            }
            17 -> {
                // Follows the same sign, direction and 0.5 rules as kind 12, but for a
                // LazyGridState using field e. On the success path it shifts the current layout in
                // place instead of delegating.
                var distance = -(input as Number).toFloat()
                val scrollState = target as LazyGridState
                if (distance < 0.0f && !scrollState.c() || distance > 0.0f && !scrollState.b()) {
                    distance = 0.0f
                } else {
                    check(Math.abs(scrollState.e) <= 0.5f) {
                        "entered drag with non-zero pending scroll: " + scrollState.e
                    }
                    applyScroll@ run {
                        scrollState.e += distance
                        if (Math.abs(scrollState.e) > 0.5f) {
                            val layoutInfo = scrollState.c.value as f0.n_2
                            val pending = scrollState.e
                            val scrollDelta = zj.a_2.U(pending)
                            // The in-place shift needs all of the following: e false, at least one
                            // item, a non-null a, and a new offset b minus the delta that falls
                            // within 0 inclusive and a.h exclusive.
                            if (!layoutInfo.e) {
                                val items = layoutInfo.g
                                if (items.isNotEmpty()) {
                                    val lineInfo = layoutInfo.a
                                    if (lineInfo != null) {
                                        val newOffset = layoutInfo.b - scrollDelta
                                        if (newOffset >= 0 && newOffset < lineInfo.h) {
                                            val first = lj.m_2.J0(items) as f0.o_2
                                            val last = lj.m_2.T0(items) as f0.o_2
                                            val endOffset = layoutInfo.i
                                            val startOffset = layoutInfo.h
                                            val orientation: Orientation = layoutInfo.k
                                            // Compares the room left at the first and last items
                                            // against the delta's magnitude. The smaller of the
                                            // two room values must strictly exceed it, for a
                                            // negative delta using item extent n past each edge.
                                            if (if (scrollDelta < 0) {
                                                    Math.min(
                                                        zj.a_2.L(first, orientation) + first.n - startOffset,
                                                        zj.a_2.L(last, orientation) + last.n - endOffset,
                                                    ) > -scrollDelta
                                                } else {
                                                    Math.min(
                                                        startOffset - zj.a_2.L(first, orientation),
                                                        endOffset - zj.a_2.L(last, orientation),
                                                    ) > scrollDelta
                                                }
                                            ) {
                                                layoutInfo.b -= scrollDelta
                                                val size = items.size
                                                for (index in 0 until size) {
                                                    val item = items[index] as f0.o_2
                                                    val offset = item.q
                                                    val isVertical = item.c
                                                    // The first IntOffset argument comes from the high
                                                    // 32 bits and the second from the low 32 bits. Items
                                                    // with c true shift only in the second coordinate,
                                                    // and others only in the first. For example, (10,
                                                    // 20) with delta 5 and c true becomes (10, 25).
                                                    item.q = IntOffset(
                                                        if (isVertical) (offset shr 32).toInt() else (offset shr 32).toInt() + scrollDelta,
                                                        if (isVertical) (offset and 0xffffffffL).toInt() + scrollDelta else (offset and 0xffffffffL).toInt(),
                                                    )
                                                    val placeableCount = item.g.size
                                                    for (placeableIndex in 0 until placeableCount) {
                                                        item.j.a(placeableIndex, item.b)
                                                    }
                                                }
                                                // Records the applied delta in d and sets c once any
                                                // positive delta is applied. c is never reset here.
                                                layoutInfo.d = scrollDelta
                                                if (!layoutInfo.c && scrollDelta > 0) {
                                                    layoutInfo.c = true
                                                }
                                                scrollState.f(layoutInfo, true)
                                                // The return skips the remeasurement fallback below,
                                                // which runs only when a fast-path condition failed.
                                                ci.a_2.J(scrollState.p)
                                                scrollState.h(pending - scrollState.e, layoutInfo)
                                                return@applyScroll
                                            }
                                        }
                                    }
                                }
                            }
                            // Fallback path: requests remeasurement through h when it is present,
                            // then reports through h() with g() as the layout.
                            val remeasurement = scrollState.h
                            remeasurement?.l()
                            scrollState.h(pending - scrollState.e, scrollState.g())
                        }
                    }
                    // Same leftover rule as kind 12: any remainder above 0.5 is subtracted from
                    // the reported distance and e is cleared.
                    if (!(Math.abs(scrollState.e) <= 0.5f)) {
                        distance -= scrollState.e
                        scrollState.e = 0.0f
                    }
                }
                return -distance
            }
            18 -> {
                val providerId = input as String
                (target as UnauthenticatedActivity).viewModel().signIn(providerId, null)
                return unit
            }
            19 -> {
                val error = input as AuthError
                val viewModel = target as LoginViewModel
                val uiState = viewModel.uiState
                // Resets the UI state through LoginLambda.resetState before handling the error, so
                // the reset happens on every path.
                uiState.m(com.google.android.gms.common.api.internal.A_2.x(uiState.value, LoginLambda.resetState))
                // ACCOUNT_ALREADY_EXISTS shows no message; it retries sign-in with the email and
                // password currently held in the UI state, the "password" string and the constant
                // 4.
                if (error == AuthError.ACCOUNT_ALREADY_EXISTS) {
                    val state = viewModel.uiState
                    LoginViewModel.signIn(
                        viewModel,
                        (state.value as LoginUiState).email,
                        (state.value as LoginUiState).password,
                        null,
                        "password",
                        4,
                    )
                } else {
                    // Only USER_NOT_FOUND and INVALID_CREDENTIALS have their own ids; every other
                    // error uses the fallback id shared with kind 7.
                    val messageRes: Int = when (error) {
                        AuthError.USER_NOT_FOUND -> 2131886954
                        AuthError.INVALID_CREDENTIALS -> 2131886953
                        else -> 2131886943
                    }
                    val messageId: Int = messageRes
                    viewModel.showMessage(ActionOptions(messageId, null, null, 6))
                }
                return unit
            }
            20 -> {
                val day = input as DayOfWeek
                target as DayOfWeekFormatter
                // Maps each app DayOfWeek constant to the java.time constant of the same name. The
                // when has no else, so a new constant needs a new arm.
                val javaDay: java.time.DayOfWeek = when (day) {
                    DayOfWeek.MONDAY -> java.time.DayOfWeek.MONDAY
                    DayOfWeek.TUESDAY -> java.time.DayOfWeek.TUESDAY
                    DayOfWeek.WEDNESDAY -> java.time.DayOfWeek.WEDNESDAY
                    DayOfWeek.THURSDAY -> java.time.DayOfWeek.THURSDAY
                    DayOfWeek.FRIDAY -> java.time.DayOfWeek.FRIDAY
                    DayOfWeek.SATURDAY -> java.time.DayOfWeek.SATURDAY
                    DayOfWeek.SUNDAY -> java.time.DayOfWeek.SUNDAY
                }
                // Short form in the device's default locale; in an English locale, MONDAY gives
                // "Mon".
                val displayName = javaDay.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                return displayName
            }
            21 -> {
                // Reads the annotations of the class's methods, constructors and fields via reflection.
                val kotlinClass = input as ReflectKotlinClass
                val loader = target as BinaryClassAnnotationAndConstantLoaderImpl
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationParameterDefaults = HashMap<Any?, Any?>()
                // The visitor collects member annotations and property constants into the first
                // two maps. All three maps are wrapped in the fk.f_2 returned at the end.
                val visitor = fk.c_2(loader, memberAnnotations, propertyConstants)
                val klass = kotlinClass.a
                val declaredMethods = klass.declaredMethods
                for (method in declaredMethods) {
                    val name = Name.e(method.name)
                    // Builds a descriptor from the parameter descs in order, then ")" and the
                    // return desc. For example, parameter descs A and B with return desc R give
                    // (AB)R.
                    val builder = StringBuilder("(")
                    val parameterTypes = method.parameterTypes
                    for (parameterType in parameterTypes) {
                        builder.append(ReflectClassUtilKt.getDesc(parameterType))
                    }
                    val signatureBuilder = builder.append(")")
                    val returnType = method.returnType
                    val desc = signatureBuilder.append(ReflectClassUtilKt.getDesc(returnType)).toString()
                    val methodVisitor = visitor.R0(name, desc)
                    val declaredAnnotations = method.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        val annotationClass = d.c_2.C(d.c_2.z(annotation))
                        val classId = ReflectClassUtilKt.getClassId(annotationClass)
                        val source = ReflectAnnotationSource(annotation)
                        // Method-level annotations are resolved through the loader's G, using the
                        // member visitor's c list. A null visitor from G means that annotation's
                        // arguments are not read.
                        val argumentVisitor = ((methodVisitor.d_3 as fk.c_2).b as BinaryClassAnnotationAndConstantLoaderImpl)
                            .G(classId, source, methodVisitor.c as ArrayList<Any?>)
                        if (argumentVisitor != null) {
                            Ll.d_2.S(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    val annotations = parameterAnnotations
                    val length = annotations.size
                    // Parameter annotations are reported under their position in
                    // parameterAnnotations, with no shift, unlike constructors below.
                    for (index in 0 until length) {
                        val annotationsOfParameter = annotations[index]
                        for (annotation in annotationsOfParameter) {
                            val annotationClass = d.c_2.C(d.c_2.z(annotation))
                            val argumentVisitor = methodVisitor.l(index, ReflectClassUtilKt.getClassId(annotationClass), ReflectAnnotationSource(annotation))
                            if (argumentVisitor != null) {
                                Ll.d_2.S(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // Called once per method, after its own and its parameters' annotations have
                    // all been reported.
                    methodVisitor.e()
                }
                val declaredConstructors = klass.declaredConstructors
                for (constructor in declaredConstructors) {
                    val initName = SpecialNames.e
                    val builder = StringBuilder("(")
                    val parameterTypes = constructor.parameterTypes
                    for (parameterType in parameterTypes) {
                        builder.append(ReflectClassUtilKt.getDesc(parameterType))
                    }
                    // Constructors always end in ")V" and use the name from SpecialNames.e, whatever the
                    // class is called.
                    val desc = builder.append(")V").toString()
                    val constructorVisitor = visitor.R0(initName, desc)
                    val declaredAnnotations = constructor.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        val annotationClass = d.c_2.C(d.c_2.z(annotation))
                        val classId = ReflectClassUtilKt.getClassId(annotationClass)
                        val source = ReflectAnnotationSource(annotation)
                        val argumentVisitor = ((constructorVisitor.d_3 as fk.c_2).b as BinaryClassAnnotationAndConstantLoaderImpl)
                            .G(classId, source, constructorVisitor.c as ArrayList<Any?>)
                        if (argumentVisitor != null) {
                            Ll.d_2.S(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    // For example, three parameter types and two annotation arrays give a shift of
                    // 1, so annotations in array 0 are reported for parameter 1.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations.
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        val length = parameterAnnotations.size
                        for (index in 0 until length) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = d.c_2.C(d.c_2.z(annotation))
                                val argumentVisitor = constructorVisitor.l(index + shift, ReflectClassUtilKt.getClassId(annotationClass), ReflectAnnotationSource(annotation))
                                if (argumentVisitor != null) {
                                    Ll.d_2.S(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    constructorVisitor.e()
                }
                val declaredFields = klass.declaredFields
                for (field in declaredFields) {
                    val name = Name.e(field.name)
                    val type = field.type
                    val desc = ReflectClassUtilKt.getDesc(type)
                    val nameString = name.b()
                    // Fields are keyed by name, "#" and type desc. For example, a field named
                    // count gives a key starting with "count#" followed by its type's desc.
                    val signature = nameString + "#" + desc
                    val memberSignature = fk.w_2(signature)
                    val list = ArrayList<Any?>()
                    val declaredAnnotations = field.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        val annotationClass = d.c_2.C(d.c_2.z(annotation))
                        val classId = ReflectClassUtilKt.getClassId(annotationClass)
                        val source = ReflectAnnotationSource(annotation)
                        // Field annotations go through the outer visitor's loader directly into a
                        // fresh list instead of through a member visitor.
                        val argumentVisitor = (visitor.b as BinaryClassAnnotationAndConstantLoaderImpl).G(classId, source, list)
                        if (argumentVisitor != null) {
                            Ll.d_2.S(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // Fields without annotations add no map entry.
                    if (list.isNotEmpty()) {
                        (visitor.c as HashMap<Any?, Any?>)[memberSignature] = list
                    }
                }
                return fk.f_2(memberAnnotations, propertyConstants, annotationParameterDefaults)
            }
            22 -> {
                // The effect scope is not used. The result is whatever N1.a_2 returns for the
                // captured state with 6 here, while kind 23 passes 8.
                val scope = input as DisposableEffectScope
                val scrollState = target as g0.z_2
                return N1.a_2(scrollState, 6)
            }
            23 -> {
                val scope = input as DisposableEffectScope
                val scrollState = target as app.dispatch7.J_2
                return N1.a_2(scrollState, 8)
            }
            24 -> {
                val view = input as CarSeatsView
                val data = target as CarSeatsViewData
                // Pushes the captured seat data into the view; the input must be a CarSeatsView.
                view.setSeats(data.selectedSeats, data.seatCount)
                return unit
            }
            25 -> {
                val builder = input as el.a_2
                // The captured object is only type-checked; the only change to the builder is
                // setting its b field.
                target as gl.O_2
                builder.b = emptyAnnotations
                return unit
            }
            26 -> {
                val index = (input as Number).toInt()
                val descriptor = target as PluginGeneratedSerialDescriptor
                // Same label form as kind 16, but it takes the name from e and the element from
                // i(index).
                return descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            27 -> {
                // Applies a pager scroll, shifting the current layout when the move stays inside it.
                var delta = (input as Number).toFloat()
                val pagerState = target as h0.A_2
                // currentPosition combines the page position j() times n() with V applied to
                // scrollPosition.b() times n().
                val pagePosition = pagerState.j().toLong() * pagerState.n()
                val scrollPosition = pagerState.c
                val currentPosition = zj.a_2.V(scrollPosition.b() * pagerState.n()) + pagePosition
                val accumulated = pagerState.h + delta
                val rounded = zj.a_2.V(accumulated)
                // h keeps the part of accumulated that V did not turn into rounded, so it carries
                // over to the next call.
                pagerState.h = accumulated - rounded
                // Deltas under 1e-4 in magnitude are returned unchanged without touching the
                // layout, though h was already updated above.
                if (!(Math.abs(delta) < 1.0E-4f)) {
                    val targetPosition = rounded + currentPosition
                    val coerced = z.o_2.N(targetPosition, pagerState.g, pagerState.f)
                    // Marks whether N moved the target. If it did, the consumed amount replaces
                    // delta as the return value; for example, with current 1000, rounded 50 and N
                    // returning 1020, the call returns 20.0.
                    val clamped = if (targetPosition != coerced) 1 else 0
                    val consumed = coerced - currentPosition
                    val consumedFloat = consumed.toFloat()
                    pagerState.i = consumedFloat
                    // E and F are updated only when something was consumed, so a fully clamped
                    // move leaves both as they were.
                    if (Math.abs(consumed) != 0L) {
                        val forward = consumedFloat > 0.0f
                        pagerState.E.value = forward
                        val backward = consumedFloat < 0.0f
                        pagerState.F.value = backward
                    }
                    val layoutInfo = pagerState.o.value as h0.u_2
                    val consumedPixels = consumed.toInt()
                    val scrollDelta = -consumedPixels
                    val pageSizeWithSpacing = layoutInfo.b + layoutInfo.c
                    applyScroll@ run {
                        if (!layoutInfo.p) {
                            val pages = layoutInfo.a
                            if (pages.isNotEmpty() && layoutInfo.j != null) {
                                val newOffset = layoutInfo.m - scrollDelta
                                if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                                    val fraction: Float = if (pageSizeWithSpacing != 0) scrollDelta.toFloat() / pageSizeWithSpacing else 0.0f
                                    val newFraction = layoutInfo.l - fraction
                                    // The shift also needs l minus the delta's share of a page to
                                    // stay strictly between -0.5 and 0.5. For example, with 200
                                    // per page and a delta of -20, l of 0.3 becomes 0.4 and
                                    // passes, while l of 0.45 becomes 0.55 and fails.
                                    if (layoutInfo.k != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                        val first = lj.m_2.J0(pages) as h0.h_2
                                        val last = lj.m_2.T0(pages) as h0.h_2
                                        val endOffset = layoutInfo.g
                                        val startOffset = layoutInfo.f
                                        if (if (scrollDelta < 0) {
                                                Math.min(first.m + pageSizeWithSpacing - startOffset, last.m + pageSizeWithSpacing - endOffset) > -scrollDelta
                                            } else {
                                                Math.min(startOffset - first.m, endOffset - last.m) > scrollDelta
                                            }
                                        ) {
                                            // Visible pages and the q and r lists all move by the
                                            // same delta, so they stay aligned with the shifted
                                            // offset m.
                                            layoutInfo.l -= fraction
                                            layoutInfo.m -= scrollDelta
                                            val size = pages.size
                                            for (index in 0 until size) {
                                                (pages[index] as h0.h_2).a(scrollDelta)
                                            }
                                            val beyondBefore = layoutInfo.q
                                            val beforeSize = beyondBefore.size
                                            for (index in 0 until beforeSize) {
                                                (beyondBefore[index] as h0.h_2).a(scrollDelta)
                                            }
                                            val beyondAfter = layoutInfo.r
                                            val afterSize = beyondAfter.size
                                            for (index in 0 until afterSize) {
                                                (beyondAfter[index] as h0.h_2).a(scrollDelta)
                                            }
                                            if (!layoutInfo.n && scrollDelta > 0) {
                                                layoutInfo.n = true
                                            }
                                            pagerState.h(layoutInfo, true)
                                            ci.a_2.J(pagerState.A)
                                            return@applyScroll
                                        }
                                    }
                                }
                            }
                        }
                        // Fallback path: adds the consumed amount as a share of n() to the offset
                        // fraction, using 0 when n() is 0. For example, 50 with n() of 200 adds
                        // 0.25. It then requests remeasurement if w holds one.
                        val owner = scrollPosition.b as h0.A_2
                        val pageFraction: Float = if (owner.n() == 0) 0.0f else consumedPixels.toFloat() / owner.n()
                        val offsetFraction = scrollPosition.d_3 as MutableFloatState
                        offsetFraction.p(offsetFraction.o() + pageFraction)
                        val remeasurement = pagerState.w.value as app.actions.F_2?
                        remeasurement?.l()
                    }
                    delta = (if (clamped != 0) consumed.toFloat() else delta).toFloat()
                }
                return delta
            }
            28 -> {
                val delta = (input as Number).toFloat()
                val holder = target as h0.H_2
                val pageSize = holder.b.n()
                val pagerState = holder.b
                // Converts delta to a page count through U, using the zero fallback when the page
                // size is 0, then stores i of the current page j() plus that count into r.
                val pages = zj.a_2.U(if (pageSize != 0) delta / pagerState.n() else zero)
                val targetPage = pagerState.i(pagerState.j() + pages)
                pagerState.r.p(targetPage)
                return unit
            }
            else -> {
                // Resumes the pending continuation c with the error and clears c, so a later call
                // finds null and does nothing.
                val error = input as Throwable
                val owner = target as AwaitPointerEventScope
                val continuation = owner.c
                continuation?.v(error)
                owner.c = null
                return unit
            }
        }
    }
}
