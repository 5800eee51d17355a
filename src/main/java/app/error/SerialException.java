/*
 * Unchecked argument error for serialization failures, optionally carrying the underlying cause.
 */
package app.error;

public class SerialException extends IllegalArgumentException {
    public SerialException(String message) {
        super(message);
    }

    public SerialException(String message, Throwable cause) {
        super(message, cause);
    }
}
