package app.store

/** The view model delegate of the lifecycle library, under the name these fragments import. */
typealias ViewModelLazy<VM> = androidx.lifecycle.ViewModelLazy<VM>
