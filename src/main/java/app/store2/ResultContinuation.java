/*
 * Holds the suspended state of MappingCollector.emit: the last result and the state label.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.favorites.MappingCollector;

public final class ResultContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingCollector owner;

  public ResultContinuation(MappingCollector mappingCollector, Continuation continuation2) {
    super(continuation2);
    this.owner = mappingCollector;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets label's sign bit to mark a resumption, then re-enters emit with this continuation.
    this.label = this.label | Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
