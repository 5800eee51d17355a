/*
 * Subscribes to the Observable that the connector returns for a fixed request whenever b() is
 * called; c() does nothing.
 */
package bluetooth;

import com.polidea.rxandroidble2.internal.connection.ConnectionSubscriptionWatcher;

public final class ConnectAction implements ConnectionSubscriptionWatcher {
    public final Eh.a_2 connector;
    public final Ch.l_2 request;

    public ConnectAction(Eh.a_2 connector, Ch.l_2 request) {
        this.connector = connector;
        this.request = request;
    }

    @Override
    public final void b() {
        io.reactivex.Observable queued = this.connector.a(this.request);
        io.reactivex.functions.Consumer ignore = ni.c_2.d;
        // Uses ni.c_2.d for both items and errors and ni.c_2.c for completion, and keeps no
        // reference to the returned subscription.
        queued.r(ignore, ignore, ni.c_2.c);
    }

    @Override
    public final void c() {
    }
}
