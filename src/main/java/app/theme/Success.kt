/*
 * State carrying the name of a passenger that was added successfully.
 */
package app.theme

data class Success(val passengerName: String ): NoDelayItem()
