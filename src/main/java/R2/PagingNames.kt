package R2

// Names of Paging classes, joined to the library classes.
typealias V0_2 = androidx.paging.PagingConfig
typealias W0_2<T> = androidx.paging.PagingData<T>
typealias W_2 = androidx.paging.LoadType
typealias e_2<T> = androidx.paging.PagingDataPresenter<T>
