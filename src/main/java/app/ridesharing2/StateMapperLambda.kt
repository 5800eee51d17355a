/*
 * Holds one-argument mappers over the detail screen's states, chosen by kind: weekday labels,
 * Boolean flags, and Left/Right splits that either pick out a state subtype or a present value.
 * Right carries the wanted value and Left carries the input, so callers can branch on one result
 * type.
 */
package app.ridesharing2
import com.quavatra.android.fluidhub.R

import app.availability3.AppHelpers
import app.clock.LiteRuntimeException
import app.map.events.MapEvent
import app.ui.common.Left
import app.ui.common.Right
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.DayOfWeek

/**
 * Maps values and view states of the detail screen; [kind] selects the mapping.
 */
class StateMapperLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 only check the type, throwing on a mismatch, and return Unit from the
            // end of the method.
            0 -> p1 as LatLng2
            1 -> p1 as MapEvent
            2 -> {
                val day = p1 as DayOfWeek
                // Maps each weekday to its localized fuel-cost label; any other value throws
                // LiteRuntimeException.
                return when (day) {
                    DayOfWeek.MONDAY -> AppHelpers.resources.getString(R.string.fuel_cost_mon_label)
                    DayOfWeek.TUESDAY -> AppHelpers.resources.getString(R.string.fuel_cost_tue_label)
                    DayOfWeek.WEDNESDAY -> AppHelpers.resources.getString(R.string.fuel_cost_wed_label)
                    DayOfWeek.THURSDAY -> AppHelpers.resources.getString(R.string.fuel_cost_thu_label)
                    DayOfWeek.FRIDAY -> AppHelpers.resources.getString(R.string.fuel_cost_fri_label)
                    DayOfWeek.SATURDAY -> AppHelpers.resources.getString(R.string.fuel_cost_sat_label)
                    DayOfWeek.SUNDAY -> AppHelpers.resources.getString(R.string.fuel_cost_sun_label)
                    else -> throw LiteRuntimeException(false)
                }
            }
            3 -> {
                val firstTimeLoaded = p1 as FirstTimeLoaded
                // A present cameraUpdate yields Right(cameraUpdate); a null one yields Left
                // holding the whole state.
                return firstTimeLoaded.cameraUpdate?.let { it2 -> Right(it2) } ?: Left(firstTimeLoaded)
            }
            4 -> {
                val firstTimeLoaded = p1 as FirstTimeLoaded
                return firstTimeLoaded.isContactBottomSheetVisible
            }
            5 -> {
                val firstTimeLoaded = p1 as FirstTimeLoaded
                // Same split for the selected phone number: Left when none is selected.
                return firstTimeLoaded.selectedPhoneNumber?.let { it2 -> Right(it2) } ?: Left(firstTimeLoaded)
            }
            6 -> {
                val firstTimeLoading = p1 as FirstTimeLoading
                return firstTimeLoading.cameraUpdate?.let { it2 -> Right(it2) } ?: Left(firstTimeLoading)
            }
            7 -> {
                val loaded = p1 as LoadedState
                return loaded.cameraUpdate?.let { it2 -> Right(it2) } ?: Left(loaded)
            }
            8 -> {
                val loaded = p1 as LoadedState
                return loaded.isContactBottomSheetVisible
            }
            9 -> {
                val loaded = p1 as LoadedState
                return loaded.selectedPhoneNumber?.let { it2 -> Right(it2) } ?: Left(loaded)
            }
            10 -> {
                val rideSharingDetailViewState = p1 as ReservationState
                // Right only for FirstTimeLoaded; kind 11 and the else branch repeat this test for
                // FirstTimeLoading and LoadedState.
                val typedId = when (rideSharingDetailViewState) {
                    is FirstTimeLoaded -> Right(rideSharingDetailViewState)
                    else -> Left(rideSharingDetailViewState)
                }
                return typedId
            }
            11 -> {
                val rideSharingDetailViewState = p1 as ReservationState
                val typedId = when (rideSharingDetailViewState) {
                    is FirstTimeLoading -> Right(rideSharingDetailViewState)
                    else -> Left(rideSharingDetailViewState)
                }
                return typedId
            }
            else -> {
                // Any kind other than 0 to 11 lands here and tests for LoadedState.
                val rideSharingDetailViewState = p1 as ReservationState
                val typedId = when (rideSharingDetailViewState) {
                    is LoadedState -> Right(rideSharingDetailViewState)
                    else -> Left(rideSharingDetailViewState)
                }
                return typedId
            }
        }
        // Reached only by kinds 0 and 1, since every other branch returns.
        return Unit
    }
}
