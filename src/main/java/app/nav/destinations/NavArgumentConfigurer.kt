package app.nav.destinations

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder

/** Marks a navigation argument as non-nullable and assigns its type. */
object NavArgumentConfigurer : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
                val argument = builder.a
                // Both fields are overwritten on each call, so earlier settings on this argument
                // are replaced.
                argument.a = false
                argument.c = NavType.j
        }
}
