package app.error;

/**
 * Thrown for a field that is not known.
 */
public class UnknownFieldException extends SerialException {
    /**
     * Builds the message from the field index.
     */
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
