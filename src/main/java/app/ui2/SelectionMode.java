/*
 * Two-valued enum, PRIMARY and SECONDARY, exposing its constants as cached Kotlin EnumEntries.
 */
package app.ui2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SelectionMode {
	PRIMARY,
	SECONDARY;

	private static final EnumEntries $ENTRIES;
	static {
		$ENTRIES = EnumEntriesKt.enumEntries(values());
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
