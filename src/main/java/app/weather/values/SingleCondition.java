/*
 * Holds a single shared SingleCondition object that is created when the class loads.
 */
package app.weather.values;

public final class SingleCondition extends RideSharingAction {
   public static final SingleCondition instance = new SingleCondition();
}
