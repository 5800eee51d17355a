/*
 * Coroutine body that turns a Leg's transit service into a LineIcon, or yields null when the leg
 * has none. The icon wraps a FourStrings made from the service's name, signage colour, signage
 * text colour and identifier, in that order. The body never suspends, so invoke hands the icon or
 * null straight back to its caller.
 */
package app.trip.legs;

import app.geo.FourStrings;
import app.geo.LineIcon;
import app.ui.screens.SharedUi;

import com.quavatra.biz.api.msc.model.Leg;
import com.quavatra.biz.api.msc.model.LegTransitService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TransitServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Leg $leg;

    public TransitServiceCoroutine(Leg leg, Continuation continuation) {
        super(2, continuation);
        this.$leg = leg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransitServiceCoroutine(this.$leg, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransitServiceCoroutine coroutine = (TransitServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Unlike a Unit-returning lambda, the body's own result is returned here, so callers
        // receive the LineIcon or null.
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        LegTransitService transitService = this.$leg.getTransitService();
        if (transitService != null) {
            // Argument order fixes what FourStrings holds in each slot: name, signage colour,
            // signage text colour, then identifier.
            return new LineIcon(new FourStrings(transitService.getName(), transitService.getSignageColor(), transitService.getSignageTextColor(), transitService.getIdentifier()));
        }
        // A leg with no transit service gives no icon, so callers must accept null.
        return null;
    }
}
