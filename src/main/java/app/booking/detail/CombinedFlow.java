/*
 * Adapts an upstream flow for collection in one of five ways chosen by a variant code fixed at
 * construction. Four variants wrap the downstream collector in a PipelineStep given a mode code
 * and the two extra values cast to that variant's types; the other combines the upstream with a
 * second flow.
 */
package app.booking.detail;

import app.model.AppBuildInfo;
import app.cache.IconCache;
import app.store3.StoreKey;
import app.location.LocationHandler;
import app.pager2.PagingSuspendLambda;
import app.store3.Store;

import android.location.Location;

import functions.TripleArgFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedFlow implements Flow {
    /**
     * Values 0 to 3 pick their own case; every other value, negative ones included, falls to the
     * default IconCache case.
     */
    public final int variant;
    public final Flow source;
    /**
     * The types of first and second depend on variant; a mismatch throws ClassCastException only
     * when collect runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public CombinedFlow(Flow flow, Object obj, Object obj2, int i) {
        this.variant = i;
        this.source = flow;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        // The variant picks how the upstream flow is forwarded to the collector.
        switch (this.variant) {
            case 0: {
                Object obj3 = this.first;
                Object obj = this.second;
                Object collected = this.source.collect(new PipelineStep(0, flowCollector, (Store) obj3, (StoreKey) obj), continuation);
                // Passes COROUTINE_SUSPENDED up so the caller suspends too; any finished result is
                // replaced by Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            case 1: {
                Object obj4 = this.first;
                Object obj2 = this.second;
                // For example, variant 1 wraps the collector in a PipelineStep with mode 2, a
                // LocationHandler and a Location.
                Object collected = this.source.collect(new PipelineStep(2, flowCollector, (LocationHandler) obj4, (Location) obj2), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            case 2: {
                Flow[] flowArr = {this.source, (Flow) this.first};
                // Here first is the second Flow and second a TripleArgFunction, wrapped in a
                // PagingSuspendLambda and run by combineInternal over both flows.
                Object combined = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(flowCollector, Uk.a0_2.a, continuation, new PagingSuspendLambda((TripleArgFunction) this.second, null, 6), flowArr);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : unit;
            }
            case 3: {
                Object obj5 = this.first;
                Object obj = this.second;
                Object collected = this.source.collect(new PipelineStep(7, flowCollector, (List) obj5, (List) obj), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            default: {
                Object obj6 = this.first;
                Object obj2 = this.second;
                Object collected = this.source.collect(new PipelineStep(8, flowCollector, (IconCache) obj6, (AppBuildInfo) obj2), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
        }
    }
}
