package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

	// Only ON_RESUME has a branch of its own.
	static {
		int[] map = new int[Lifecycle.Event.values().length];
		try {
			// All other events stay 0, and the catch lets class setup finish if ON_RESUME is
			// missing.
			map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
	}
}
