package app.ble

abstract class CoroutineRunner {

    /**
     * Runs the function only on an EmptyResult. It always returns this, so calls can be chained.
     */
    suspend fun callSuspending(
        function: suspend () -> Any?
    ): CoroutineRunner {
        if (this is EmptyResult) {
            function()
        }
        return this
    }

    /**
     * Same as above, but only on a DataValue, which passes its data.
     */
    suspend fun callSuspendingWithReceiver(
        function: suspend (Any?) -> Any?
    ): CoroutineRunner {
        if (this is DataValue) {
            function(data)
        }
        return this
    }
}
