/*
 * Exposes three fixed UUID constants, each parsed from its string once, when the object is first
 * used.
 */
package app.bluetooth

import java.util.UUID

// Three app-scoped UUIDs.
object AppUuids {
    val FIRST_ID: UUID = UUID.fromString("854D1A30-6D8A-11EE-B962-0242AC120002")
    val SECOND_ID: UUID = UUID.fromString("854D1A31-6D8A-11EE-B962-0242AC120002")
    val THIRD_ID: UUID = UUID.fromString("854D1A32-6D8A-11EE-B962-0242AC120002")
}
