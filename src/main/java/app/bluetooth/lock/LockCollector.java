/*
 * Relays a Bluetooth lock client's connection updates into that client's channel, in one of two
 * modes chosen at construction. Mode 0 reads ConnectionState values, and any other mode reads
 * ConnectionEvent values. A value of the other type fails the cast with a ClassCastException.
 */
package app.bluetooth.lock;

import ble.ConnectionState;

import connection.ConnectionEvent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class LockCollector implements FlowCollector {

    // 0 collects connection states, any other value collects connection events.
    public final int mode;
    public final BluetoothLockClient this$0;

    public LockCollector(BluetoothLockClient bluetoothLockClient, int mode) {
        this.mode = mode;
        this.this$0 = bluetoothLockClient;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0: {
                ConnectionState state = (ConnectionState) value;
                Object outcome = Unit.INSTANCE;
                // Only the state with ordinal 0 produces output, a DisconnectedResponse. All other
                // states are dropped and return Unit.
                switch (state.ordinal()) {
                    case 0: {
                        Object emitted = this.this$0.channel.emit(DisconnectedResponse.INSTANCE, continuation);
                        if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            outcome = emitted;
                        }
                        break;
                    }
                    default:
                        break;
                }
                return outcome;
            }
            default: {
                ConnectionEvent event = (ConnectionEvent) value;
                // Each event is wrapped in a new LockResponse. The suspension marker is passed
                // back, so collection pauses until the channel accepts the response.
                Object emitted = this.this$0.channel.emit(new LockResponse(event), continuation);
                return (emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted);
            }
        }
    }
}
