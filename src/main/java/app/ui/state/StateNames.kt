package app.ui.state

/** A fragment's lazy view model paired with its initializer (the name app/map5/TripMapFragment uses). */
typealias ViewModelBinding<T> = ui.state.DeferredViewModelInitialization<T>
