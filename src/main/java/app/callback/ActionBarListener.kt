package app.callback

/** A data binding that its click listeners call back (onAction) with the source id of the clicked view. */
interface ActionBarListener {
    fun onAction(sourceId: Int)
}
