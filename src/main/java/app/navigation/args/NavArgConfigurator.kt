/*
 * Holds reusable NavArgumentBuilder setup lambdas for string navigation arguments. The two
 * required ones make the argument non-nullable, the two optional ones make it nullable, and each
 * pair sets the same values.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgConfigurator {

    // Common required string argument
    val required: NavArgumentBuilder.() -> Unit = {
        nullable = false
        type = NavType.StringType
    }

    /**
     * Sets the same values as required, so either one gives the same argument setup.
     */
    val requiredAlt: NavArgumentBuilder.() -> Unit = {
        nullable = false
        type = NavType.StringType
    }

    // Optional string argument - for optional navigation parameters
    val optional: NavArgumentBuilder.() -> Unit = {
        nullable = true
        type = NavType.StringType
    }

    val optionalAlt: NavArgumentBuilder.() -> Unit = {
        nullable = true
        type = NavType.StringType
    }
}
