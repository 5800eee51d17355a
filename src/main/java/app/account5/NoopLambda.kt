/*
 * Holds an integer and a no-op invoke, with shared instances for 0 and 1.
 */
package app.account5

class NoopLambda(val value: Int) : Function0<Unit> {
    override operator fun invoke() {
        if (value == 0) {
            return
        }
    }

    companion object {
        val noopFirst = NoopLambda(0)
        val noopSecond = NoopLambda(1)
    }
}
