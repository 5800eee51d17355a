/*
 * When invoked on a NavArgumentBuilder, sets up a non-null string navigation argument.
 */
package app.auth.keys

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProjectIdArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = false
        builder.type = NavType.StringType
    }
}
