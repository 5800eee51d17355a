/*
 * Bundles an AssetManager with OTF font asset paths for regular, semibold and bold weights.
 */
package app.ui.font

import android.content.res.AssetManager

internal data class CustomFont(
    val assetManager: AssetManager,
    val fontPathRegular: String = "VAGRoundedStd-Light.otf",
    val fontPathSemiBold: String = "VAGRoundedStd-Light.otf",
    val fontPathBold: String = "VAGRoundedStd-Bold.otf"
)
