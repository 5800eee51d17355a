package app.trip.classification;

public abstract class RouteChipDefaultsAlt {
	/**
	 * Single shared chip colour value using the ICON content variant.
	 */
	public static final J0.a_2 chipColors = new J0.a_2(ToolbarItemContent.ICON, false, -246886921);
}
