/*
 * Provides shared callables that configure a navigation argument builder, making the argument
 * non-nullable and giving it the NavTypes.argType type.
 */
package app.nav.args

import app.nav.core.NamedNavArgumentBuilder
import app.nav.core.NavTypes

class NavArgConfigurer(val kind: Int) : (NamedNavArgumentBuilder) -> Unit {
    override fun invoke(builder: NamedNavArgumentBuilder) {
        when (this.kind) {
            // Nullability and type are set on the builder's inner argumentBuilder, not on the
            // named builder itself.
            0 -> { builder.argumentBuilder.isNullable = false; builder.argumentBuilder.type = NavTypes.argType }
            else -> { builder.argumentBuilder.isNullable = false; builder.argumentBuilder.type = NavTypes.argType }
        }
    }

    companion object {
        @JvmField
        val NON_NULL_CONFIG = NavArgConfigurer(0)

        @JvmField
        val NON_NULL_ALT_CONFIG = NavArgConfigurer(1)
    }
}
