/*
 * Wraps a connection stream as a request whose enabled flag is always false.
 */
package app.connectivity;

import operators.CreatedObservable;
import reactive.TokenSingle;

public final class ConnectionRequest {
    public final TokenSingle request;
    public final boolean enabled = false;

    public ConnectionRequest(CreatedObservable observable) {
        this.request = observable;
    }
}
