package app.journey

/** What a map marker stands for (for example a location), handed back when the marker is clicked. */
abstract class MarkerDescriptor
