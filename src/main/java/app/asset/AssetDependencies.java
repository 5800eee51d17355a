package app.asset;

import app.auth3.AuthGateway;
import app.billing.result.BookingProvider;
import app.billing.result.StatusProvider;
import app.favorites.LocationProvider;
import app.msc.service.BookingVehicleApi;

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
}
