package app.favorites.map

// Returns a copy of the loading state with only the my-location flag replaced.
val myLocationEnabledReducer: (Loading, Boolean) -> Loading = { loading, enabled ->
    loading.copy(isMyLocationEnabled = enabled)
}

// Returns a copy of the loading state with only the traffic flag replaced.
val trafficEnabledReducer: (Loading, Boolean) -> Loading = { loading, enabled ->
    loading.copy(isTrafficEnabled = enabled)
}
