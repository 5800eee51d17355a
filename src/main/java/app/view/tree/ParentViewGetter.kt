/*
 * Holds ViewParent::getParent as a function value; it yields null at the root.
 */
package app.view.tree

import android.view.ViewParent

internal object ParentViewGetter {
    val instance: (ViewParent) -> ViewParent? = ViewParent::getParent
}
