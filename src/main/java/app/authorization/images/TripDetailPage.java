/*
 * An empty view model that adds nothing to its base class.
 */
package app.authorization.images;

import ui.state.BaseViewModel;

public final class TripDetailPage extends BaseViewModel {
}
