/*
 * UpdateState variant holding only a DataOrigin, compared by that origin.
 */
package app.auth.state

data class Loading(override val origin: DataOrigin) : UpdateState()
