/*
 * Singleton coroutine scope backed by one static CompletableJob, so every coroutine launched
 * through it shares that job. launchInit starts the block with default start, adding a
 * ContextElement on top of the scope's context.
 */
package app.ble;

import app.font.ContextElement;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

//! SDK Scope singleton

public final class SdkScope implements CoroutineScope {
    public static final kotlinx.coroutines.CompletableJob scope = Rk.G_2.f();

    public static final SdkScope instance = new SdkScope();

    public final void launchInit(Function2 block) {
        Rk.A_2 dispatcherFactory = Rk.A_2.a;
        BuildersKt.launch(this, new ContextElement(dispatcherFactory, 1), CoroutineStart.DEFAULT, block);
    }

    @Override
    public final CoroutineContext n() {
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = kotlinx.coroutines.Dispatchers.a;
        kotlinx.coroutines.MainCoroutineDispatcher ioDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.a;
        // The scope context is the result of passing the shared job and the main dispatcher to
        // d.o_2.L.
        return d.o_2.L(scope, ioDispatcher);
    }
}
