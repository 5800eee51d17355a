/*
 * Invoking this always throws a RuntimeException, giving a deliberate test crash.
 */
package app.debug

internal object CrashTrigger : () -> Unit {
    override fun invoke() {
        throw RuntimeException("Test Crash using Sentry")
    }
}
