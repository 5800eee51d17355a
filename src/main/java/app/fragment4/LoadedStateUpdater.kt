/*
 * Updates LoadedState values: SET_USER_POSITION, SET_SCREEN_STATE and SET_REFRESHED_POSITION each
 * return a copy with one Boolean field replaced by value, leaving the other fields unchanged.
 * IGNORE returns Unit for any input. Any other ordinal above 2 behaves like
 * SET_REFRESHED_POSITION.
 */
package app.fragment4

class LoadedStateUpdater(private val ordinal: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, value: Any?): Any? = when (ordinal) {
        0 -> Unit
        1 -> (state as LoadedState).copy(userPosition = value as Boolean)
        2 -> (state as LoadedState).copy(screenState = value as Boolean)
        else -> (state as LoadedState).copy(refreshedPosition = value as Boolean)
    }

    companion object {
        @JvmField
        val IGNORE = LoadedStateUpdater(0)

        @JvmField
        val SET_USER_POSITION = LoadedStateUpdater(1)

        @JvmField
        val SET_SCREEN_STATE = LoadedStateUpdater(2)

        @JvmField
        val SET_REFRESHED_POSITION = LoadedStateUpdater(3)
    }
}
