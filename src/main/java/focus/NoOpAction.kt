/*
 * A reusable zero-argument callback whose invocation does nothing at all.
 */
package focus

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
