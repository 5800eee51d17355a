package ui.state

/**
 * The view model of screens that have no state of their own (the web view, the situation detail):
 * it only carries BaseViewModel's snackbar and navigation events. Binding screens never bind it as
 * a header config.
 */
class ViewModelBase2 : BaseViewModel()
