package app.billing.result

/**
 * How the stored provider list of a [SearchType] is read: an allowlist enables only the providers in it (the
 * operating areas shown), a blocklist enables every provider except those in it (pins, situations, route search).
 */
enum class TspListMode {
    ALLOWLIST,
    BLOCKLIST,
}
