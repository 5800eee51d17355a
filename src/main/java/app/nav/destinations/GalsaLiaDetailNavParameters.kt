/*
 * Carries the values for opening a detail screen: the identifiers, the display name, the supported
 * intervals and an end time with offset.
 */
package app.nav.destinations

import java.time.OffsetDateTime

data class GalsaLiaDetailNavParameters(
		val galsaLiaId: String,
		val meteringPointId: String,
		val displayName: String,
		val supportedIntervals: List<String>,
		val dataOverviewDataTo: OffsetDateTime)
