package Tk

// Renamed names of kotlinx.coroutines channel classes, joined to the library classes.
typealias y_2<E> = kotlinx.coroutines.channels.ProducerScope<E>
typealias n_2<E> = kotlinx.coroutines.channels.SendChannel<E>
typealias m_2<E> = kotlinx.coroutines.channels.Channel<E>
