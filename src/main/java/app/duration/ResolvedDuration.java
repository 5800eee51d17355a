package app.duration;

import app.spending.account.ManagedFragment;

/**
 * A {@link ResultWrapper} holding a {@link ManagedFragment}.
 */
public final class ResolvedDuration extends ResultWrapper {

	public final ManagedFragment source;

	/**
	 * Creates a new ResolvedDuration instance.
	 *
	 * @param source the source ManagedFragment
	 */
	public ResolvedDuration(ManagedFragment source) {
		// Passes null up; value() is overridden to return source instead.
		super(null);
		this.source = source;
	}

	/**
	 * Returns the held value.
	 *
	 * @return the source ManagedFragment
	 */
	@Override
	public final Object getValue() {
		return this.source;
	}
}
