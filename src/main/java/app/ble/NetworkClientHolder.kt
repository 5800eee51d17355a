/*
 * Builds one injection container when the object first loads, loaded with the BLE module and a
 * logger set to no output, and shares it through client.
 */
package app.ble

import injection.InjectionApplication
import app.log.LogLevel
import printing.LevelLogger

object NetworkClientHolder {
    @JvmField
    var client: InjectionApplication

    init {
        val builder = InjectionApplication()
        val modules = listOf(BleModule.definition)
        val level = LogLevel.NONE
        val logger = LevelLogger(level, 0)
        builder.container.logger = logger
        builder.loadModules(modules)
        client = builder
    }
}
