/*
 * A content container tied to the given navigation dependency, adding nothing to its base class.
 */
package app.pager;

import navigation.ContentContainer;
import navigation.ModuleDependency;

public final class ScreenRoot extends ContentContainer {
    public ScreenRoot(ModuleDependency navigable) {
        super(navigable);
    }
}
