/*
 * A TypeBase subtype that declares no members of its own.
 */
package app.charging;

public interface TypeMarker extends TypeBase {}
