/*
 * Coroutine block that unpacks the Pair held in a shared state and passes its two halves to block.
 * A null value skips the call. invoke creates a fresh instance through create and runs the body
 * once.
 */
package app.location;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PairCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the pair's first and second elements as its two arguments.
     */
    public final Function2 block;

    /**
     * Must hold a Pair or null; any other value throws ClassCastException on read.
     */
    public final State state;

    public PairCollector(MutableState state,Function2 function2,Continuation continuation2) {
        super(2, continuation2);
        this.state=state;
        this.block=function2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj,Continuation continuation2)
    {
        return new PairCollector((MutableState)state,this.block,continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope,Object obj)
    {
        PairCollector pairCollector=(PairCollector)create((CoroutineScope)scope,(Continuation)obj);

        Unit unit=Unit.INSTANCE;

        pairCollector.invokeSuspend(unit);

        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object a)
    {
        ResultKt.throwOnFailure(a);

        Pair pair=(Pair)this.state.getValue();

        // Example: a state holding Pair(a, b) calls block(a, b), while a null state calls nothing.
        if(pair!=null)
        {
            this.block.invoke(pair.getFirst(),pair.getSecond());
        }

        return Unit.INSTANCE;
    }

}
