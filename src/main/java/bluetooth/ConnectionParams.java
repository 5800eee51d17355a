/*
 * Holds the connector, config and scheduler that BluetoothCallable type 0 reads; all three are
 * final and set once.
 */
package bluetooth;

public final class ConnectionParams {
    public final Eh.a_2 connector;
    public final vh.d_2 config;
    public final io.reactivex.Scheduler scheduler;

    public ConnectionParams(Eh.a_2 connector, vh.d_2 config, io.reactivex.Scheduler scheduler) {
        this.connector = connector;
        this.config = config;
        this.scheduler = scheduler;
    }
}
