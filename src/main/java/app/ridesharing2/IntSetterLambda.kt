/*
 * Turns one callback value, either a number or a layout IntSize, into writes on a shared
 * MutableIntState, with the conversion picked by the kind fixed at construction.
 */
package app.ridesharing2

import androidx.compose.runtime.MutableIntState
import app.keys.CommunityScreens
import app.repository.ViewHelpers as UiHelpers
import app.calroRen.CalroRenUi
import androidx.compose.ui.unit.IntSize

/**
 * Writes an int derived from the callback argument into [slider]; [kind] selects the conversion.
 */
class IntSetterLambda(private val slider: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A p1 of the wrong type makes the cast throw; kinds outside 0 to 10 go to the else
        // branch.
        when (kind) {
            0 -> {
                val it = (p1 as Number).toFloat()
                val currentTheme = ActionSheetHost.slideInSpec
                // Converting Float to int truncates toward zero, so 3.7 becomes 3 and -2.5 becomes
                // -2.
                slider.setIntValue(it.toInt())
            }
            1 -> {
                val it = p1 as IntSize
                val currentTheme2 = CommunityScreens.sampleCommunities
                slider.setIntValue(UiHelpers.pxToDp(it.packedSize().toInt()))
            }
            2 -> {
                val it = (p1 as Number).toFloat()
                slider.setIntValue(it.toInt())
            }
            3 -> {
                val it = p1 as IntSize
                slider.setIntValue(UiHelpers.pxToDp(it.packedSize().toInt()))
            }
            4 -> {
                val it = p1 as IntSize
                // IntSize keeps the width in the high 32 bits and the height in the low 32, so
                // this stores the height; for 200 by 80 it writes 80.
                slider.setIntValue((it.packedValue and 0xffffffffL).toInt())
            }
            5 -> {
                val pos = p1 as IntSize
                val item = (pos.packedValue and 0xffffffffL).toInt()
                // Writes only a larger height, so the state holds the largest one seen: starting
                // at 120, heights 100 and then 150 leave 120 and then 150.
                if (item > slider.getIntValue()) {
                    slider.setIntValue(item)
                }
            }
            6 -> slider.setIntValue((p1 as Number).toFloat().toInt())
            7 -> slider.setIntValue((p1 as Number).toInt())
            8 -> slider.setIntValue((p1 as Number).toInt())
            9 -> {
                val it = p1 as IntSize
                slider.setIntValue(UiHelpers.pxToDp(it.packedSize().toInt()))
            }
            10 -> {
                val it = p1 as IntSize
                slider.setIntValue(UiHelpers.pxToDp(it.packedSize().toInt()))
            }
            else -> {
                val it = (p1 as Number).toFloat()
                val currentTheme = CalroRenUi.slideInSpec
                slider.setIntValue(it.toInt())
            }
        }
    }
}
