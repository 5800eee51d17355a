/*
 * Returns the result of A called with the session's tokenProvider.
 */
package app.lifecycle

class TokenLoader(private val viewModel: SessionViewModel) {
    suspend fun load() = com.google.firebase.components.i.A(viewModel.tokenProvider)
}
