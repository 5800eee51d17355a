package app.ui2;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;

public enum SelectionMode {
	PRIMARY,
	SECONDARY;

	private static final EnumEntries $ENTRIES;
	static {
		// Built once from values(), and getEntries returns this shared instance.
		$ENTRIES = ScreenComposablesKt.enumEntriesOf(values());
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
