package app.trip.classification;

public abstract class RouteChipDefaults {
	/**
	 * Single shared chip colour value using the TEXT content variant.
	 */
	public static final J0.a_2 chipColors = new J0.a_2(ToolbarItemContent.TEXT, false, -1943638868);
}
