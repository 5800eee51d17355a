/*
 * A pair of ChargingUiKt width and height values with value equality. toString prints it in the
 * form Size(width=…, height=…).
 */
package app.size

import app.charging.ChargingUiKt

internal class SizeValue(
    val width: ChargingUiKt,
    val height: ChargingUiKt,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeValue) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /**
         * A shared value with both dimensions set to UndefinedDimension.UNDEFINED, which
         * ConstantSizeProvider returns for every request.
         */
        @JvmField
        val UNSPECIFIED = SizeValue(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED)
    }
}
