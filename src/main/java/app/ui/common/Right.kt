/*
 * Wraps one value of any type; toString gives, e.g., Either.Right(5).
 */
package app.ui.common

data class Right(val value: Any?) : Either<Nothing, Nothing>() {
    override fun toString(): String = "Either.Right($value)"
}
