/*
 * An Annotated subtype that adds no members of its own.
 */
package app.charging;

public interface AnnotatedType extends Annotated {}
