/*
 * Suspend lambda, run once per UpdateState, that writes values from updates not read from the
 * cache into the cache held by a LegMapData, keyed by the CacheKey's id. create binds each update
 * to a new instance, and invokeSuspend does the write without ever suspending.
 */
package app.store2;

import com.nytimes.android.external.cache3.W_2;
import com.nytimes.android.external.cache3.y_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.SharedUi;
import state.CacheKey;
import app.auth.state.DataOrigin;
import app.auth.state.UpdateState;
import state.ValueUpdate;
import app.store.LegMapData;

public final class CacheWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;
  public final LegMapData source;
  public final CacheKey key;

  public CacheWriteLambda(LegMapData legMapData, CacheKey cacheKey, Continuation continuation2) {
    super(2, continuation2);
    this.source = legMapData;
    this.key = cacheKey;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation2) {
    CacheWriteLambda continuation22 = new CacheWriteLambda(source, key, continuation2);
    continuation22.value = object;
    return continuation22;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // Runs a fresh instance bound to the update and returns Unit, whatever invokeSuspend yields.
    CacheWriteLambda cacheWriteLambda = (CacheWriteLambda)this.create((UpdateState)object, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    cacheWriteLambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    Object obj;
    Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
    SharedUi.throwIfFailed(object);
    UpdateState updateState = (UpdateState)this.value;
    // Values read from the cache are not written back
    if (updateState.origin() != DataOrigin.Cache) {
      // Only a ValueUpdate carries a value; any other update kind yields null and is skipped, so
      // nothing is cached for it.
      if (updateState instanceof ValueUpdate) {
        obj = ((ValueUpdate)updateState).value;
      }
      else {
        obj = null;
      }
      if (obj != null) {
        Object object3 = source.cache;
        y_2 anon = (y_2)object3;
        // If the source has no cache attached, the value is not stored anywhere.
        if (anon != null) {
          Object object4 = key.id;
          W_2 incrementProgress = (W_2)anon.b;
          // Example: a ValueUpdate tagged Fetcher with value v stores v under key.id; the same
          // update tagged Cache stores nothing.
          incrementProgress.put(object4, obj);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
