/*
 * Screen state whose defaults mean loading in progress, no error and no Tsp.
 */
package app.booking5

import com.quavatra.biz.api.msc.model.Tsp

data class StopParkingState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val tsp: Tsp? = null
)
