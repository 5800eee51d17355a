package app.trip.classification;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RouteChipDefaults {
	/**
	 * Single shared chip colour value using the text content variant.
	 */
	public static final ComposableLambda chipColors = ComposableLambdaKt.composableLambdaInstance(-1943638868, false, ToolbarItemContent.Companion.getTextContent());
}
