package schedulers

// Names of RxAndroid 2 classes, joined to the library classes.
typealias MainScheduler = io.reactivex.android.schedulers.AndroidSchedulers
