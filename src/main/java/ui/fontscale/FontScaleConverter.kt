/*
 * Converts font sizes between sp and dp using two paired lookup tables, interpolating between
 * entries. The reverse direction swaps which table is used as the key. Equality and hashing
 * compare table contents, so two converters built from equal tables are equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

internal class FontScaleConverter constructor(
    fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : FontScale {
    private val fromSpValues: FloatArray

    init {
        // For example, tables of sizes 3 and 4, or two empty tables, throw
        // IllegalArgumentException.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) { "Array lengths must match and be nonzero" }
        this.fromSpValues = fromSpValues
    }

    override fun convertSpToDp(sp: Float): Float {
        return FontScaleConverterTable.lookupAndInterpolate(sp, fromSpValues, toDpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        // Swapping the table arguments inverts the sp-to-dp mapping.
        return FontScaleConverterTable.lookupAndInterpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return (
            fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(
                    other.toDpValues,
                )
        )
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() + '}'
    }
}
