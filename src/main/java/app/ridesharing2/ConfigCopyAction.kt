/*
 * When applied to an Accumulator, records a camera-update payload, plus a Boolean for some kinds,
 * under keys built from the handlers and adapters that kindId picks. Kinds 0 to 2 each make one
 * call, pairing a MultiTypeHandler tagged 20 with a TaggedAdapter tagged 21; the selector and
 * mappers differ per kind. Kind 3 and above make two calls on the same filter-mode handler: the
 * flag goes under the filter selector, then the payload under the filter-status selector.
 */
package app.ridesharing2

import app.adapter.MultiTypeHandler
import app.adapter.TaggedAdapter
import app.dispatch7.DispatchAdapter
import app.location.map.DetailStateSelector
import app.location.map.IdentityFunction
import app.location.map.SheetContentLambdas
import app.map.camera.CenterUpdate
import app.state.reduce.Accumulator
import com.google.firebase.components.i

/**
 * Writes [payload] into the accumulator under the key selected by [kindId].
 * Kinds 3 and above additionally store a Boolean flag under a second key.
 */
class ConfigCopyAction(private val payload: CenterUpdate, private val kindId: Int) : (Accumulator) -> Unit {
    override fun invoke(accumulator: Accumulator) {
        // For example, kindId 7 or -1 takes the else branch and stores true as the flag, just as
        // kind 4 would.
        when (kindId) {
            0 -> accumulator.accumulate(
                i.p(
                    MultiTypeHandler(20, StateMapperLambda.cancelTypeSelector, FirstTimeLoadedIdentity),
                    TaggedAdapter(21, StateMapperLambda.SET_CAMERA_UPDATE, ValueMapperLambda.firstTimeImageMapper)
                ), payload
            )

            1 -> accumulator.accumulate(
                i.p(
                    MultiTypeHandler(20, StateMapperLambda.editTypeSelector, FirstTimeLoadingIdentity),
                    TaggedAdapter(21, StateMapperLambda.SET_LOADING_CAMERA_UPDATE, ValueMapperLambda.loadedImageMapper)
                ), payload
            )

            2 -> accumulator.accumulate(
                i.p(
                    MultiTypeHandler(20, StateMapperLambda.passengerTypeSelector, LoadedIdentity),
                    TaggedAdapter(21, StateMapperLambda.SET_LOADED_CAMERA_UPDATE, ValueMapperLambda.loadedStringMapper)
                ), payload
            )

            3 -> {
                // Both calls reuse this one handler, so the two keys differ only in their
                // DispatchAdapter.
                val typeFilter = MultiTypeHandler(20, DetailStateSelector.SELECT_FILTER_MODE, IdentityFunction)
                // Kind 3 stores false here; the else branch is identical except that it stores
                // true.
                accumulator.accumulate(
                    i.p(
                        typeFilter,
                        DispatchAdapter(20, DetailStateSelector.SELECT_FILTER, SheetContentLambdas.SHEET_FILTER)
                    ), false
                )
                accumulator.accumulate(
                    i.p(
                        typeFilter,
                        DispatchAdapter(20, DetailStateSelector.SELECT_FILTER_STATUS, SheetContentLambdas.SHEET_DEFAULT)
                    ), payload
                )
            }

            else -> {
                val typeFilter = MultiTypeHandler(20, DetailStateSelector.SELECT_FILTER_MODE, IdentityFunction)
                accumulator.accumulate(
                    i.p(
                        typeFilter,
                        DispatchAdapter(20, DetailStateSelector.SELECT_FILTER, SheetContentLambdas.SHEET_FILTER)
                    ), true
                )
                // In both flag-storing branches, the payload is written after the flag.
                accumulator.accumulate(
                    i.p(
                        typeFilter,
                        DispatchAdapter(20, DetailStateSelector.SELECT_FILTER_STATUS, SheetContentLambdas.SHEET_DEFAULT)
                    ), payload
                )
            }
        }
    }
}
