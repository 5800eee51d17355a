/*
 * Groups a product's name, images, terms-of-service link and description, each of which may be
 * null.
 */
package app.booking5

data class ProductSectionData(
    val name: String?,
    val images: List<ByteArray?>?,
    val termsOfServiceUrl: String?,
    val description: String?,
)
