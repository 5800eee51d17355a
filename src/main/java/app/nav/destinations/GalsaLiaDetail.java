package app.nav.destinations;

import app.booking.tree.JsonTreeBuilder;
import app.repository.ListUtils;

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
    JsonTreeBuilder args = new JsonTreeBuilder(1);
    args.addPair("galsaLiaId", null);
    args.addPair("meteringPointId", null);
    args.addPair("displayName", null);
    args.addPair("supportedIntervals", null);
    args.addPair("dataOverviewDataTo", null);

    // The query keys follow the order of args.entries, joined by "&" after the
    // "energy_monitor_detail?" prefix.
    String route = "energy_monitor_detail?".concat(ListUtils.joinToString(args.entries, "&",
            null, null, null, 62));
    GalsaLiaDetail instance = new GalsaLiaDetail();
    // The route is assigned before INSTANCE is published, so INSTANCE is never seen with a null
    // route.
    instance.route = route;
    INSTANCE = instance;
  }

  @Override
            public final String toString() {
    return "GalsaLiaDetail";
            }
}
