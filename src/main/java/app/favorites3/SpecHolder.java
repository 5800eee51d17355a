/*
 * Exposes one composable lambda wrapping NavigationIcons.ICON_LABEL, built once when the class
 * initializes; the static block builds another around BOTTOM_BAR.
 */
package app.favorites3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SpecHolder {
	public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(-859103055, false, NavigationIcons.ICON_LABEL);

	static {
		ComposableLambdaKt.composableLambdaInstance(-1075230125, false, NavigationItems.BOTTOM_BAR);
	}
}
