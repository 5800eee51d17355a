/*
 * Maps between Compose color spaces and Android framework ColorSpace objects in both directions.
 * Predefined spaces map to their framework Named entries, matched by value one way and by
 * framework id the other. Any other RGB space is rebuilt field by field, and anything else falls
 * back to sRGB. Transfer behaviour travels as parametric transfer parameters when present,
 * otherwise as function adapters.
 */
package app.colorspace

import android.graphics.ColorSpace
import app.color.ColorSpaceType
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import app.color.WhitePoint

/**
 * Converts a color space to an Android framework ColorSpace.
 */
internal fun ColorSpaceType.toColorSpace(): ColorSpace = when (this) {
    // Predefined spaces are tested before the is Rgb branch; several of them are Rgb instances, so
    // moving that branch up would rebuild them instead of returning the framework's named
    // instances.
    ColorSpaces.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
    ColorSpaces.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
    ColorSpaces.ACESCG -> ColorSpace.get(ColorSpace.Named.ACESCG)
    ColorSpaces.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    ColorSpaces.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
    ColorSpaces.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
    ColorSpaces.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
    ColorSpaces.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    ColorSpaces.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
    ColorSpaces.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    ColorSpaces.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    ColorSpaces.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    ColorSpaces.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    ColorSpaces.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
    ColorSpaces.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    ColorSpaces.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)

    is Rgb -> {
        // The framework constructor takes the white point as a float array, so the Compose
        // WhitePoint is converted first.
        val xyz = this.whitePoint.toXyz()

        // The framework constructor takes gamma last; a null result means the Compose space is not
        // parametric.
        val transferParam = this.transferParams?.let {
            ColorSpace.Rgb.TransferParameters(it.a, it.b, it.c, it.d, it.e, it.f, it.gamma)
        }

        // Parametric spaces use the constructor that derives curves from the parameters; otherwise
        // the OETF and EOTF are passed as adapters together with the explicit value range.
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

/**
 * Named framework spaces are recognised by comparing id with each Named entry's ordinal; other Rgb
 * spaces are rebuilt as Compose Rgb, and the rest become sRGB.
 */
internal fun ColorSpace.fromColorSpace(): ColorSpaceType = when {
    id == ColorSpace.Named.SRGB.ordinal -> ColorSpaces.SRGB
    id == ColorSpace.Named.ACES.ordinal -> ColorSpaces.ACES
    id == ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.ACESCG
    id == ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.ADOBE_RGB
    id == ColorSpace.Named.BT2020.ordinal -> ColorSpaces.BT2020
    id == ColorSpace.Named.BT709.ordinal -> ColorSpaces.BT709
    id == ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CIE_LAB
    id == ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CIE_XYZ
    id == ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DCI_P3
    id == ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DISPLAY_P3
    id == ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.EXTENDED_SRGB
    id == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LINEAR_EXTENDED_SRGB
    id == ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LINEAR_SRGB
    id == ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.NTSC_1953
    id == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.PRO_PHOTO_RGB
    id == ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SMPTE_C
    // Reached only by Rgb spaces whose id matched no Named ordinal.
    this is ColorSpace.Rgb -> {
        val transferParam = transferParameters
        // A 3-element XYZ white point is normalised to xy: (0.9505, 1.0, 1.089) sums to 3.0395,
        // giving x≈0.3127, y≈0.3290.
        val whitePoint = run {
            val xyz = this.whitePoint
            if (xyz.size == 3) {
                val sum = xyz[0] + xyz[1] + xyz[2]
                WhitePoint(xyz[0] / sum, xyz[1] / sum)
            } else {
                // Any other size is read as x and y from its first two entries.
                WhitePoint(xyz[0], xyz[1])
            }
        }

        // Compose's TransferParameters takes gamma first, so it.g leads here.
        val transferParams = transferParam?.let {
            TransferParameters(
                it.g,
                it.a,
                it.b,
                it.c,
                it.d,
                it.e,
                it.f
            )
        }


        // The framework space is wrapped twice, with index 0 and 1, for the two transfer slots;
        // min and max come from component 0 alone, and the framework id is kept.
        Rgb(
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
    else -> ColorSpaces.SRGB
}
