/*
 * Builds, at class load, a table indexed by RoutingDeeplinkApp ordinal that gives the three listed
 * routing apps case numbers 1, 2 and 3. Other constants read 0, and a constant missing at run time
 * is skipped through the caught NoSuchFieldError.
 */
package app.routing;

import com.quavatra.android.fluidhub.common.config.RoutingDeeplinkApp;

public abstract class DeeplinkAppSwitchMap
{
	public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$RoutingDeeplinkApp;

	static
	{
		int[] map = new int[RoutingDeeplinkApp.values().length];
		try
		{
			map[RoutingDeeplinkApp.AppleMaps.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			map[RoutingDeeplinkApp.GoogleMaps.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			map[RoutingDeeplinkApp.Waze.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		$SwitchMap$com$quavatra$android$fluidhub$common$config$RoutingDeeplinkApp = map;
	}
}
