/*
 * Exception that carries the names of the missing fields and exposes them as a read-only list.
 */
package app.error

class MissingFieldsException(
    missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerialException(message, cause) {
    val missingFields: List<String> = missingFields
}
