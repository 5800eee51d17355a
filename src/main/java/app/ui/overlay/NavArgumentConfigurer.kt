package app.ui.overlay

import app.nav.NamedNavArgumentBuilder
import app.nav.NavTypes

/** Lambda that configures a navigation argument: non-nullable with the type from NavTypes. */
internal class NavArgumentConfigurer : (NamedNavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NamedNavArgumentBuilder) {
        val argument = navArgument.argument
        argument.isNullable = false
        val navType = NavTypes.argumentType
        argument.type = navType
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every argument.
         */
        val DEFAULT = NavArgumentConfigurer()
    }
}
