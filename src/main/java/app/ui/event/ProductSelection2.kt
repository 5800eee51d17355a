/*
 * Event wrapping a non-null Product; as a plain class, it compares by identity.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.Product

class ProductSelection2(val product: Product) : UiEvent()
