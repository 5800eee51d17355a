package app.ble

abstract class CoroutineRunner {

    /**
     * Runs the function only on an EmptyRunner. It always returns this, so calls can be chained.
     */
    suspend fun callSuspending(
        function: suspend () -> Any?
    ): CoroutineRunner {
        if (this is EmptyRunner) {
            function()
        }
        return this
    }

    /**
     * Same as above, but only on a ValueRunner, which passes its value.
     */
    suspend fun callSuspendingWithReceiver(
        function: suspend (Any?) -> Any?
    ): CoroutineRunner {
        if (this is ValueRunner) {
            function(value)
        }
        return this
    }
}
