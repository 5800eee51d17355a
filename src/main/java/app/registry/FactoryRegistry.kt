/*
 * Keeps factory definitions keyed by mapping name and rejects a second definition of a mapping
 * unless the caller allows overriding.
 */
package app.registry

import app.factory.FactoryDefinition

internal class FactoryRegistry(
    private val strict: Boolean,
) {

    private val registeredNames = HashSet<String>()

    private val factories = HashMap<String, FactoryDefinition>()

    private val additionalNames = HashSet<String>()

    internal fun addFactoryDefinition(mapping: String, factory: FactoryDefinition, allowOverride: Boolean) {
        // Without permission to override, a mapping may only be defined once
        if (!allowOverride && factories.containsKey(mapping)) {
            duplicateDefinition(mapping, factory)
        }
        // When overriding is allowed, a later definition replaces the earlier one for the same
        // mapping.
        factories[mapping] = factory
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun duplicateDefinition(name: String, factoryDefinition: FactoryDefinition): Nothing = factoryDefinition.throwDuplicateDefinition(name)
}
