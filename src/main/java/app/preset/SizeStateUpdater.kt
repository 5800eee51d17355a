package app.preset

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Updates the provided mutable states from the given layout coordinates.
 * The first state always receives the position of the coordinates. The second one depends on the type:
 * - If type is 0 to 4, it receives the height in pixels.
 * - Otherwise it receives the whole size.
 *
 * @param mutableState1 The mutable state to update with the position.
 * @param mutableState2 The mutable state to update with the height or the size.
 * @param mutableState An integer selecting what the second state receives.
 */
class SizeStateUpdater(
    val mutableState1: MutableState<Any?>,
    val mutableState2: MutableState<Any?>,
    val mutableState: Int,
) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {

    override fun invoke(lastSize: LayoutCoordinates) {
        // Every branch stores the position in mutableState1. Only mutableState2 differs: 0 and 1
        // get a raw Int, 2 to 4 get E_2.Q's result, and any other value gets IntSize of the full
        // value.
        when (mutableState) {
            0, 1 -> {
                val sizePx = Offset(lastSize.positionInRoot())
                mutableState1.setValue(sizePx)
                // Keeps the low 32 bits of n(). For example, 0x00000064000000C8 gives 0xC8 = 200.
                val lengthInt = (lastSize.n() and 0xFFFFFFFFL).toInt()
                mutableState2.setValue(lengthInt)
            }

            2, 3, 4 -> {
                val sizePx = Offset(lastSize.positionInRoot())
                mutableState1.setValue(sizePx)
                val lengthFormatted = app.repository.E_2.Q((lastSize.n() and 0xFFFFFFFFL).toInt())
                mutableState2.setValue(lengthFormatted)
            }

            else -> {
                val sizePx = Offset(lastSize.positionInRoot())
                mutableState1.setValue(sizePx)
                val lengthFormatted = IntSize(lastSize.n())
                mutableState2.setValue(lengthFormatted)
            }
        }
    }
}
