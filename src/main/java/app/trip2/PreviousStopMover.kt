package app.trip2

class PreviousStopMover(
    val state: h0.d_2,
) {

    suspend fun move() {
        // Passes state.j() minus one to g, so j() of 0 gives -1.
        val previousIndex = state.j() - 1
        h0.A_2.g(state, previousIndex)
    }
}
