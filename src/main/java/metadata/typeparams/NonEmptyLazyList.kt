package metadata.typeparams

import storage.StorageManager

class NonEmptyLazyList(storageManager: StorageManager, factory: Function0<*>) :
    DeserializedAnnotations(storageManager, factory) {
    /**
     * Always reports false, whatever the factory yields.
     */
    override fun isEmpty(): Boolean = false
}
