/*
 * Suspend mapping function that takes a LockItem and returns a copy whose flag shows whether the
 * item's id is a key of the device map captured at construction.
 */
package app.bluetooth.lock2;

import app.model.LockItem;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the LockItem being mapped; invokeSuspend reads it back with a cast.
     */
    public Object state;

    public final Map devices;

    public LockStateMapper(Map map, Continuation continuation) {
        super(2, continuation);
        this.devices = map;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        LockStateMapper mapper = new LockStateMapper(this.devices, continuation);
        mapper.state = state;
        return mapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LockStateMapper) create((LockItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        LockItem lockItem = (LockItem) state;
        // A null map counts as no devices, so every item comes back with the flag false. With a
        // map, an item whose id is a key gives true and any other id gives false.
        Map map = this.devices;
        // Flags the item when its id is among the current map keys
        return LockItem.copy(lockItem, null, false, map != null && map.containsKey(lockItem.id), 1791);
    }
}
