/*
 * Base continuation for coroutines with restricted suspension. The constructor rejects a
 * completion whose context is not EmptyCoroutineContext, and getContext always reports that empty
 * context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedSuspensionCoroutine extends AbstractContinuation {

    public RestrictedSuspensionCoroutine(Continuation completion) {
        super(completion);
        // A null completion is accepted; only a non-null completion with a different context
        // throws.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    // Restricted suspension always runs in the empty context.
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
