package app.compose.logo

// Simple empty action handler
object EmptyAction : () -> Unit {
    /**
     * Invoking has no effect, so it serves as a no-op callback.
     */
    override operator fun invoke() {
    }
}
