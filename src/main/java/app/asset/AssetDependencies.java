package app.asset;

import app.auth3.AuthGateway;
import app.billing.result.BookingProvider;
import app.billing.result.StatusProvider;
import app.favorites.LocationProvider;
import app.msc.service.BookingVehicleApi;
import app.billing.result.BluetoothStatus;
import app.billing.result.RideCardState;
import app.billing.result.TspResultState;
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData;
import kotlinx.coroutines.flow.Flow;

public final class AssetDependencies {
    public final BookingVehicleApi dispatcher;
    public final AuthGateway analytics;
    public final LocationProvider repository;
    public final BookingProvider assetStore;
    public final StatusProvider statusStore;

    /**
     * Argument order differs from field order. The location provider comes second and goes to
     * repository, and the auth gateway comes third and goes to analytics.
     */
    public AssetDependencies(BookingVehicleApi bookingVehicleApi, LocationProvider locationProvider, AuthGateway authGateway, BookingProvider bookingProvider, StatusProvider statusProvider) {
        this.dispatcher = bookingVehicleApi;
        this.repository = locationProvider;
        this.analytics = authGateway;
        this.assetStore = bookingProvider;
        this.statusStore = statusProvider;
    }

    // The names the rental flows (VehicleUnlock/VehicleLock/ReturnBooking coroutines) read the dependencies by.

    public final AuthGateway getAuthGateway() {
        return this.analytics;
    }

    public final LocationProvider getLocationSource() {
        return this.repository;
    }

    public final BookingVehicleApi getVehicleApi() {
        return this.dispatcher;
    }

    public final BookingProvider getBookingProvider() {
        return this.assetStore;
    }

    // The rental operations the screens start (their flows: AssetOperations.kt).

    /** Unlocks the booking's vehicle online (bluetooth2.BookingViewModel). */
    public final Flow<RideCardState> unlock(String bookingId, boolean coordinateRequired) {
        return AssetOperations.unlockFlow(this, bookingId, coordinateRequired);
    }

    /** Unlocks the booking's vehicle over Bluetooth, then confirms it at the backend. */
    public final Flow<RideCardState> unlockWithData(DonkeyRepublicAssetAccessData accessData, String bookingId, boolean coordinateRequired) {
        return AssetOperations.unlockWithDataFlow(this, accessData, bookingId, coordinateRequired);
    }

    /** Locks the booking's vehicle: online without access data, over Bluetooth with it (BookingOperationViewModel). */
    public final Flow<TspResultState> lock(String bookingId, boolean coordinateRequired, DonkeyRepublicAssetAccessData accessData) {
        return AssetOperations.lockFlow(this, bookingId, coordinateRequired, accessData);
    }

    /** Ends the rental online (the backend returns the vehicle). */
    public final Flow<BluetoothStatus> endRental(String assetId, boolean force) {
        return AssetOperations.endRentalFlow(this, assetId, force, null);
    }

    /** Ends the rental over Bluetooth: the lock kit locks, then the backend takes the return. */
    public final Flow<BluetoothStatus> endRentalWithData(DonkeyRepublicAssetAccessData accessData, String assetId, boolean force) {
        return AssetOperations.endRentalFlow(this, assetId, force, accessData);
    }
}
