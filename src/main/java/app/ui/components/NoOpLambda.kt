/*
 * A () -> Unit whose invoke does nothing for every version. The three shared instances are
 * separate objects, used as placeholder callbacks such as the trip action buttons' ones.
 */
package app.ui.components

class NoOpLambda(
    val version: Int,
) : () -> Unit {
    override operator fun invoke() {
        when {
            version == 1 -> Unit

            version == 0 -> Unit

            else -> Unit
        }
    }

    companion object {
        @JvmField
        val noOpFirst =
            NoOpLambda(
                version = 0,
            )

        @JvmField
        val noOpSecond =
            NoOpLambda(
                version = 1,
            )

        @JvmField
        val noOpThird =
            NoOpLambda(
                version = 2,
            )
    }
}
