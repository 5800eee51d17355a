package interaction

import callback.BindingInterface

/**
 * A list item's data binding that its click listeners (listener.BookingActionListener) call back with the source id
 * of the clicked view; app.databinding.GoCardBinding (the image slider's card) implements it.
 */
interface ItemInteractionListener : BindingInterface
