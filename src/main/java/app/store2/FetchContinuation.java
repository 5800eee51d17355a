/*
 * Holds the suspended state of CacheLoader.load: four spilled locals, the last result and the
 * state label.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
  public Object L$0;
  public Object L$1;
  public Object L$2;
  public Object L$3;
  public Object result;
  public int label;
  public final CacheLoader owner;

  public FetchContinuation(CacheLoader cacheLoader, Continuation continuation2) {
    super(continuation2);
    this.owner = cacheLoader;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets label's sign bit to mark a resumption, then re-enters load with this continuation.
    this.label = this.label | Integer.MIN_VALUE;
    return this.owner.load(null, null, this);
  }
}
