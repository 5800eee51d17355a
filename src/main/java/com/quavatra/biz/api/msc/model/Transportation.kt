package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * 旅行方式
 * @property WALK 步行
 * @property BIKE 自行车
 * @property MOTORCYCLE 摩托车
 * @property CAR 私家车
 * @property BUS 公交车
 * @property COACH 长途汽车
 * @property TROLLEY_BUS 无轨电车
 * @property CABLE_CAR 单面跟缆索车
 * @property FUNICULAR 双缆索车
 * @property ROPEWAY 轻缆
 * @property ELEVATOR 升降机
 * @property ESCALATOR 电动扶梯
 * @property MOVING_WALKWAY 自动人行道
 * @property TRAIN 火车
 * @property TRAM 轻轨
 * @property SUBWAY 地铁
 * @property MONORAIL 单侧轨道
 * @property COG_RAIL 齿轨车
 * @property BOAT 小船
 * @property FERRY 渡轮
 * @property PLANE 飞机
 * @property SCOOTER 电动车
 */
@JsonClass(generateAdapter = false)
enum class Transportation(val value: String) {
    /** 步行 */
    @Json(name = "WALK")
    WALK("WALK"),

    /** 自行车 */
    @Json(name = "BIKE")
    BIKE("BIKE"),

    /** 摩托车 */
    @Json(name = "MOTORCYCLE")
    MOTORCYCLE("MOTORCYCLE"),

    /** 私家车 */
    @Json(name = "CAR")
    CAR("CAR"),

    /** 公交车 */
    @Json(name = "BUS")
    BUS("BUS"),

    /** 长途汽车 */
    @Json(name = "COACH")
    COACH("COACH"),

    /** 无轨电车 */
    @Json(name = "TROLLEY_BUS")
    TROLLEY_BUS("TROLLEY_BUS"),

    /** 单面跟缆索车 */
    @Json(name = "CABLE_CAR")
    CABLE_CAR("CABLE_CAR"),

    /** 双缆索车 */
    @Json(name = "FUNICULAR")
    FUNICULAR("FUNICULAR"),

    /** 轻缆 */
    @Json(name = "ROPEWAY")
    ROPEWAY("ROPEWAY"),

    /** 升降机 */
    @Json(name = "ELEVATOR")
    ELEVATOR("ELEVATOR"),

    /** 电动扶梯 */
    @Json(name = "ESCALATOR")
    ESCALATOR("ESCALATOR"),

    /** 自动人行道 */
    @Json(name = "MOVING_WALKWAY")
    MOVING_WALKWAY("MOVING_WALKWAY"),

    /** 火车 */
    @Json(name = "TRAIN")
    TRAIN("TRAIN"),

    /** 轻轨 */
    @Json(name = "TRAM")
    TRAM("TRAM"),

    /** 地铁 */
    @Json(name = "SUBWAY")
    SUBWAY("SUBWAY"),

    /** 单侧轨道 */
    @Json(name = "MONORAIL")
    MONORAIL("MONORAIL"),

    /** 齿轨车 */
    @Json(name = "COG_RAIL")
    COG_RAIL("COG_RAIL"),

    /** 小船 */
    @Json(name = "BOAT")
    BOAT("BOAT"),

    /** 渡轮 */
    @Json(name = "FERRY")
    FERRY("FERRY"),

    /** 飞机 */
    @Json(name = "PLANE")
    PLANE("PLANE"),

    /** 电动车 */
    @Json(name = "SCOOTER")
    SCOOTER("SCOOTER");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches case-insensitively against the wire name, e.g. "bus" or "Bus" gives BUS;
         * underscores must match, so "trolley bus" gives null. Null input or no match also gives
         * null.
         */
        fun decode(data: Any?): Transportation? {
            if(data == null) return null
            // Locale.ROOT keeps lowercasing independent of the device language.
            val lower=data.toString().lowercase(Locale.ROOT)
            return values().find {
                data == it || it.toString().lowercase(Locale.ROOT) == lower
            }
        }

        /**
         * Only a Transportation instance is encoded; a plain string such as "BUS" gives null.
         */
        fun encode(data: Any?): String? {
            return when (data) {
                is Transportation -> data.toString()
                else -> null
            }
        }
    }
}
