package app.nearbylist

/**
 * The state before anything was loaded (source form of InitialState.java): every property null; all instances
 * are equal. The view model starts from [initial].
 */
class InitialState : UiState() {
    override fun equals(other: Any?): Boolean = other is InitialState

    override fun hashCode(): Int = -796323903

    override fun toString(): String = "Initial"

    companion object {
        @JvmField
        val initial = InitialState()
    }
}
