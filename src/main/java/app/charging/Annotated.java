/*
 * Declares a single accessor that returns an untyped list of annotations.
 */
package app.charging;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
