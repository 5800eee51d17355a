package coroutines;

import context.Continuation2;
import context.EmptyContext;
import context.ExecutionContext;

public abstract class RestrictedSuspensionCoroutine extends AbstractContinuation {

    public RestrictedSuspensionCoroutine(Continuation2 completion) {
        super(completion);
        // A null completion is accepted; a completion bound to any context other than the empty
        // one is rejected at construction.
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    // Restricted suspension always runs in the empty context.
    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
