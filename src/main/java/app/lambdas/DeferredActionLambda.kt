/*
 * Runs one of eight deferred actions picked by kind, treating target and payload as that action's
 * inputs and flag as its guard or selector. Most kinds cast target and payload to fixed types and
 * return Unit. Kind 4 returns true. Kind 7, and every kind outside 0 to 6, returns a list and
 * falls back to lj.u_2.a.
 */
package app.lambdas

import androidx.navigation.NavBackStackEntry
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import app.compose.content2.t1_2
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import l0.a0_2
import app.dispatch9.i0_2
import androidx.savedstate.SavedStateRegistry
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredActionLambda(
    val target: Any?,
    val payload: Any?,
    val flag: Boolean,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Builds the kind 7 form, storing the session as target and the property as payload.
     */
    constructor(session: zk.t_2, flag: Boolean, state: ProtoBuf.Property) : this(session, state, flag, 7)

    constructor(flag: Boolean, target: Any?, payload: Any?, kind: Int) : this(target, payload, flag, kind)

    /**
     * A target or payload of the wrong type makes its cast throw, so each kind must be paired with
     * the types its branch expects.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> {
            // Kinds 0, 2 and 3 run their callback only when flag is false, while kinds 5 and 6 act
            // only when it is true.
            if (!flag) {
                @Suppress("UNCHECKED_CAST")
                (target as (GreenwheelsDamageType) -> Unit).invoke(payload as GreenwheelsDamageType)
            }
                Unit
        }
        1 -> {
            O2.p_2.e(target as O2.p_2, payload as NavBackStackEntry, flag)
            Unit
        }

        2 -> {
            if (!flag) {
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke((payload as A4.i).d)
            }
            Unit
        }

        3 ->{
            if (!flag) {
                @Suppress("UNCHECKED_CAST")
                (target as (UserGroupRegistration) -> Unit).invoke(payload as UserGroupRegistration)
            }
            Unit
        }

        4 -> {
            // Returns true on every path. i0_2.b() is reached only when runner.b() is true, flag
            // is false and runner.c is not null. The FocusRequester branch ignores flag.
            val isLast = !flag
            val runner = target as a0_2
            if (runner.b()) {
                if (isLast) {
                    (runner.c as i0_2?)?.b()
                }
            } else {
                (payload as FocusRequester).b()
            }
            true
        }

        5 -> {
            if (flag) {
                (target as SavedStateRegistry).unregisterSavedStateProvider(payload as String)
            }
                Unit
        }

        6 -> {
            if (flag) {
                val state = target as DrawerState
                // The close action is launched in payload's scope only when this check on
                // DrawerValue.Closed returns true.
                if (state.a.d_3.invoke(DrawerValue.Closed) as Boolean) {
                    val closeAction = t1_2(state, null)
                    val scope = payload as CoroutineScope
                    scope.launch(block = closeAction as suspend CoroutineScope.() -> Unit)
                }
            }
            Unit
        }
        else -> {
            val session = target as zk.t_2
            // With a null key no lookup runs. Otherwise flag picks f over a on the holder's e. A
            // null from lj.m_2.s1 also falls back to lj.u_2.a.
            val key = session.a(session.a.c as DeclarationDescriptor)
            val list = if (key != null) {
                val holder = session.a
                val state = payload as ProtoBuf.Property
                if (flag) {
                    lj.m_2.s1((holder.a as zk.l_2).e.f(key, state) as Iterable<*>)
                } else {
                    lj.m_2.s1((holder.a as zk.l_2).e.a(key, state) as Iterable<*>)
                }
            } else {
                null
            }
            list ?: lj.u_2.a
        }
    }
}
