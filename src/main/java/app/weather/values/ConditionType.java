/*
 * Creates three separate ConditionType objects once, so each field refers to a different object.
 */
package app.weather.values;

public final class ConditionType extends RideSharingAction {
   public static final ConditionType firstInstance = new ConditionType();
   public static final ConditionType secondInstance = new ConditionType();
   public static final ConditionType thirdInstance = new ConditionType();
}
