/*
 * Provides one shared EmptyLoader, a MarkerDescriptor subclass, through the static instance field.
 */
package app.journey;

public final class EmptyLoader extends MarkerDescriptor {
    public static final EmptyLoader instance = new EmptyLoader();
}
