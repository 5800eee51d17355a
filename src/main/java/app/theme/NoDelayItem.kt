package app.theme

/**
 * State of accepting a ride-sharing passenger (RideSharingViewModel.state): [DarkTheme.instance] while
 * the request runs, [Success] with the passenger's name once accepted, [DefaultTheme.instance] when
 * it failed.
 */
abstract class NoDelayItem
