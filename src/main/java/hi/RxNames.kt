package hi

// RxJava 2 types under the names the sources use for them.
typealias s_2<T> = io.reactivex.Single<T>
typealias i<T> = io.reactivex.Observable<T>
typealias m_2<Upstream, Downstream> = io.reactivex.ObservableTransformer<Upstream, Downstream>
typealias l_2<T> = io.reactivex.ObservableSource<T>
typealias r_2 = io.reactivex.Scheduler
