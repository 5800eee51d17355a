package app.availability;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine runner that executes a non-suspending lambda block.
 */
public final class BlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Lambda containing the work to be executed.
     */
    public final Function0 block;

    /**
     * Creates a new {@code BlockRunner} with the given lambda.
     *
     * @param block the lambda to execute
     * @param cont  continuation for the coroutine
     */
    public BlockRunner(Function0 block, Continuation cont) {
        // Arity 2 matches the two invoke arguments: the scope and the continuation.
        super(2, cont);
        this.block = block;
    }

    /**
     * Creates a new continuation for this suspend lambda.
     *
     * @param value the coroutine scope
     * @param cont  continuation
     * @return a new {@code BlockRunner} instance
     */
    @Override
    public final Continuation create(Object value,
                                                Continuation cont) {
        // Each start gets a fresh runner that shares the same block.
        return new BlockRunner(block, cont);
    }

    /**
     * Invocation entry point for coroutine execution.
     *
     * <p>This override always treats the input as {@link CoroutineScope}
     * and delegates execution to {@link #invokeSuspend(Object)}.</p>
     */
    @Override
    public final Object invoke(Object firstArg,
                                      Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        var runner =
                (BlockRunner) create((CoroutineScope) firstArg, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The block runs synchronously on the calling thread, and any exception it throws reaches
        // the caller of invoke. Unit is returned because nothing here suspends.
        runner.invokeSuspend(unit);
        return unit;
    }

    /**
     * Executes the lambda block.
     *
     * <p>This function does not suspend.</p>
     *
     * @param result coroutine result placeholder
     * @return {@link Unit} when execution completes
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the result is a failure
        ResultKt.throwOnFailure(result);

        // Executes the provided block
        block.invoke();

        return Unit.INSTANCE;
    }
}
