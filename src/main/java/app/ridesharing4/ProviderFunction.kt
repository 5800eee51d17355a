/*
 * Supplies a new empty TripFormModel on each call, and both kinds and both factories build the
 * same model.
 */
package app.ridesharing4

import app.ridesharing.screen.TripFormModel

class ProviderFunction(val kind: Int) : () -> TripFormModel {

    override fun invoke(): TripFormModel = when (kind) {
        0 -> TripFormModel()
        else -> TripFormModel()
    }

    companion object {
        val BASE_FACTORY = ProviderFunction(0)
        val SECONDARY_FACTORY = ProviderFunction(1)
    }
}
