/*
 * Re-emits an upstream ConnectionFlow through an AuthCache collector wrapper or a
 * MappingCollector, chosen by an integer fixed at construction. Each collect call builds a new
 * wrapper around the downstream collector and asks the upstream flow to collect into it with the
 * caller's continuation. It then translates the result: the coroutine suspend marker is passed
 * back unchanged so the caller suspends, and any other result is replaced by Unit. The index field
 * is final, so every collect on one instance uses the same wrapper kind.
 */
package app.ui2;

import app.favorites.MappingCollector;
import flow.ConnectionFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Implements ConnectionFlow itself, so an instance can serve as the upstream of another
 * IndexedCollector.
 */
public final class IndexedCollector implements ConnectionFlow {
    /**
     * Selects the wrapper: 0 to 28 pick an AuthCache kind, and any other value, negatives
     * included, picks the MappingCollector branch.
     */
    public final int index;
    /**
     * A fresh wrapper around the downstream collector is built on each collect call.
     */
    public final ConnectionFlow upstream;
    /**
     * Arguments come as flow then index, the reverse of the order in which the fields are
     * declared.
     */
    public IndexedCollector(ConnectionFlow connectionFlow, int i) {
        this.index = i;
        this.upstream = connectionFlow;
    }
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The switch only builds a wrapper and delegates; flowCollector is handed to nothing but
        // that wrapper.
        switch (this.index) {
            // The first three indices pass their own value as the AuthCache kind: 0 gives 0, 1
            // gives 1, 2 gives 2.
            case 0:
                AuthCache authallCache = new AuthCache(flowCollector, 0);
                Object collect = this.upstream.collect(authallCache, continuation);
                // A suspended upstream returns COROUTINE_SUSPENDED, which must go back as is so
                // the caller's continuation is resumed later; a finished upstream returns
                // something else, reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                AuthCache authallCache2 = new AuthCache(flowCollector, 1);
                Object collect2 = this.upstream.collect(authallCache2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                AuthCache authallCache3 = new AuthCache(flowCollector, 2);
                Object collect3 = this.upstream.collect(authallCache3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            // From here on the kind is the index plus one: index 3 gives kind 4, so kind 3 is not
            // passed from this class.
            case 3:
                AuthCache authallCache4 = new AuthCache(flowCollector, 4);
                Object collect4 = this.upstream.collect(authallCache4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            // Each case repeats the same three steps with its own wrapper kind, so changing the
            // suspend check in one case leaves the others untouched.
            case 4:
                AuthCache authallCache5 = new AuthCache(flowCollector, 5);
                Object collect5 = this.upstream.collect(authallCache5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                AuthCache authallCache6 = new AuthCache(flowCollector, 6);
                Object collect6 = this.upstream.collect(authallCache6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                AuthCache authallCache7 = new AuthCache(flowCollector, 7);
                Object collect7 = this.upstream.collect(authallCache7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                AuthCache authallCache8 = new AuthCache(flowCollector, 8);
                Object collect8 = this.upstream.collect(authallCache8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                AuthCache authallCache9 = new AuthCache(flowCollector, 9);
                Object collect9 = this.upstream.collect(authallCache9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                AuthCache authallCache10 = new AuthCache(flowCollector, 10);
                Object collect10 = this.upstream.collect(authallCache10, continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            // Index 10 gives kind 11, following the index-plus-one rule.
            case 10:
                AuthCache authallCache11 = new AuthCache(flowCollector, 11);
                Object collect11 = this.upstream.collect(authallCache11, continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 11:
                AuthCache authallCache12 = new AuthCache(flowCollector, 12);
                Object collect12 = this.upstream.collect(authallCache12, continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            case 12:
                AuthCache authallCache13 = new AuthCache(flowCollector, 13);
                Object collect13 = this.upstream.collect(authallCache13, continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            case 13:
                AuthCache authallCache14 = new AuthCache(flowCollector, 14);
                Object collect14 = this.upstream.collect(authallCache14, continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            case 14:
                AuthCache authallCache15 = new AuthCache(flowCollector, 15);
                Object collect15 = this.upstream.collect(authallCache15, continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            case 15:
                AuthCache authallCache16 = new AuthCache(flowCollector, 16);
                Object collect16 = this.upstream.collect(authallCache16, continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            // Index 16 gives kind 17; that offset of one holds for every case from 3 to 28.
            case 16:
                AuthCache authallCache17 = new AuthCache(flowCollector, 17);
                Object collect17 = this.upstream.collect(authallCache17, continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
            case 17:
                AuthCache authallCache18 = new AuthCache(flowCollector, 18);
                Object collect18 = this.upstream.collect(authallCache18, continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : Unit.INSTANCE;
            case 18:
                AuthCache authallCache19 = new AuthCache(flowCollector, 19);
                Object collect19 = this.upstream.collect(authallCache19, continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : Unit.INSTANCE;
            case 19:
                AuthCache authallCache20 = new AuthCache(flowCollector, 20);
                Object collect20 = this.upstream.collect(authallCache20, continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : Unit.INSTANCE;
            case 20:
                AuthCache authallCache21 = new AuthCache(flowCollector, 21);
                Object collect21 = this.upstream.collect(authallCache21, continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : Unit.INSTANCE;
            case 21:
                AuthCache authallCache22 = new AuthCache(flowCollector, 22);
                Object collect22 = this.upstream.collect(authallCache22, continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : Unit.INSTANCE;
            // The caller's continuation goes to upstream unchanged in every branch, so this class
            // adds no suspension point of its own.
            case 22:
                AuthCache authallCache23 = new AuthCache(flowCollector, 23);
                Object collect23 = this.upstream.collect(authallCache23, continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : Unit.INSTANCE;
            case 23:
                AuthCache authallCache24 = new AuthCache(flowCollector, 24);
                Object collect24 = this.upstream.collect(authallCache24, continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : Unit.INSTANCE;
            case 24:
                AuthCache authallCache25 = new AuthCache(flowCollector, 25);
                Object collect25 = this.upstream.collect(authallCache25, continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : Unit.INSTANCE;
            case 25:
                AuthCache authallCache26 = new AuthCache(flowCollector, 26);
                Object collect26 = this.upstream.collect(authallCache26, continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : Unit.INSTANCE;
            case 26:
                AuthCache authallCache27 = new AuthCache(flowCollector, 27);
                Object collect27 = this.upstream.collect(authallCache27, continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : Unit.INSTANCE;
            case 27:
                AuthCache authallCache28 = new AuthCache(flowCollector, 28);
                Object collect28 = this.upstream.collect(authallCache28, continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : Unit.INSTANCE;
            // Index 28 is the last AuthCache case, and its kind 29 is the highest kind passed from
            // here.
            case 28:
                AuthCache authallCache29 = new AuthCache(flowCollector, 29);
                Object collect29 = this.upstream.collect(authallCache29, continuation);
                return collect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect29 : Unit.INSTANCE;
            // Reached for index 29 and above and for any negative index; for example -1 and 30
            // both land here.
            default:
                // The 0 argument belongs to MappingCollector and does not depend on the index
                // value.
                MappingCollector flowCollector3 = new MappingCollector(flowCollector, 0);
                Object collect31 = this.upstream.collect(flowCollector3, continuation);
                // Same result translation as in the AuthCache branches: the suspend marker is
                // passed back and anything else becomes Unit.
                return collect31 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect31 : Unit.INSTANCE;
        }
    }
}
