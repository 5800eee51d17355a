/*
 * Holds a connection flow, a store config and GlobalScope as its coroutine scope, with connected
 * fixed to true and closed to false. Its items are lazy and built through a synchronized lazy mode
 * by a ChannelInitializer that receives this holder. All fields are final and set in the
 * constructor.
 */
package app.channel;

import app.init.ChannelInitializer;
import app.store2.StoreConfig;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ChannelHolder {
    public final Lazy lazyItems;
    public final boolean closed;
    public final boolean connected;
    public final CoroutineScope scope;
    public final Flow source;
    public final Function2 storeConfig;

    public ChannelHolder(Uk.t_2 connectionFlow, StoreConfig storeConfig) {
        kotlinx.coroutines.GlobalScope defaultScope = kotlinx.coroutines.GlobalScope.a;
        this.scope = defaultScope;
        this.source = connectionFlow;
        this.connected = true;
        this.closed = false;
        this.storeConfig = storeConfig;
        this.lazyItems = d.f_2.E(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ChannelInitializer(0, 2, this));
    }
}
