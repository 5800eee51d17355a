/*
 * An abstract base that implements Module and adds no members of its own.
 */
package app.auth.providers;

import modules.Module;

public abstract class AbstractProviderDispatch implements Module {
}
