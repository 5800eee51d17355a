/*
 * Holds a fixed table of twelve integer attribute identifiers in ascending order.
 */
package app.attrs;

public abstract class AttrIds {
  public static final int[] attrIds = new int[]{
      16842948, 16842987, 16842993, 2130903607,
      2130903608, 2130903609, 2130903610,
      2130903611, 2130903792, 2130904177,
      2130904251, 2130904267};
}
