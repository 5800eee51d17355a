/*
 * Concrete BaseException whose constructor passes the message straight through.
 */
package app.ble;

public final class SdkException extends BaseException {
    public SdkException(String str) {
        super(str);
    }
}
