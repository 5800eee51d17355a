/*
 * Defines the fixed set of navigation instruction kinds and converts them to and from their string
 * form. Each constant carries a value equal to its name and to its @Json name, so toString, encode
 * and the Moshi wire name all produce the same text. decode is the lenient reverse path: it
 * matches ignoring case and returns null, not UNKNOWN, when nothing matches.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NavigationInstructionType(val value: String) {
    @Json(name = "UNKNOWN")
    UNKNOWN(value = "UNKNOWN"),

    @Json(name = "INFO")
    INFO("INFO"),

    @Json(name = "ORIGIN")
    ORIGIN("ORIGIN"),

    @Json(name = "DESTINATION")
    DESTINATION("DESTINATION"),

    @Json(name = "CONTINUE_STRAIGHT")
    CONTINUE_STRAIGHT("CONTINUE_STRAIGHT"),

    @Json(name = "ROAD_CROSSING")
    ROAD_CROSSING("ROAD_CROSSING"),

    @Json(name = "U_TURN")
    U_TURN("U_TURN"),

    @Json(name = "FORK_LEFT")
    FORK_LEFT("FORK_LEFT"),

    @Json(name = "FORK_RIGHT")
    FORK_RIGHT("FORK_RIGHT"),

    @Json(name = "TURN_LEFT_SLIGHT")
    TURN_LEFT_SLIGHT("TURN_LEFT_SLIGHT"),

    @Json(name = "TURN_LEFT")
    TURN_LEFT("TURN_LEFT"),

    @Json(name = "TURN_LEFT_SHARP")
    TURN_LEFT_SHARP("TURN_LEFT_SHARP"),

    @Json(name = "TURN_RIGHT_SLIGHT")
    TURN_RIGHT_SLIGHT("TURN_RIGHT_SLIGHT"),

    @Json(name = "TURN_RIGHT")
    TURN_RIGHT("TURN_RIGHT"),

    @Json(name = "TURN_RIGHT_SHARP")
    TURN_RIGHT_SHARP("TURN_RIGHT_SHARP"),

    @Json(name = "RAMP_LEFT")
    RAMP_LEFT("RAMP_LEFT"),

    @Json(name = "RAMP_RIGHT")
    RAMP_RIGHT("RAMP_RIGHT"),

    @Json(name = "MERGE")
    MERGE("MERGE"),

    @Json(name = "SWITCH_SIDE_OF_ROAD")
    SWITCH_SIDE_OF_ROAD("SWITCH_SIDE_OF_ROAD"),

    @Json(name = "ENTER_AREA")
    ENTER_AREA("ENTER_AREA"),

    @Json(name = "EXIT_AREA")
    EXIT_AREA("EXIT_AREA"),

    @Json(name = "ROUNDABOUT_RIGHT")
    ROUNDABOUT_RIGHT("ROUNDABOUT_RIGHT"),

    @Json(name = "ROUNDABOUT_LEFT")
    ROUNDABOUT_LEFT("ROUNDABOUT_LEFT");

    /**
     * encode relies on this returning value rather than the constant name; here both are
     * identical.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Accepts the constant itself or any object whose toString equals a value ignoring case,
         * e.g. "turn_left" or "Turn_Left" both give TURN_LEFT, while "left" gives null.
         */
        fun decode(data: Any?): NavigationInstructionType? {
            if (data == null) return null
            val v = data.toString().lowercase()
            for (gd in entries) {
                val gdV = gd.value.lowercase()
                if (data === gd || v == gdV) return gd
            }
            return null
        }

        /**
         * Returns null for anything that is not a NavigationInstructionType, including strings
         * that decode would accept.
         */
        fun encode(data: Any?): String? {
            return if (data !is NavigationInstructionType) null else data.toString()
        }
    }

}
