/*
 * Combines the getter and property interfaces, narrowing the accessor type to the one-argument
 * function marker.
 */
package app.charging;

public interface PropertyAccessorHolder extends KPropertyGetter, KPropertyType {
    Function1Type getAccessorType();
}
