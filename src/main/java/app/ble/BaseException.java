/*
 * Abstract checked exception base that keeps its text in a public final message field and returns
 * that field from both getMessage and getLocalizedMessage.
 */
package app.ble;

import app.availability3.AppHelpers;

//! SDK base exception

public abstract class BaseException extends Exception {
    public final String message;

    @Override
    public final String getLocalizedMessage() {
        return this.message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public BaseException(String str) {
        super();
        AppHelpers.getStringResource(2131886928);

        this.message = str;
    }
}
