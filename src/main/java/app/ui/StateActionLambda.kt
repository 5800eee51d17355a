/*
 * Zero-argument action that, depending on kind, writes a value into a MutableState and passes a
 * value to onValue. Kinds 0 and 1 store ArrivalDeparture.DEP or ARR in state and then call onValue
 * with the same value. Kind 2 passes the current state value as a String?, and any other kind
 * passes it as a List<*>?, without writing state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.msc.service.ArrivalDeparture
import kotlin.jvm.internal.Lambda

class StateActionLambda : Lambda<Unit>, Function0<Unit> {
    @JvmField val onValue: Function1<Any?, *>
    @JvmField val state: MutableState<Any?>
    @JvmField val kind: Int

    constructor(onValue: Function1<Any?, *>, state: MutableState<Any?>, kind: Int) : super(0) {
        this.kind = kind
        this.onValue = onValue
        this.state = state
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val value = ArrivalDeparture.DEP
                // State is updated before onValue runs, so a callback that reads state sees the
                // new value.
                state.value = value
                onValue.invoke(value)
            }
            1 -> {
                val value = ArrivalDeparture.ARR
                state.value = value
                onValue.invoke(value)
            }
            // A non-null state value that is not a String throws ClassCastException before onValue
            // is called.
            2 -> onValue.invoke(state.value as String?)
            else -> onValue.invoke(state.value as List<*>?)
        }
    }
}
