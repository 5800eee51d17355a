/*
 * Bundles many unrelated one-argument callbacks into one function object whose branch is chosen by
 * the integer tag a, with the captured receiver held in b. Each call to invoke casts b and the
 * argument p1 to the types that tag expects and performs a single action. Typical actions are
 * writing a state value, forwarding an event, updating shutdown state under a lock, or computing a
 * type or bound. Callers must pair each tag with a b and p1 of matching types, otherwise the casts
 * throw ClassCastException. Any tag not listed falls through to the substring branch.
 */
package B0

import android.view.Choreographer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.situations.route.leg.SituationsOnLegView
import com.squareup.moshi.JsonReader
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda
import app.compose.content2.N2_2
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlinx.coroutines.CancellationException

import okhttp3.internal.cache.DiskLruCache
/**
 * Extends Lambda with arity 1, passed by both constructors, so an instance can stand wherever a
 * one-argument Kotlin function is expected.
 */
class I_2 : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Branch selector for invoke; it is set once in the constructor, so an instance always
     * performs the same action.
     */
    @JvmField
    val a: Int

    /**
     * Captured receiver whose required type depends on a; each branch casts it without checking.
     */
    @JvmField
    val b: Any?

    constructor(navigator: Navigator<*>, options: O2.L_2) : super(1) {
        // The navigator constructor always selects tag 26, the branch that maps a back-stack entry
        // through b as a Navigator.
        a = 26
        b = navigator
    }

    /**
     * General constructor: the caller supplies both the receiver and the tag that decides how it
     * is used.
     */
    constructor(target: Any?, tag: Int) : super(1) {
        a = tag
        b = target
    }

    /**
     * Side-effect branches return Unit, while tags 7, 13, 14, 21, 22, 26 and 28 and the default
     * branch return a computed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> {
            // Whatever the completion cause, the frame callback in b is removed from K_2.b, so it
            // does not fire after completion.
            val cause = p1 as Throwable?
            K_2.b.removeFrameCallback(b as Choreographer.FrameCallback)
            Unit
        }
        1 -> {
            // Wrapping the cause in a CancellationException lets the same object both cancel the
            // job in c and be stored in d as the terminal cause.
            val cause = p1 as Throwable?
            val wrapped = CancellationException("Recomposer effect job completed", cause)
            val recomposer = b as K0_2
            // All reads and writes of c, d, o and r here happen under the lock object b, so this
            // update does not interleave with other code that takes the same lock.
            synchronized(recomposer.b) {
                val effectJob = recomposer.c
                // With a job present, r moves to ShuttingDown, the job is cancelled with the
                // wrapped cause, o is dropped, and j0 attaches a further handler built by i(2,
                // recomposer, cause).
                if (effectJob != null) {
                    recomposer.r.m(E0_2.ShuttingDown)
                    effectJob.l(wrapped)
                    recomposer.o = null
                    effectJob.j0(i(2, recomposer, cause))
                } else {
                    // With no job there is nothing to wait for, so the cause is stored in d and r
                    // jumps straight to ShutDown.
                    recomposer.d = wrapped
                    recomposer.r.m(E0_2.ShutDown)
                }
            }
            Unit
        }
        2 -> {
            (b as z_2).y(p1)
            Unit
        }
        3 -> {
            // p1 is accepted as any Number and converted, so an Int payload also works for the
            // float, int and long branches.
            val time = (p1 as Number).toFloat()
            (b as MutableFloatState).p(time)
            Unit
        }
        4 -> {
            val intValue = (p1 as Number).toInt()
            (b as MutableIntState).p(intValue)
            Unit
        }
        5 -> {
            val longValue = (p1 as Number).toLong()
            (b as r0).o(longValue)
            Unit
        }
        6 -> {
            (b as MutableState).setValue(p1)
            Unit
        }
        7 -> {
            // Rebuilds the Q_2 with its first field set to null and the other four copied, passes
            // the copy to t_2.a and returns that result's value.
            val data = p1 as B1.Q_2
            val copy = B1.Q_2(null, data.b, data.c, data.d, data.e)
            (b as B1.t_2).a(copy).value
        }
        8 -> {
            val runtimeEvent = p1 as B6.s_2
            // When n0 is null the event is dropped without error.
            val listener = (b as B6.n_2).n0
            listener?.e(runtimeEvent)
            Unit
        }
        9 -> {
            // The digit is combined with k() of the current state into a P, with a third argument
            // of 0 for T_2 and 1 for W_2; any other X_2 subtype is written back unchanged.
            val digit = p1 as String
            val outer = b as Cc.S_2
            val state = outer.k
            val previous = (state.value as Cc.X_2).k()
            val current = state.value as Cc.X_2
            state.m(
                if (current is Cc.T_2) {
                    com.google.android.gms.common.api.internal.A_2.x(state.value, Cc.P(digit, previous, 0)) as Cc.X_2
                } else if (current is Cc.W_2) {
                    com.google.android.gms.common.api.internal.A_2.x(state.value, Cc.P(digit, previous, 1)) as Cc.X_2
                } else {
                    state.value as Cc.X_2
                }
            )
            Unit
        }
        10 -> {
            // The unclamped running total goes into g, the part inside [k, l] into e and the
            // overflow into f; for example g=90, drag 20, k=0, l=100 gives newValue 110, e=100,
            // f=10 and g=110.
            val dragAmount = (p1 as Number).toFloat()
            val outer = b as D5.F_2
            val oldValue = (outer.g.value as Number).toFloat()
            val newValue = oldValue + dragAmount
            val consumed = newValue.coerceIn(outer.k, outer.l)
            val velocity = outer.o.value as N2_2
            // Adding 0.0f turns a clamped -0.0f into 0.0f before it is stored.
            outer.e.setValue(consumed + 0.0f)
            outer.f.setValue(newValue - consumed)
            // g keeps the unclamped sum, so the next drag continues from beyond the bounds rather
            // than from the clamped value.
            outer.g.setValue(newValue)
            Unit
        }
        11 -> {
            (b as VouchersActivity).y(null, (p1 as Number).toInt(), null)
            Unit
        }
        12 -> {
            val transformer = p1 as Dk.g_2
            val owner = b as AbstractTypeConstructor
            // d() is called before the supertypes are read; an empty list is replaced by the
            // default c() wrapped by e_2.V, or by lj.u_2.a when c() returns null.
            owner.d()
            var superTypes: Collection<*> = transformer.a
            if (superTypes.isEmpty()) {
                val defaultSupertype = owner.c()
                val fallback = if (defaultSupertype != null) {
                    com.google.firebase.messaging.e_2.V(defaultSupertype)
                } else {
                    null
                }
                superTypes = fallback ?: lj.u_2.a
            }
            // A collection that is not already a List is converted by lj.m_2.s1 before g refines
            // it; the refined result is stored back into transformer.b.
            val vector = superTypes as? List<*> ?: lj.m_2.s1(superTypes)
            val refined = owner.g(vector)
            transformer.b = refined
            Unit
        }
        13 -> {
            val capture = p1 as KotlinTypeRefiner
            // Delegates to d with the refiner and returns b() of the result.
            val base = (b as IntersectionTypeConstructor).d(capture)
            base.b()
        }
        14 -> {
            val keyType = p1 as Dk.S_2
            val vector = keyType.a
            val outer = b as TypeParameterUpperBoundEraser
            val key = keyType.b
            val visited = key.e
            val typeAdvancedKey: KotlinType
            // If the parameter from keyType.a is already in the key's set e, the fallback
            // outer.t(key) is returned instead of computing a bound.
            if (visited != null && visited.contains(vector.a())) {
                typeAdvancedKey = outer.t(key)
            } else {
                val capture = vector.r()
                val computedField = LinkedHashSet<TypeParameterDescriptor>()
                // om.d_2.j0 fills computedField from vector.r() and the visited set; LinkedHashSet
                // keeps insertion order and drops duplicates.
                om.d_2.j0(capture, capture, computedField, visited)
                val capacity = app.repository.A_2.l0(lj.o_2.n0(computedField, 10))
                // Map capacity is derived from the set size through n0 and l0, with a floor of 16.
                val bridge = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                for (variable in computedField) {
                    val mathResult: TypeProjection
                    // Parameters already in e map to TypeUtils.l(variable, key); the others get a
                    // projection from Rf.f_2.i over a type from outer.u, whose key is adjusted by
                    // bk.a_2.a with E_2.I when key.e exists and E_2.M otherwise.
                    if (visited != null && visited.contains(variable)) {
                        mathResult = TypeUtils.l(variable, key)
                    } else {
                        val arguments = key.e
                        val type = outer.u(
                            variable,
                            bk.a_2.a(
                                key,
                                null,
                                false,
                                if (arguments != null) app.repository.E_2.I(arguments, vector) else app.repository.E_2.M(vector),
                                null,
                                47
                            )
                        )
                        mathResult = Rf.f_2.i(variable, key, outer, type)
                    }
                    // Entries are keyed by variable.y(), so two parameters with equal y() keep
                    // only the later projection.
                    bridge[variable.y()] = mathResult
                }
                val substitutor = TypeSubstitutor.e(Dk.P(bridge, false))
                val upperBound = vector.upperBounds
                val compute = outer.w(substitutor, upperBound, key)
                // A non-empty result of outer.w must satisfy compute.a.Y == 1 or an
                // IllegalArgumentException is thrown; an empty result falls back to outer.t(key).
                if (!compute.a.isEmpty()) {
                    if (compute.a.Y != 1) {
                        throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds".toString())
                    }
                    typeAdvancedKey = lj.m_2.f1(compute) as KotlinType
                } else {
                    typeAdvancedKey = outer.t(key)
                }
            }
            typeAdvancedKey
        }
        15 -> {
            val clip = p1 as LayoutCoordinates
            // Stores what l1.h0_2.e computes from the layout coordinates into field b of the g_2.
            val matcher = l1.h0_2.e(clip)
            (b as P0.g_2).b = matcher
            Unit
        }
        16 -> {
            // The IOException is not rethrown; its only effect is setting c0 to true. The next
            // branch does the same and also accepts a null exception.
            p1 as IOException
            (b as DiskLruCache).c0 = true
            Unit
        }
        17 -> {
            p1 as IOException?
            (b as G3.f_2).c0 = true
            Unit
        }
        18 -> {
            // The string content is ignored; every call switches the D_2 to SELECTION.
            p1 as String
            (b as G6.D_2).q(G6.E_2.SELECTION)
            Unit
        }
        19 -> {
            val scope = p1 as LazyListScope
            val content = b as E8.h_2
            val entries = content.a
            // Emits one lazy item per entry, with keys from A9.c_2 and content rendered by B8.a_2,
            // then adds a single trailing item built from G8.e_2.b.
            val size = entries.size
            val keyGenerator = A9.c_2(3, entries)
            val contentRenderer = B8.a_2(1, entries, content)
            scope.Y(size, null, keyGenerator, composableLambdaInstance(-632812321, true, contentRenderer))
            LazyListScope.X(scope, G8.e_2.b)
            Unit
        }
        20 -> {
            val outer = p1 as u3.a_2
            val intervals = fk.j_2(20, Hb.n_2.m, Hb.x_2.a)
            val rawComponent = app.dispatch7.C_2(20, Hb.n_2.f, Hb.w_2.d)
            // Registers the D_2 in b with outer.a, together with the combination that i.p builds
            // from two Hb-based objects.
            outer.a(com.google.firebase.components.i.p(intervals, rawComponent), b as Hb.D_2)
            Unit
        }
        21 -> {
            p1 as String
            ((b as JsonReader.Options).c as AtomicInteger).getAndIncrement()
        }
        22 -> {
            val auxDecision = (b as L0.h_2).c
            // With no predicate in c every argument is accepted; otherwise c.a decides.
            if (auxDecision != null) auxDecision.a(p1) else true
        }
        23 -> {
            val obj = b as SnapshotStateObserver
            // Nothing is recorded while h is true; otherwise, under lock f, the current entry i
            // records p1 against its scope b.
            if (!obj.h) {
                synchronized(obj.f) {
                    // i and its b must be non-null at this point; the !! throws
                    // NullPointerException otherwise.
                    val thiz = obj.i!!
                    val data = thiz.b!!
                    val registrationInfo = thiz.d
                    var thisCopy = thiz.c
                    // The per-scope collection is created lazily on first use and registered
                    // through f.i under the scope before any value is recorded into it.
                    if (thisCopy == null) {
                        thisCopy = U.x_2()
                        thiz.c = thisCopy
                        thiz.f.i(data, thisCopy)
                    }
                    thiz.c(p1, registrationInfo, data, thisCopy)
                }
            }
            Unit
        }
        24 -> {
            val value = p1 as Density
            val outer = b as app.actions.F_2
            outer.x0(value)
            Unit
        }
        25 -> {
            val leg = p1 as Gd.o_2
            val handler = (b as SituationsOnLegView).b
            // When b has no handler the leg is dropped; otherwise it is wrapped in Ed.P0_2 and
            // passed on.
            handler?.invoke(Ed.P0_2(leg))
            Unit
        }
        26 -> {
            val refresh = p1 as NavBackStackEntry
            var result: Any? = null
            // Entries whose b is not an O2.B_2, or for which the navigator's c returns null, map
            // to null.
            val property = refresh.b as? O2.B_2
            if (property != null) {
                refresh.a()
                val jsonProperty = b as Navigator<*>
                val built = jsonProperty.c(property)
                if (built != null) {
                    // If c returns the same object, the entry itself is reused; otherwise a new
                    // entry is built from built.a applied to the entry's arguments and from fields
                    // of the p_2 returned by b().
                    if (built == property) {
                        result = refresh
                    } else {
                        val transformer = jsonProperty.b()
                        val inheritedJson = built.a(refresh.a())
                        val group = (transformer as O2.p_2).h
                        result = NavBackStackEntry.a(group.a, built, inheritedJson, group.j(), group.p)
                    }
                }
            }
            result
        }
        27 -> {
            val value = p1 as Gd.d_2
            val sheet = b as O9.h_2
            val listener = sheet.n0
            // The listener, if set, gets the value and p0; p() runs whether or not a listener
            // exists.
            listener?.d(value, sheet.p0)
            sheet.p()
            Unit
        }
        28 -> {
            val module = p1 as ModuleDescriptor
            // Calls h on the module's i() with INVARIANT variance and the u() of the builtins in
            // b, and returns its result.
            module.i().h(Variance.INVARIANT, (b as KotlinBuiltIns).u())
        }
        else -> {
            // Default branch: returns the characters of b within the inclusive range; a range
            // outside the text throws IndexOutOfBoundsException.
            val range = p1 as IntRange
            (b as CharSequence).substring(range)
        }
    }
}
