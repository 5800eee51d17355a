/*
 * Identity function on SendingState that returns its argument unchanged.
 */
package app.feedback

object IdentityReference : Function1<SendingState, SendingState> {
    override fun invoke(state: SendingState): SendingState = state
}
