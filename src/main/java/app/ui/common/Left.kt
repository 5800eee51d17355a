/*
 * Wraps one value of any type; toString gives, e.g., Either.Left(5).
 */
package app.ui.common

data class Left(val value: Any?) : Either<Nothing, Nothing>() {
    override fun toString(): String = "Either.Left($value)"
}
