/*
 * Shared no-op callback for places that require a () -> Unit but should do nothing.
 */
package app.calroRen

class EmptyAction : () -> Unit {

    companion object {

        val instance: EmptyAction
                = EmptyAction()

    }

    override operator fun invoke() {
    }

}
