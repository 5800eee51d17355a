/*
 * Base view model giving subclasses a mutable AuthGateway session field.
 */
package app.purchase;

import app.auth3.AuthGateway;
import ui.state.BaseViewModel;

public abstract class ServiceBase extends BaseViewModel {
  public AuthGateway session;
}
