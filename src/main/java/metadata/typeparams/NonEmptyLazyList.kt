/*
 * Lazy annotations whose isEmpty always answers false without invoking the factory.
 */
package metadata.typeparams

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class NonEmptyLazyList(storageManager: StorageManager, factory: Function0<*>) :
    DeserializedAnnotations(storageManager, factory) {
    override fun isEmpty(): Boolean = false
}
