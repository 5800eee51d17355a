/*
 * Failed API response wrapping the throwable that caused the failure.
 */
package app.ble

data class Fail(
    val error: Throwable
) : ApiResponse<Any>()
