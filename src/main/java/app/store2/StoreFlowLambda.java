/*
 * Suspend lambda that, for each input value, builds a ChannelFlow over a LegMapData source. It
 * wraps a Presenter through FlowAdapter, ProgressCollectorAdapter and FlowCollector2 with a
 * MapShape, and pairs that chain with a ManagedFragment. Nothing is collected here; the flow is
 * only assembled and returned.
 */
package app.store2;

import channel.ChannelFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.favorites.ProgressCollectorAdapter;
import flow.FlowAdapter;
import flow.FlowCollector2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.SharedUi;
import app.store.LegMapData;

public final class StoreFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;
  public final LegMapData source;

  public StoreFlowLambda(LegMapData legMapData, Continuation continuation2) {
    super(2, continuation2);
    this.source = legMapData;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((StoreFlowLambda)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object object, Continuation continuation2) {
    StoreFlowLambda flowLambda = new StoreFlowLambda(this.source, continuation2);
    // The input is kept on the copy so that invokeSuspend can hand it on; a new instance per call
    // keeps inputs from different calls apart.
    flowLambda.value = object;
    return flowLambda;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    SharedUi.throwIfFailed(object);
    Object object2 = this.value;
    LegMapData legMapData = this.source;
    Object object3 = legMapData.legs;
    // Presenter and ManagedFragment get the same source and input, so both halves of the channel
    // flow work on one value.
    Presenter presenter = new Presenter(legMapData, object2, null);
    FlowAdapter object4 = new FlowAdapter(presenter, 2);
    ProgressCollectorAdapter object5 = new ProgressCollectorAdapter(object4, 6);
    MapShape object6 = new MapShape(2, null);
    FlowCollector2 object7 = new FlowCollector2(object5, object6);
    ManagedFragment object8 = new ManagedFragment(legMapData, object2, null);
    return new ChannelFlow(object7, object8);
  }
}
