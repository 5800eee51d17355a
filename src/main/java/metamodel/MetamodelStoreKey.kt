/*
 * Wraps a metamodel id as a store key whose id is that string.
 */
package metamodel

import app.store3.StoreKey

data class MetamodelStoreKey(
    val metamodelId: String,
) : StoreKey() {
    override val id: String get() = metamodelId
}
