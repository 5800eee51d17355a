/*
 * Holds no members; the private constructor stops anyone creating an instance.
 */
package com.quavatra.android.fluidhub.data.mapping;

public final class MappingConstants {

  private MappingConstants() {
    // no instance.
  }
}
