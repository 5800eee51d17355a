/*
 * Resolves from the Koin root scope of the component's injector when invoked: kind 0 gives
 * SdkTokenCheck and any other kind gives LockKitConfig. The registry must be a ScopeRegistry, or
 * the cast throws.
 */
package app.ble

import di.Component
import kotlin.jvm.functions.Function0
import org.koin.core.registry.ScopeRegistry
import sdk.SdkComponent

/**
 * Resolves an SDK service from the dependency container.
 */
class FragmentEntryPoint(
    target: SdkComponent,
    val kind: Int,
) : Function0<Any?> {
    val target: Component = target

    override fun invoke(): Any? = when (kind) {
        0 -> (target.getInjector().registry as ScopeRegistry).root.resolve(null, null, SdkTokenCheck::class)
        else -> (target.getInjector().registry as ScopeRegistry).root.resolve(null, null, LockKitConfig::class)
    }
}
