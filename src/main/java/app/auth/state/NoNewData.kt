/*
 * UpdateState variant holding only a DataOrigin, compared by that origin.
 */
package app.auth.state

data class NoNewData(override val origin: DataOrigin) : UpdateState()
