package app.ui.buttons

import com.quavatra.biz.api.msc.model.Product

// kind 0 passes the product identifier to the callback, any other kind passes the product itself.
fun ProductSelectionAction(
    onProductSelected: (Any?) -> Unit,
    product: Product,
    kind: Int,
): () -> Unit = {
    when (kind) {
        // The callback gets the identifier, which may be null, for kind 0, and the whole Product
        // otherwise.
        0 -> {
            onProductSelected(product.identifier)
        }
        else -> {
            onProductSelected(product)
        }
    }
}
