/*
 * Configures a navigation argument builder as a function object, with three shared instances that
 * differ only in the mode they pass; every mode sets the argument non-nullable with string type.
 */
package app.rewards.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentInitializer(private val mode: Int) : (NavArgumentBuilder) -> Unit {

    override fun invoke(initializer: NavArgumentBuilder) {
        // Any mode other than 0 or 1, including the 2 used by the third instance, takes the last
        // branch.
        when (mode) {
            0 -> {
                initializer.nullable = false
                initializer.type = NavType.StringType
            }

            1 -> {
                initializer.nullable = false
                initializer.type = NavType.StringType
            }

            else -> {
                initializer.nullable = false
                initializer.type = NavType.StringType
            }
        }
    }

    companion object {
        val FIRST_VARIANT = NavArgumentInitializer(0)

        val SECOND_VARIANT = NavArgumentInitializer(1)

        val THIRD_VARIANT = NavArgumentInitializer(2)
    }
}
