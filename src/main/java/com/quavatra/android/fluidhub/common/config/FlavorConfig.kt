/*
 * Stores one shared ConfigurationSchema; initialize must run before get, which otherwise throws
 * UninitializedPropertyAccessException, and each later initialize call replaces the stored value.
 */
package com.quavatra.android.fluidhub.common.config

class FlavorConfig {
  companion object {
    private lateinit var config: ConfigurationSchema

    fun get(): ConfigurationSchema = config

    fun initialize(config: ConfigurationSchema) {
      this.config = config
    }
  }
}
