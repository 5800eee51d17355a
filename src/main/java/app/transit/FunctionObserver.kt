/*
 * Adapts a one-argument function to a LiveData Observer: each value delivered to onChanged goes
 * straight to function, and its result is dropped. Equality and hash code come from the wrapped
 * function, not the wrapper, so two instances around the same function are equal whatever their
 * index. getFunctionDelegate exposes that function so equals can compare it against any Observer
 * that also implements FunctionAdapter. Index is stored and switched on, but every branch does the
 * same thing.
 */
package app.transit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; equality and hash code follow the wrapped function.
 */
class FunctionObserver(
    val index: Int,
    val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    /**
     * Every branch, including else, calls function with the same value, so index has no effect on
     * what is delivered; an exception thrown by function propagates to the caller of onChanged.
     */
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            13 -> function(value)
            14 -> function(value)
            15 -> function(value)
            else -> function(value)
        }
    }

    /**
     * True only when other is both an Observer and a FunctionAdapter and its delegate equals
     * function; a null other fails the type checks and gives false. For example,
     * FunctionObserver(0, f) equals FunctionObserver(3, f), but not a wrapper around a different
     * function g.
     */
    override fun equals(other: Any?): Boolean {
        return when (index) {
            0 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            1 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            2 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            3 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            4 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            5 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            6 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            7 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            8 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            9 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            10 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            11 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            12 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            13 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            14 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            15 -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
            else -> if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
        }
    }

    /**
     * Returns the wrapped function in every branch; equals reads this value from the other side of
     * a comparison.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (index) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            7 -> function
            8 -> function
            9 -> function
            10 -> function
            11 -> function
            12 -> function
            13 -> function
            14 -> function
            15 -> function
            else -> function
        }
    }

    /**
     * Uses the wrapped function's hash so it agrees with equals: any two wrappers that compare
     * equal share a hash, as hash-based collections require.
     */
    override fun hashCode(): Int {
        return when (index) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            7 -> function.hashCode()
            8 -> function.hashCode()
            9 -> function.hashCode()
            10 -> function.hashCode()
            11 -> function.hashCode()
            12 -> function.hashCode()
            13 -> function.hashCode()
            14 -> function.hashCode()
            15 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
