package hi

// RxJava 2 types under the names the sources use for them.
typealias s_2<T> = io.reactivex.Single<T>
