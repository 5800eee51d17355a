/*
 * Names the two ends of a route, origin and destination, and exposes them as one cached entries
 * list.
 */
package app.trip.classification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutePoint {
	ORIGIN,
	DESTINATION;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
