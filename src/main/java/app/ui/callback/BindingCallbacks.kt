package app.ui.callback

/** [callback.BindingInterface] under the name the selectable-item binding implements. */
interface BindingCallback : callback.BindingInterface

/** [callback.ClickListener] under the name the selectable-item binding uses. */
class ClickListener(owner: callback.BindingInterface, sourceId: Int) : callback.ClickListener(owner, sourceId)
