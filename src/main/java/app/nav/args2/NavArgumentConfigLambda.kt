/*
 * Configures a navigation argument when invoked on a NavArgumentBuilder: every branch marks the
 * argument non-nullable, and the stored mode picks its NavType. The companion holds one ready-made
 * instance for each mode value.
 */
package app.nav.args2

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder

class NavArgumentConfigLambda(private val mode: Int) :
    Function1<NavArgumentBuilder, Unit> {

    override fun invoke(dsl: NavArgumentBuilder) {
        // Modes 0 and 1 set identical values, so SHARED_TYPE_ONE and SHARED_TYPE_TWO configure an
        // argument the same way.
        when (mode) {
            0 -> {
                dsl.nullable = false
                dsl.type = NavType.j
            }
            1 -> {
                dsl.nullable = false
                dsl.type = NavType.j
            }
            else -> {
                dsl.nullable = false
                dsl.type = NavType.h
            }
        }
    }

    /**
     * Shared instances; any mode other than 0 or 1 gets NavType.h.
     */
    companion object {
        @JvmField val SHARED_TYPE_ONE = NavArgumentConfigLambda(mode = 0)

        @JvmField val SHARED_TYPE_TWO = NavArgumentConfigLambda(mode = 1)

        @JvmField val OTHER_TYPE = NavArgumentConfigLambda(mode = 2)
    }
}
