package app.store

import com.quavatra.android.fluidhub.data.db.FluidGoDatabase

// The DAOs of the database under the property and call names the stores and repositories use.
val FluidGoDatabase.storeDao: StoreDao
    get() = getStoreDao()

fun FluidGoDatabase.storeDao(): StoreDao = getStoreDao()

val FluidGoDatabase.routeSearchDao: RouteSearchDao
    get() = getRouteSearchDao()

val FluidGoDatabase.addressSearchDao: AddressSearchDao
    get() = getAddressSearchDao()
