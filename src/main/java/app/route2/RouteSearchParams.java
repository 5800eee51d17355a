/*
 * Groups an AuthGateway, a JourneyService and an ErrorHandler in final fields that the constructor
 * sets once, so the three can be passed around as one value.
 */
package app.route2;

import app.auth3.AuthGateway;
import app.errors.ErrorHandler;
import app.msc.service.JourneyService;

public final class RouteSearchParams {

    public final AuthGateway client;

    public final JourneyService station;

    public final ErrorHandler sorter;

    public RouteSearchParams(AuthGateway authGateway, JourneyService journeyService, ErrorHandler errorHandler) {
        this.client = authGateway;
        this.station = journeyService;
        this.sorter = errorHandler;
    }
}
