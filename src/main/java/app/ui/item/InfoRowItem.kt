package app.ui.item

/**
 * One slot of a vehicle's info row (VehicleOnDemandInfoRowView): a [TextIconItem] (icon with a label) or the
 * empty placeholder DefaultWorkflowView that keeps the slot's room.
 */
abstract class InfoRowItem
