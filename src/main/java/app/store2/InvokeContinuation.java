/*
 * Holds the suspended state of ProductSelectionViewState.selectWith: three spilled locals, a
 * Scope, the last result and the state label.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Scope;

public final class InvokeContinuation extends ContinuationImpl {
  public final ProductSelectionViewState owner;
  public Object L$0;
  public Object L$1;
  public Object L$2;
  public Scope L$3;
  public Object result;
  public int label;

  public InvokeContinuation(ProductSelectionViewState productSelectionViewState, Continuation continuation2) {
    super(continuation2);
    this.owner = productSelectionViewState;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets label's sign bit to mark a resumption, then re-enters selectWith with this
    // continuation.
    this.label = this.label | Integer.MIN_VALUE;
    return this.owner.selectWith(null, null, this);
  }
}
