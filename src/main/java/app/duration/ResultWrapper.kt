package app.duration

open class ResultWrapper (open val value: Any?) {

    fun isEmpty() = value == null
    fun ifPresent(function: (value: Any) -> Unit) {
        value?.let { function(it) }
    }

    /**
     * Returns this so calls chain, as in ifPresentSuspend {…}.ifEmptySuspend {…}.
     */
    suspend fun ifPresentSuspend(block: suspend (Any) -> Unit) :ResultWrapper {
        value?.let { block(it) }
        return this
    }

    suspend fun ifEmptySuspend(block: suspend () -> Unit) :ResultWrapper {
        if (this.isEmpty()) {
            block()
        }
        return this
    }

    /** The error a failed operation left here; null on success. */
    val error: Any? get() = value

    /** True when no error was left. */
    fun isSuccess() = value == null

    /** Runs [block] only after a success; returns this result. */
    suspend fun andThen(block: suspend () -> Any?): ResultWrapper {
        if (isSuccess()) block()
        return this
    }

    /** Runs [handleError] with the error a failed operation left, else [handleStateLoaded]. */
    suspend fun handle(handleError: suspend (Any) -> Unit, handleStateLoaded: suspend () -> Unit) {
        val error = value
        if (error != null) handleError(error) else handleStateLoaded()
    }

}
