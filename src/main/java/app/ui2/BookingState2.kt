package app.ui2

/** A booking's panel state as its effects read it: whether it shows. */
class BookingState2(val isVisible: Boolean)
