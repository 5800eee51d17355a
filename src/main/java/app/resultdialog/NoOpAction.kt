/*
 * Callbacks that do nothing for every kind. The shared instances are the dialog's default button
 * handlers until real ones are assigned.
 */
package app.resultdialog

class NoOpAction(private val kind: Int) : (() -> Unit) {
    override fun invoke() {
        // Every variant does nothing
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val DEFAULT: NoOpAction = NoOpAction(0)

        @JvmField
        val ON_POSITIVE: NoOpAction = NoOpAction(1)

        @JvmField
        val ON_NEGATIVE: NoOpAction = NoOpAction(2)
    }
}
