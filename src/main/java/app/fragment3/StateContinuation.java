/*
 * Holds the state handleState2 needs across a suspension and routes the resume back into it.
 */
package app.fragment3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public String savedText;
   public Object result;
   public int label;
   public final ApplicationComponent this$0;

   public StateContinuation(ApplicationComponent fragment, Continuation completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells handleState2 it is being resumed with this object, not
      // called fresh.
      this.label |= Integer.MIN_VALUE;
      return ApplicationComponent.handleState2(this.this$0, this);
   }
}
