package com.quavatra.android.fluidhub.data.db.entity

// The database's entities under the package FluidGoDatabase names; the classes are the ones in data.entity.
typealias AddressSearchEntity = data.entity.AddressSearchEntity
typealias RouteSearchEntity = data.entity.RouteSearchEntity
typealias StoreEntity = data.entity.StoreEntity
typealias FavoriteLocationEntity = data.entity.FavoriteLocationEntity
