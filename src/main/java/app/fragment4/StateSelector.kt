/*
 * Reads values out of the screen state. Ordinals 3 to 5 return one Boolean field of a LoadedState.
 * Ordinals 0 to 2 return Unit whatever the input. Any other ordinal wraps a ViewState as Right
 * when it is a LoadedState and as Left otherwise, so callers can branch on whether the data has
 * loaded.
 */
package app.fragment4

import app.ui.common.Left
import app.ui.common.Right

class StateSelector(private val ordinal: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (ordinal) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> (obj as LoadedState).userPosition
            4 -> (obj as LoadedState).screenState
            5 -> (obj as LoadedState).refreshedPosition
            else -> {
                val state = obj as ViewState
                if (state is LoadedState)
                    Right(state)
                else
                    Left(state)
            }
        }
    }

    companion object {
        @JvmField
        val IGNORE_LINE_ARGUMENTS = StateSelector(0)

        @JvmField
        val IGNORE_LIST = StateSelector(1)

        @JvmField
        val IGNORE_SITUATION = StateSelector(2)

        @JvmField
        val USER_POSITION = StateSelector(3)

        @JvmField
        val SCREEN_STATE = StateSelector(4)

        @JvmField
        val REFRESHED_POSITION = StateSelector(5)

        @JvmField
        val TO_EITHER = StateSelector(6)
    }
}
