package app.duration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link ResultWrapper#ifPresentSuspend}.
 * @see ContinuationImpl
 */
public final class DurationSuspendContinuationD extends ContinuationImpl {

	public final ResultWrapper owner;
	public Object result;
	public ResultWrapper value;
	public int label;


	public DurationSuspendContinuationD(ResultWrapper owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object $result) {
		this.result = $result;
		// Sets label's top bit before re-entering ifPresentSuspend with this continuation.
		this.label |= 0x80000000;
		return this.owner.ifPresentSuspend(null, this);
	}
}
