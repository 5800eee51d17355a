package app.colorspace

import android.graphics.ColorSpace
import app.color.ColorSpaceType
import app.color.NamedColorSpaces
import app.color.RgbColorSpaceType
import app.color.TransferParams
import app.color.WhitePoint

/**
 * Converts a color space to an Android framework ColorSpace.
 */
internal fun ColorSpaceType.toColorSpace(): ColorSpace = when (this) {
    NamedColorSpaces.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
    NamedColorSpaces.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
    NamedColorSpaces.ACESCG -> ColorSpace.get(ColorSpace.Named.ACESCG)
    NamedColorSpaces.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    NamedColorSpaces.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
    NamedColorSpaces.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
    NamedColorSpaces.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
    NamedColorSpaces.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    NamedColorSpaces.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
    NamedColorSpaces.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    NamedColorSpaces.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    NamedColorSpaces.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    NamedColorSpaces.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    NamedColorSpaces.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
    NamedColorSpaces.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    NamedColorSpaces.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)

    is RgbColorSpaceType -> {
        val xyz = this.whitePoint.toXyz()

        val transferParam = this.transferParams?.let {
            ColorSpace.Rgb.TransferParameters(it.a, it.b, it.c, it.d, it.e, it.f, it.gamma)
        }

        if (transferParam != null) {
            ColorSpace.Rgb(
                this.name,
                this.primaries,
                xyz,
                transferParam
            )
        } else {
            ColorSpace.Rgb(
                this.name,
                this.primaries,
                xyz,
                DoubleOperatorAdapter(this.oetf, 0),
                DoubleOperatorAdapter(this.eotf, 1),
                this.min,
                this.max
            )
        }

    }
    else -> ColorSpace.get(ColorSpace.Named.SRGB)
}

internal fun ColorSpace.fromColorSpace(): ColorSpaceType = when {
    id == ColorSpace.Named.SRGB.ordinal -> NamedColorSpaces.SRGB
    id == ColorSpace.Named.ACES.ordinal -> NamedColorSpaces.ACES
    id == ColorSpace.Named.ACESCG.ordinal -> NamedColorSpaces.ACESCG
    id == ColorSpace.Named.ADOBE_RGB.ordinal -> NamedColorSpaces.ADOBE_RGB
    id == ColorSpace.Named.BT2020.ordinal -> NamedColorSpaces.BT2020
    id == ColorSpace.Named.BT709.ordinal -> NamedColorSpaces.BT709
    id == ColorSpace.Named.CIE_LAB.ordinal -> NamedColorSpaces.CIE_LAB
    id == ColorSpace.Named.CIE_XYZ.ordinal -> NamedColorSpaces.CIE_XYZ
    id == ColorSpace.Named.DCI_P3.ordinal -> NamedColorSpaces.DCI_P3
    id == ColorSpace.Named.DISPLAY_P3.ordinal -> NamedColorSpaces.DISPLAY_P3
    id == ColorSpace.Named.EXTENDED_SRGB.ordinal -> NamedColorSpaces.EXTENDED_SRGB
    id == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> NamedColorSpaces.LINEAR_EXTENDED_SRGB
    id == ColorSpace.Named.LINEAR_SRGB.ordinal -> NamedColorSpaces.LINEAR_SRGB
    id == ColorSpace.Named.NTSC_1953.ordinal -> NamedColorSpaces.NTSC_1953
    id == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> NamedColorSpaces.PRO_PHOTO_RGB
    id == ColorSpace.Named.SMPTE_C.ordinal -> NamedColorSpaces.SMPTE_C
    this is ColorSpace.Rgb -> {
        val transferParam = transferParameters
        val whitePoint = run {
            val xyz = this.whitePoint
            if (xyz.size == 3) {
                val sum = xyz[0] + xyz[1] + xyz[2]
                WhitePoint(xyz[0] / sum, xyz[1] / sum)
            } else {
                WhitePoint(xyz[0], xyz[1])
            }
        }

        val transferParams = transferParam?.let {
            TransferParams(
                it.g,
                it.a,
                it.b,
                it.c,
                it.d,
                it.e,
                it.f
            )
        }


        RgbColorSpaceType(
            name,
            primaries,
            whitePoint,
            transform,
            ColorSpaceOperatorAdapter(this, 0),
            ColorSpaceOperatorAdapter(this, 1),
            getMinValue(0),
            getMaxValue(0),
            transferParams,
            `id`
        )
    }
    else -> NamedColorSpaces.SRGB
}
