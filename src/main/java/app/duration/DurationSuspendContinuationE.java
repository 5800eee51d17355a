package app.duration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link ResultWrapper#ifEmptySuspend}.
 * @see ContinuationImpl
 */
public final class DurationSuspendContinuationE extends ContinuationImpl {

	public final ResultWrapper owner;
	public Object result;
	public ResultWrapper value;
	public int label;


	public DurationSuspendContinuationE(ResultWrapper owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Sets label's top bit before re-entering ifEmptySuspend with this continuation.
		this.label |= 0x80000000;
		return this.owner.ifEmptySuspend(null, this);
	}
}
