/*
 * Coroutine block that hands the current location to a callback once the detail screen has loaded.
 * It reads the shared location state, and only when the value is a Loaded view state does it pass
 * that state's Location to callback. invoke creates a fresh instance through create and runs the
 * body once, so the callback fires at most once per run.
 */
package app.location;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.fragment4.Loaded;
import app.fragment4.LocationDetailViewState;
import app.base.ResultFailures;

import com.quavatra.biz.api.msc.model.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LocationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    /**
     * Declared as State but always a MutableState, because the constructor takes one and create
     * casts it back.
     */
    public final State locationState;

    public LocationContinuation(MutableState state,Function1 function1, Continuation continuation2)
    {
        super(2, continuation2);
        this.callback=function1;
        this.locationState=state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj,Continuation continuation2)
    {
        // Each run gets its own instance with the same state and callback, bound to the caller's
        // continuation.
        return new LocationContinuation((MutableState)this.locationState,this.callback,continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope,Object obj)
    {
        LocationContinuation locationContinuation=(LocationContinuation)create((CoroutineScope)scope,(Continuation)obj);

        Unit unit=Unit.INSTANCE;

        locationContinuation.invokeSuspend(unit);

        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj)
    {
        // Checked first, so a failed resume never reaches the callback.
        ResultFailures.throwIfFailed(obj);

        State state=this.locationState;

        // Any value that is not Loaded skips the callback, and the run ends with no effect.
        if((LocationDetailViewState)state.getValue() instanceof Loaded)
        {
            Location location=((LocationDetailViewState)state.getValue()).getLocation();

            this.callback.invoke(location);
        }

        return Unit.INSTANCE;
    }

}
