/*
 * A singleton no-argument function object that does nothing and returns Unit.
 */
package app.dispatch3

internal object ReturnUnitFunction : () -> Unit {
    override operator fun invoke() = Unit
}
