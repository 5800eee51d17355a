/*
 * A callable action that does nothing for any kind; the companion holds shared instances for kinds
 * 0, 1 and 2.
 */
package app.mapping

class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        val noOpFirst = NoOpAction(0)
        val noOpSecond = NoOpAction(1)
        val noOpThird = NoOpAction(2)
    }
}
