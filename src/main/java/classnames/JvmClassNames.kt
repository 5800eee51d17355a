package classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val nameCache = ConcurrentHashMap<KClass<*>, String>()

/**
 * A [Class.getName] of the [KClass] in JVM, cached per class.
 */
val KClass<*>.jvmName: String
    get() {
        // Two threads may both compute the name, but both store the same string.
        var name = nameCache[this]
        if (name == null) {
            name = java.name
            nameCache[this] = name
        }
        return name
    }
