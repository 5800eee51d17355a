/*
 * Three sheet positions, Collapsed to Expanded, with their constants cached once as Kotlin
 * EnumEntries.
 */
package app.ui2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SheetState {

	Collapsed,

	HalfExpanded,

	Expanded;

	private static final EnumEntries $ENTRIES;
	static {
		$ENTRIES = EnumEntriesKt.enumEntries(values());
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
