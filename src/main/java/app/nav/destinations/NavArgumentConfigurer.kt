package app.nav.destinations

import O2.W_2
import O2.g_2

/** Marks a navigation argument as non-nullable and assigns its type. */
object NavArgumentConfigurer : (g_2) -> Unit {
        override fun invoke(builder: g_2) {
                val argument = builder.a
                // Both fields are overwritten on each call, so earlier settings on this argument
                // are replaced.
                argument.a = false
                argument.c = W_2.j
        }
}
