/*
 * Draws an icon or one of several text composables with a captured colour, choosing the branch by
 * kind. Secondary constructors either fix kind 0 or 1 or take the kind from the caller. Invoke
 * casts content to String for kinds 0 to 3 and to ChartData for every other kind, so the stored
 * content must fit its kind. Only kind 0 reads the changed argument and can skip; the others
 * replay with the stored flags.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.model.ChartData
import app.ui.charts.ChartTitle
import app.ui.charts.LabeledValue
import app.ui.labels.LabeledText
import app.ui.widgets.SettingsList

/**
 * Lambda for an icon and several text composables, selected by [kind].
 * For kind 0 [changedFlags] holds the icon resource id.
 */
class TextContentComposable private constructor(
    val kind: Int,
    val changedFlags: Int,
    val content: Any?,
    val colorValue: Color
) : Function2<Composer, Int, Unit> {

    constructor(iconRes: Int, text: String, tint: Color) : this(0, iconRes, text, tint)

    constructor(colorValue: Color, text: String, changedFlags: Int) : this(1, changedFlags, text, colorValue)

    constructor(content: Any?, colorValue: Color, changedFlags: Int, kind: Int) :
        this(kind, changedFlags, content, colorValue)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 skips only when the masked changed bits equal 2 and the composer is
                // skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The painter is loaded from the resource id kept in changedFlags, and the
                    // text becomes the Icon's content description, with no modifier and colorValue
                    // as the tint.
                    val painter = painterResource(changedFlags, composer, 0)
                    Icon(painter, content as String, null, colorValue, composer, 8, 4)
                }
            }
            // Kinds 1 to 3 share one call shape: the updated flags first, then the colour and the
            // composer, with the text last.
            1 -> {
                LabeledText(
                    updateChangedFlags(changedFlags or 1),
                    colorValue,
                    composer,
                    content as String
                )
            }
            2 -> {
                LabeledValue(
                    updateChangedFlags(changedFlags or 1),
                    colorValue,
                    composer,
                    content as String
                )
            }
            3 -> {
                SettingsList(
                    updateChangedFlags(changedFlags or 1),
                    colorValue,
                    composer,
                    content as String
                )
            }
            else -> {
                // Any kind outside 0 to 3 expects ChartData in content, so a String stored under
                // such a kind fails this cast.
                ChartTitle(
                    content as ChartData,
                    colorValue,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }
}
