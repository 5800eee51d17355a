/*
 * Holds the suspended state of PaymentMethodLauncher.execute between resumptions: the step label,
 * the resumed value and slots for saved locals. It re-enters execute through this continuation
 * rather than through the original arguments.
 */
package app.billing;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used to resume {@link PaymentMethodLauncher#execute}.
 */
public final class ExecuteContinuation extends ContinuationImpl {

    public int label;
    public final PaymentMethodLauncher owner;
    public Object event;
    public ActivityResultLauncher launcher;
    public Object result;
    public Object previous;

    public ExecuteContinuation(PaymentMethodLauncher owner,
                                  Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    /**
     * Resumes execution with the result of a suspending call.
     */
        public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        // The event and launcher arguments are passed as null, so execute has to take what it
        // needs from this continuation.
        return owner.execute(null, null, this);
    }
}
