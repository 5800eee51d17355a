/*
 * Wraps a single RouteSearchEntity in an EnergyItem subclass.
 */
package app.content

import data.entity.RouteSearchEntity

class WrappedEntityState(
    val entity: RouteSearchEntity): EnergyItem()
