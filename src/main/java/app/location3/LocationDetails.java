/*
 * Mutable holder of one location's coordinate, group, tags, time zone and address parts. Every
 * field starts null and is filled by whoever builds it.
 */
package app.location3;

import com.quavatra.biz.api.msc.model.LocationGroup;
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate;

import java.util.List;

public final class LocationDetails {
    public NormalizedWgs84Coordinate coordinate;
    public LocationGroup group;
    public List tags;
    public String timeZone;
    public String name;
    public String street;
    public String city;
    public String zone;
    public String country;
}
