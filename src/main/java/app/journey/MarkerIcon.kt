package app.journey

/** What a map marker shows: a pin from a url, a location-group pin, or a drawable resource. Subclasses are data classes, so equal icons share one cached bitmap. */
abstract class MarkerIcon
