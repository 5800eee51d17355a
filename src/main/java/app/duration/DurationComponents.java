package app.duration;

/**
 * A duration split into hours, minutes and seconds.
 */
public final class DurationComponents {

	/**
	 * Represents the hours component.
	 */
	public final long hours;

	/**
	 * Represents the minutes component.
	 */
	public final long minutes;

	/**
	 * Represents the seconds component.
	 */
	public final long seconds;

	/**
	 * No range checks or normalization: (0, 90, 0) is kept as given and is unequal to (1, 30, 0).
	 */
	public DurationComponents(final long hours, final long minutes, final long seconds) {
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
	}

	/**
	 * Indicates whether some other object is "equal to" this one.
	 *
	 * @param obj the reference object with which to compare this object.
	 * @return true if this object is equal to the obj argument.
	 */
	@Override
	public final boolean equals(Object obj) {
		// Identity short-circuits to true; null fails the instanceof test.
		if (this != obj) {
			if (!(obj instanceof DurationComponents)) return false;
			if (this.hours != ((DurationComponents) obj).hours) return false;
			if (this.minutes != ((DurationComponents) obj).minutes) return false;
			if (this.seconds != ((DurationComponents) obj).seconds) return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// All three fields feed the hash, matching the fields equals compares.
		int x = (Long.hashCode(this.hours) * 31 + Long.hashCode(this.minutes)) * 31;
		return Long.hashCode(this.seconds) + x;
	}

	@Override
	public final String toString() {
		return "DurationComponents(hours=" + this.hours
				+ ", minutes=" + this.minutes
				+ ", seconds=" + this.seconds
				+ ")";
	}

}
