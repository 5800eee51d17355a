/*
 * A shared no-op callback for slots that require a Function0 but have nothing to do.
 */
package app.auth.unauthenticated

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
