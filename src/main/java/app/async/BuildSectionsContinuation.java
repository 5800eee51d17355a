/*
 * Holds one shared reference to the current-time source, stored in a static field.
 */
package app.async;

public abstract class BuildSectionsContinuation {
    public static final CurrentTimeMillisRef timeRef = CurrentTimeMillisRef.INSTANCE;
}
