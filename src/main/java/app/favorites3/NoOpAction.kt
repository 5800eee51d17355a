/*
 * Groups three empty functions that the place entries use as their click actions.
 */
package app.favorites3

object NoOpAction {

    fun actionNoop() {
    }

    fun actionNoopAlt() {
    }

    fun actionNoopFinal() {
    }

}
