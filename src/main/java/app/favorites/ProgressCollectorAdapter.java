/*
 * Wraps an upstream Flow so that each collection hands the upstream a RouteProgressEmitter built
 * around the downstream collector. The emitter's id is chosen from $r8$classId, which is fixed at
 * construction, so one class serves eighteen variants that differ only in that id. The upstream
 * flow is shared by all branches and is collected once per call to collect. The result of the
 * upstream collect decides whether this call reports a suspension or plain completion.
 */
package app.favorites;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProgressCollectorAdapter implements Flow {
    /**
     * Set once in the constructor and never changed; values 0 to 16 pick a matching case, and any
     * other value, negative ones included, falls to the default.
     */
    public final int $r8$classId;
    /**
     * The upstream flow that every branch of collect subscribes to.
     */
    public final Flow this$0;

    public ProgressCollectorAdapter(Flow flow, int i) {
        this.$r8$classId = i;
        this.this$0 = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Maps the class id to an emitter id: 0 to 6 add one (3 gives 4), 7 and 8 add two, 9 to 16
        // add four (12 gives 16), and anything else gives 21.
        switch (this.$r8$classId) {
            case 0: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 1), continuation);
                // If the upstream collect suspended, COROUTINE_SUSPENDED is returned so the
                // coroutine can be resumed later; any other return means collection finished and
                // is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 3), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 5), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 6), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 7), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                // Emitter id 8 is skipped, so from this case on the emitter id runs ahead of the
                // class id.
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 9), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 10), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                // Ids 11 and 12 are skipped, so class id 9 maps to 13.
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 13), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 14), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 15), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 16), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 17), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 18), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 19), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 16: {
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 20), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Reached for any class id outside 0 to 16, for example 17 or -1, and always uses
                // emitter id 21.
                Object result = this.this$0.collect(new RouteProgressEmitter(flowCollector, 21), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
