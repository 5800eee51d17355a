/*
 * Collecting this flow wraps the downstream collector in a new ItemByIdFinder built from the key
 * and a mode, then collects upstream into that finder. A kind of 0, 1 or 2 passes through as the
 * mode, and any other kind selects mode 3. It returns Unit when upstream finishes without
 * suspending and forwards the suspended marker otherwise.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through an ItemByIdFinder built for this instance's kind and key.
public final class RetryFlow implements Flow {
    /**
     * Chooses the ItemByIdFinder mode. For example, kind 2 gives mode 2 and kind 7 gives mode 3.
     */
    public final int kind;
    public final Flow upstream;
    /**
     * Passed to each ItemByIdFinder this flow creates.
     */
    public final String key;

    public RetryFlow(Flow connectionFlow, String str, int i) {
        this.kind = i;
        this.upstream = connectionFlow;
        this.key = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (kind) {
            case 0:
                ItemByIdFinder itemByIdFinder = new ItemByIdFinder(flowCollector, key, 0);
                Object collect = upstream.collect(itemByIdFinder, continuation2);
                // Returns Unit once upstream has completed synchronously, or returns
                // COROUTINE_SUSPENDED so that the caller suspends too.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            case 1:
                ItemByIdFinder itemByIdFinder2 = new ItemByIdFinder(flowCollector, key, 1);
                Object collect2 = upstream.collect(itemByIdFinder2, continuation2);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            case 2:
                ItemByIdFinder itemByIdFinder3 = new ItemByIdFinder(flowCollector, key, 2);
                Object collect3 = upstream.collect(itemByIdFinder3, continuation2);
                return collect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect3;
            default:
                ItemByIdFinder itemByIdFinder4 = new ItemByIdFinder(flowCollector, key, 3);
                Object collect4 = upstream.collect(itemByIdFinder4, continuation2);
                return collect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect4;
        }
    }
}
