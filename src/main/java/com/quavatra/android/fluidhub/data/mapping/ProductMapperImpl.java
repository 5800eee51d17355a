/*
 * Converts a booked PriveRex into a Product by copying its scalar fields and rebuilding each
 * nested details object. Images and terms lists are shallow-copied. For parking, ride sharing,
 * room and ticket details, a fresh Product-side object is created and the booked child lists are
 * appended into the list that object's getter returns. Item, ride, vehicle and on-demand details
 * carry only presence: a non-null source yields a newly constructed object and none of its fields
 * are copied. Several Product constructor slots receive null or a fixed literal.
 */
package com.quavatra.android.fluidhub.data.mapping;

import com.quavatra.biz.api.msc.model.PriveRex;
import com.quavatra.biz.api.msc.model.PriveRexParkingDetails;
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetails;
import com.quavatra.biz.api.msc.model.PriveRexRoomDetails;
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization;
import com.quavatra.biz.api.msc.model.PriveRexTicketDetails;
import com.quavatra.biz.api.msc.model.BookingCustomer;
import com.quavatra.biz.api.msc.model.Door;
import com.quavatra.biz.api.msc.model.Product;
import com.quavatra.biz.api.msc.model.ProductItemDetails;
import com.quavatra.biz.api.msc.model.ProductParkingDetails;
import com.quavatra.biz.api.msc.model.ProductRideDetails;
import com.quavatra.biz.api.msc.model.ProductRideSharingDetails;
import com.quavatra.biz.api.msc.model.ProductRoomDetails;
import com.quavatra.biz.api.msc.model.ProductTicketAuthorization;
import com.quavatra.biz.api.msc.model.ProductTicketDetails;
import com.quavatra.biz.api.msc.model.ProductVehicleDetails;
import com.quavatra.biz.api.msc.model.ProductVehicleOnDemandDetails;
import com.quavatra.biz.api.msc.model.RideSharingReward;
import com.quavatra.biz.api.msc.model.RoomFeature;
import com.quavatra.biz.api.msc.model.TransitAgency;

import java.util.ArrayList;
import java.util.List;

public class ProductMapperImpl implements ProductMapper {
    @Override
    public final Product fromPriveRex(PriveRex priveRex) {
        if (priveRex == null) {
            return null;
        }

        // Copying into a new ArrayList means later changes to the source list do not reach the
        // Product; a null list stays null.
        List images = null;
        List list = priveRex.getImages();
        if (list != null) {
            images = new ArrayList<>(list);
        }
        List termsAndConditions = null;
        List list1 = priveRex.getTermsAndConditions();
        if (list1 != null) {
            termsAndConditions = new ArrayList<>(list1);
        }

        ProductParkingDetails parkingDetailsProduct = null;
        PriveRexParkingDetails parkingDetailsBooked = priveRex.getParkingDetails();
        if (parkingDetailsBooked != null) {
            parkingDetailsProduct = new ProductParkingDetails();

            // Doors are appended into the list returned by the new object's getter, so if that
            // getter returns null the doors are dropped; no other parking field is carried over.
            if (parkingDetailsProduct.getDoors() != null) {
                List<Door> doors = parkingDetailsBooked.getDoors();
                if (doors != null) {
                    parkingDetailsProduct.getDoors().addAll(doors);
                }
            }
        }
        ProductRideSharingDetails rideSharingDetailsProduct = null;
        PriveRexRideSharingDetails rideSharingDetailsBooked = priveRex.getRideSharingDetails();
        if (rideSharingDetailsBooked != null) {
            rideSharingDetailsProduct = new ProductRideSharingDetails();

            // Same pattern as parking: only rewards are copied, and only into a non-null list from
            // the getter.
            if (rideSharingDetailsProduct.getRewards() != null) {
                List<RideSharingReward> rewards = rideSharingDetailsBooked.getRewards();
                if (rewards != null) {
                    rideSharingDetailsProduct.getRewards().addAll(rewards);
                }
            }
        }

        ProductRoomDetails roomDetailsProduct = null;
        PriveRexRoomDetails roomDetailsBooked = priveRex.getRoomDetails();
        if (roomDetailsBooked != null) {
            roomDetailsProduct = new ProductRoomDetails();

            // Only room features are copied, under the same pair of null checks.
            if (roomDetailsProduct.getFeatures() != null) {
                List<RoomFeature> roomFeatures = roomDetailsBooked.getFeatures();
                if (roomFeatures != null) {
                    roomDetailsProduct.getFeatures().addAll(roomFeatures);
                }
            }
        }

        ProductTicketDetails ticketDetailsProduct = null;
        PriveRexTicketDetails ticketDetailsBooked = priveRex.getTicketDetails();
        if (ticketDetailsBooked != null) {
            ticketDetailsProduct = new ProductTicketDetails();

            // The authorization list is built only when the new ticket details expose a non-null
            // list to append into; otherwise the booked authorizations are skipped entirely.
            if (ticketDetailsProduct.getAuthorizations() != null) {
                List<ProductTicketAuthorization> authorizations = null;
                List<PriveRexTicketAuthorization> authorizationsBooked = ticketDetailsBooked.getAuthorizations();
                if (authorizationsBooked != null) {
                    // Presized to the source size, with one output entry added per source entry so
                    // positions line up; e.g. three booked authorizations give three product
                    // entries.
                    authorizations = new ArrayList<>(authorizationsBooked.size());
                    for (PriveRexTicketAuthorization authorizationBooked : authorizationsBooked) {
                        ProductTicketAuthorization authorizationProduct = null;
                        // A null source entry becomes a null output entry rather than being
                        // skipped, which keeps the positions aligned.
                        if (authorizationBooked != null) {
                            authorizationProduct = new ProductTicketAuthorization();

                            // Passengers and valid transit agencies are appended separately, each
                            // behind its own null checks on both the target list and the source
                            // list.
                            if (authorizationProduct.getPassengers() != null) {
                                List<BookingCustomer> passengers = authorizationBooked.getPassengers();
                                if (passengers != null) {
                                    authorizationProduct.getPassengers().addAll(passengers);
                                }
                            }

                            if (authorizationProduct.getValidTransitAgencies() != null) {
                                List<TransitAgency> agencies = authorizationBooked.getValidTransitAgencies();
                                if (agencies != null) {
                                    authorizationProduct.getValidTransitAgencies().addAll(agencies);
                                }
                            }
                        }
                        authorizations.add(authorizationProduct);
                    }
                }
                if (authorizations != null) {
                    ticketDetailsProduct.getAuthorizations().addAll(authorizations);
                }
            }
        }

        // Arguments are positional, so their order must match the Product constructor; the slot
        // after the product type always receives the literal "invalid", and several other slots
        // receive null.
        return new Product(
                priveRex.getProductType(), "invalid", null, priveRex.getContentLocale(), priveRex.getDescription(), priveRex.getDestination(), priveRex.getIdentifier(), images,
                priveRex.getItemDetails() == null ? null : new ProductItemDetails(),
                priveRex.getName(), null, priveRex.getOrigin(),
                parkingDetailsProduct, priveRex.getPrice(), null, null, null,
                priveRex.getRideDetails() == null ? null : new ProductRideDetails(),
                rideSharingDetailsProduct, roomDetailsProduct,
                null, priveRex.getTerms(), termsAndConditions,priveRex.getTermsOfServiceUrl(),
                ticketDetailsProduct,
                priveRex.getVehicleDetails() == null ? null : new ProductVehicleDetails(),
                priveRex.getVehicleOnDemandDetails() == null ? null : new ProductVehicleOnDemandDetails());
    }
}
