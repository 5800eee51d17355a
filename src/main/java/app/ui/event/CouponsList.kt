/*
 * Event with a required id plus a nullable balance and term, compared by value.
 */
package app.ui.event

data class CouponsList(
    val id: String, val balance: Int?, val term: String?
) : UiEvent()
