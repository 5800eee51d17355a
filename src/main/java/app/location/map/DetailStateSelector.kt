/*
 * Packs nine one-argument functions into one class, chosen by id, and exposes each as a shared
 * instance in the companion. Ids 0 to 4 cast the argument to an expected type and return Unit. Ids
 * 5 to 7 read one field of an ActiveMapState. Any other id sorts a ViewState into Right when it is
 * active and Left otherwise.
 */
package app.location.map

import app.model.LatLng2
import app.map.events.MapEvent
import app.timetable.model.LineClickedArguments
import app.ui.common.Left
import app.ui.common.Right
import com.quavatra.biz.api.msc.model.Situation

class DetailStateSelector(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        when (id) {
            // These branches only check the type: an argument of another type throws
            // ClassCastException, and any match returns Unit.
            0 -> {
                arg0 as MapEvent
                return Unit
            }
            1 -> {
                arg0 as List<*>
                return Unit
            }
            2 -> {
                arg0 as Situation
                return Unit
            }
            3 -> {
                arg0 as LatLng2
                return Unit
            }
            4 -> {
                arg0 as LineClickedArguments
                return Unit
            }
            5 -> return (arg0 as ActiveMapState).isMyLocationEnabled
            6 -> return (arg0 as ActiveMapState).markers
            7 -> return (arg0 as ActiveMapState).cameraUpdate
            else -> {
                // For example, SELECT_FILTER (id 8) turns an ActiveMapState into Right(it) and any
                // other ViewState into Left(it).
                val it = arg0 as ViewState
                return if (it is ActiveMapState) Right(it) else Left(
                    it
                )
            }
        }
    }

    companion object {
        @JvmField val SELECT_ALL = DetailStateSelector(0)
        @JvmField val SELECT_LIST = DetailStateSelector(1)
        @JvmField val SELECT_SITUATION = DetailStateSelector(2)
        @JvmField val SELECT_PARAM = DetailStateSelector(3)
        @JvmField val SELECT_ANON = DetailStateSelector(4)
        @JvmField val SELECT_FILTER_DETAIL = DetailStateSelector(5)
        @JvmField val SELECT_FILTER_STATUS = DetailStateSelector(6)
        @JvmField val SELECT_FILTER_MODE = DetailStateSelector(7)
        @JvmField val SELECT_FILTER = DetailStateSelector(8)
    }
}
