/*
 * Holds the suspended state of ProductSelectionViewState.select: three spilled locals, a view
 * state, the last result and the state label.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {
  public Object L$0;
  public Object L$1;
  public Object L$2;
  public ProductSelectionViewState L$3;
  public Object result;
  public int label;
  public final ProductSelectionViewState owner;

  public WrappedContinuation(ProductSelectionViewState productSelectionViewState, Continuation continuation2) {
    super(continuation2);
    this.owner = productSelectionViewState;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets label's sign bit to mark a resumption, then re-enters select with this continuation.
    this.label = this.label | Integer.MIN_VALUE;
    return this.owner.select(null, this);
  }
}
