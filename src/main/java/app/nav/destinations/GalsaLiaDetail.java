package app.nav.destinations;


public final class GalsaLiaDetail extends NavDestination
{
  public static final GalsaLiaDetail INSTANCE;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GalsaLiaDetail)) {
      return false;
    }
                // Every instance equals every other, which is consistent with the constant
                // hashCode.
                return true;
            }

  @Override
  public final int hashCode() {
    return -1464292679;
  }

  static
  {
    // One "key={key}" placeholder per argument, in this order, joined by "&" after the
    // "energy_monitor_detail?" prefix.
    java.util.List<String> args = new java.util.ArrayList<>();
    for (String key : new String[] {"galsaLiaId", "meteringPointId", "displayName", "supportedIntervals", "dataOverviewDataTo"}) {
      args.add(key + "={" + key + "}");
    }
    String route = "energy_monitor_detail?".concat(String.join("&", args));
    GalsaLiaDetail instance = new GalsaLiaDetail();
    // The route is assigned before INSTANCE is published, so INSTANCE is never seen with a null
    // route.
    instance.route = route;
    INSTANCE = instance;
  }

  /**
   * The query part of this destination's route for [parameters]: the five arguments as key=value pairs, URL-encoded,
   * supportedIntervals comma-separated and dataOverviewDataTo in ISO-8601 form (the form the energy monitor detail
   * destination reads them back in).
   */
  public static String constructQuery(GalsaLiaDetailNavParameters parameters) {
    return "galsaLiaId=" + android.net.Uri.encode(parameters.getGalsaLiaId())
        + "&meteringPointId=" + android.net.Uri.encode(parameters.getMeteringPointId())
        + "&displayName=" + android.net.Uri.encode(parameters.getDisplayName())
        + "&supportedIntervals=" + android.net.Uri.encode(String.join(",", parameters.getSupportedIntervals()))
        + "&dataOverviewDataTo=" + android.net.Uri.encode(parameters.getDataOverviewDataTo().toString());
  }

  @Override
            public final String toString() {
    return "GalsaLiaDetail";
            }
}
