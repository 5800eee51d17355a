package app.connection

// Click handler used when no call button is available
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing, so the card always receives a handler even without a button.
     */
    override fun invoke() {}
}
