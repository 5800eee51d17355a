/*
 * Lists the seven weekdays, each holding its wire string, and converts between those strings and
 * the enum.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DayOfWeek(val value: kotlin.String)
{
	@Json(name = "MONDAY")
	MONDAY("MONDAY"),
	@Json(name = "TUESDAY")
	TUESDAY("TUESDAY"),
	@Json(name = "WEDNESDAY")
	WEDNESDAY("WEDNESDAY"),
	@Json(name = "THURSDAY")
	THURSDAY("THURSDAY"),
	@Json(name = "FRIDAY")
	FRIDAY("FRIDAY"),
	@Json(name = "SATURDAY")
	SATURDAY("SATURDAY"),
	@Json(name = "SUNDAY")
	SUNDAY("SUNDAY"),
	;

	override fun toString(): kotlin.String = value

	companion object
	{
		fun encode(data: Any?): String? = (data as? DayOfWeek)?.let { it.toString() }
		
		// Returns the enum value itself if data is already one. Otherwise it matches the text of
		// data without regard to case, so "monday" gives MONDAY, and null or unmatched input gives
		// null.
		fun decode(data: Any?): DayOfWeek? = data?.let {
			val lowerData = data.toString().lowercase()
			return values().firstOrNull {
				(data == it || it.toString().lowercase() == lowerData)
			}
		}
	}
}
