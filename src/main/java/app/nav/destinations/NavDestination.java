/*
 * Base navigation destination type holding a mutable route string.
 */
package app.nav.destinations;

public abstract class NavDestination
{
  public String route;
}
