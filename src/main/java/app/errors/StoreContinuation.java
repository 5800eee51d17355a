/*
 * Holds the suspended state of ErrorHandler.callSafely: the handler, two spilled locals, the last
 * result and the state label.
 */
package app.errors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
  public ErrorHandler L$0;
  public Object L$1;
  public Object result;

  public int label;
  public final ErrorHandler service;

  public StoreContinuation(ErrorHandler errorHandler, Continuation continuation2) {
    super(continuation2);
    this.service = errorHandler;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    this.label = this.label | Integer.MIN_VALUE;
    return service.callSafely(null, null, this);
  }
}
