package app.error;

import util.ResourceStrings;

/**
 * Thrown for a field that is not known.
 */
public class UnknownFieldException extends SerialException {
    /**
     * Builds the message from the field index through ResourceStrings.concat.
     */
    public UnknownFieldException(int index) {
        super(ResourceStrings.concat(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
