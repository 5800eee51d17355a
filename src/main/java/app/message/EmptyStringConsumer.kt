/*
 * Takes a message and does nothing with it, a no-op (String) -> Unit.
 */
package app.message

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(message: String) {  }
}
