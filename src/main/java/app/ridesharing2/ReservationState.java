/*
 * Immutable ride-sharing detail state holding twelve final values, exposed under two sets of
 * getter names: reservation-style names such as title, stops, warnings, expanded and loading, and
 * the RideSharingDetailViewState names such as id, communities, markers and the two flags. All
 * three constructors end in the first one: the detail-screen constructor reorders its arguments
 * into the slots, and the mask constructor fills in a blank passenger selection and defaults. The
 * getters compute nothing and return the stored values.
 */
package app.ridesharing2;

import app.map.camera.CameraUpdate;
import app.model.LatLng2;
import app.ridesharing.RideSharingItem;
import app.ridesharing.TripDirection;
import com.quavatra.biz.api.msc.model.Product;
import com.quavatra.biz.api.msc.model.RideSharingOffer;
import java.util.List;

public abstract class ReservationState implements RideSharingDetailViewState {
    public final String title;
    public final RideSharingOffer offer;
    public final Product product;
    public final LatLng2 arrival;
    public final LatLng2 departure;
    public final RideSharingDetailsUi passengerSelection;
    public final List stops;
    public final List warnings;
    public final CameraUpdate pickerConfig;
    public final boolean expanded;
    public final boolean loading;
    public final String subtitle;

    /**
     * The primary constructor stores each argument as given, with no null checks, so nulls reach
     * the getters unchanged.
     */
    public ReservationState(LatLng2 departure, LatLng2 arrival, RideSharingDetailsUi passengerSelection, CameraUpdate pickerConfig, Product product, RideSharingOffer offer, String title, String subtitle, List stops, List warnings, boolean expanded, boolean loading) {
        this.expanded = expanded;
        this.departure = departure;
        this.arrival = arrival;
        this.offer = offer;
        this.product = product;
        this.subtitle = subtitle;
        this.stops = stops;
        this.warnings = warnings;
        this.pickerConfig = pickerConfig;
        this.passengerSelection = passengerSelection;
        this.title = title;
        this.loading = loading;
    }

    /**
     * The detail screen's order (id, ui, ride, product, communities, markers, origin, destination, camera update,
     * my-location flag, contact-sheet flag, selected phone number), stored in the slots above.
     */
    public ReservationState(String id, RideSharingDetailsUi ui, RideSharingOffer ride, Product product, List communities, List markers, LatLng2 originCoordinate, LatLng2 destinationCoordinate, CameraUpdate cameraUpdate, boolean isMyLocationEnabled, boolean isContactBottomSheetVisible, String selectedPhoneNumber) {
        // Example: originCoordinate goes to departure, cameraUpdate to pickerConfig, id to title,
        // selectedPhoneNumber to subtitle, communities to stops and markers to warnings.
        this(originCoordinate, destinationCoordinate, ui, cameraUpdate, product, ride, id, selectedPhoneNumber, communities, markers, isMyLocationEnabled, isContactBottomSheetVisible);
    }

    // Set bits in mask replace the matching argument with its default value.
    public ReservationState(String title, CameraUpdate pickerConfig, boolean loading, int mask) {
        // Only bits 0x1, 0x100 and 0x200 are read, and other set bits are ignored. Example: mask
        // 0x101 drops title and pickerConfig to null but keeps the given loading argument. The
        // passenger selection is always a new blank RideSharingDetailsUi with empty-string ids,
        // one DEPARTURE and one ARRIVAL item and empty lists, while both coordinates, product,
        // offer, subtitle, stops and warnings are null.
        this(
                null,
                null,
                new RideSharingDetailsUi(
                        "",
                        false,
                        false,
                        new RideSharingItem(
                                "",
                                null,
                                null,
                                false,
                                null,
                                TripDirection.DEPARTURE
                        ),
                        new RideSharingItem(
                                "",
                                null,
                                null,
                                false,
                                null,
                                TripDirection.ARRIVAL),
                        java.util.Collections.emptyList(),
                        null,
                        java.util.Collections.emptyList(),
                        null,
                        null
                ),
                (mask & 0x100) != 0 ? null : pickerConfig,
                null,
                null,
                (mask & 1) != 0 ? null : title,
                null,
                null,
                null,
                (mask & 0x200) != 0 ? false : loading,
                false
        );
    }

    /**
     * Reservation-style getters; each returns its field exactly as stored.
     */
    public CameraUpdate getPickerConfig() {
        return pickerConfig;
    }

    public List getStops() {
        return stops;
    }

    public LatLng2 getArrival() {
        return arrival;
    }

    public String getTitle() {
        return title;
    }

    public List getWarnings() {
        return warnings;
    }

    public LatLng2 getDeparture() {
        return departure;
    }

    public Product getProduct() {
        return product;
    }

    public RideSharingOffer getOffer() {
        return offer;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public RideSharingDetailsUi getPassengerSelection() {
        return passengerSelection;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLoading() {
        return loading;
    }

    // The detail screen's names for the slots.
    @Override
    public String getId() {
        // Same value as getTitle, so id and title can't differ.
        return title;
    }

    @Override
    public RideSharingDetailsUi getUi() {
        return passengerSelection;
    }

    @Override
    public RideSharingOffer getRide() {
        return offer;
    }

    @Override
    public List getCommunities() {
        // The same list that getStops returns.
        return stops;
    }

    @Override
    public List getMarkers() {
        // The same list that getWarnings returns.
        return warnings;
    }

    @Override
    public LatLng2 getOriginCoordinate() {
        // departure serves as the origin and arrival as the destination.
        return departure;
    }

    @Override
    public LatLng2 getDestinationCoordinate() {
        return arrival;
    }

    @Override
    public CameraUpdate getCameraUpdate() {
        return pickerConfig;
    }

    @Override
    public boolean isMyLocationEnabled() {
        // Reads expanded, so it always agrees with isExpanded.
        return expanded;
    }

    @Override
    public boolean isContactBottomSheetVisible() {
        // Reads loading, so it always agrees with isLoading.
        return loading;
    }

    @Override
    public String getSelectedPhoneNumber() {
        // Reads subtitle, the same string getSubtitle returns.
        return subtitle;
    }
}
