package app.ui

import android.content.Context
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.TripView
import kotlin.jvm.internal.Lambda

/**
 * Shared function instances: variant 0 creates a [TripView] for a context,
 * any other variant accepts a string and does nothing.
 */
class TripViewLambda(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity), Function1<Any?, Any> {

    /**
     * Shared instances that both take one argument; variant alone decides the behaviour.
     */
    companion object {
        @JvmField
        val ON_CONTEXT_INSTANCE = TripViewLambda(1, 0)
        @JvmField
        val ON_STRING_INSTANCE = TripViewLambda(1, 1)
    }

    /**
     * Variant 0 needs a Context, and any other argument, null included, throws.
     */
    override fun invoke(p1: Any?): Any {
        return when (variant) {
            0 -> {
                val context = p1 as Context
                TripView(context)
            }
            else -> {
                // The cast only checks that the argument is a String; the value is discarded and
                // Unit returned.
                p1 as String
                Unit
            }
        }
    }
}
