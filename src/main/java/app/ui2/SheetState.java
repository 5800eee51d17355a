package app.ui2;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;

/**
 * Declaration order sets the ordinals; reordering changes ordinal() and entries order.
 */
public enum SheetState {

	Collapsed,

	HalfExpanded,

	Expanded;

	private static final EnumEntries $ENTRIES;
	static {
		$ENTRIES = ScreenComposablesKt.enumEntriesOf(values());
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
