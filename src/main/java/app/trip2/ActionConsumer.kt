package app.trip2

internal class ActionConsumer : (Any) -> Unit {

    // Ignores the value it receives.
    override fun invoke(p1: Any) {
    }

    /**
     * Two distinct instances with the same no-op behaviour that compare unequal by reference.
     */
    companion object {
        val noOp = ActionConsumer()
        val otherNoOp = ActionConsumer()
    }
}
