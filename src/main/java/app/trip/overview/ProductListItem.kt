/*
 * List entry wrapping a RoomInfo, which LazyItemContent kind 0 passes to showProductItemView.
 */
package app.trip.overview

import app.booking5.RoomInfo

data class ProductListItem(val productItem: RoomInfo) : ListItem()
