/*
 * Suspend lambda that, when run against a FlowCollector, tells the map bridge it became visible if
 * the enabled flag was set at construction, and otherwise just completes. It never emits to the
 * collector and never suspends.
 */
package app.store2;

import bridge.MapBridge;
import bridge.MapBridgeImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.SharedUi;

public final class CompletionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean enabled;
  public final MapBridge subject;

  public CompletionLambda(MapBridgeImpl mapBridgeImpl, Continuation continuation2, boolean bl) {
    super(2, continuation2);
    this.enabled = bl;
    this.subject = mapBridgeImpl;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation2) {
    // The collector argument is dropped; the copy carries only the bridge and the flag.
    return new CompletionLambda((MapBridgeImpl)this.subject, continuation2, this.enabled);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    CompletionLambda completionLambda = (CompletionLambda)this.create((FlowCollector)object, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    completionLambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    SharedUi.throwIfFailed(object);
    Unit unit = Unit.INSTANCE;
    // With enabled false, the bridge is left untouched and Unit is returned.
    if (this.enabled) {
      ((MapBridgeImpl)this.subject).notifyVisible(unit);
    }
    return unit;
  }
}
