package nav

// The navigator unlockVehicleCoroutine hands to RedemptionResultCollector, which takes a NavController.
typealias Navigator = androidx.navigation.NavController
