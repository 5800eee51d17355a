/*
 * Base for the action singletons; it keeps the integer label id that each subclass passes in.
 */
package app.ridesharing2;

public abstract class LabeledAction {
    public final int labelRes;

    public LabeledAction(int labelRes) {
        this.labelRes = labelRes;
    }
}
