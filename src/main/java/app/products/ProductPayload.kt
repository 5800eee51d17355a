package app.products

/** A product row of the location products list (the item BookProductView shows), under the name ProductAdapter uses. */
typealias ProductPayload = app.booking5.RoomInfo
