package app.trip.classification;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RouteChipDefaultsAlt {
	/**
	 * Single shared chip colour value using the icon content variant.
	 */
	public static final ComposableLambda chipColors = ComposableLambdaKt.composableLambdaInstance(-246886921, false, ToolbarItemContent.Companion.getIconContent());
}
