package app.store3

/** Where a store read may take its value from: what is already stored ([Cache]) or the server ([Remote]). */
enum class DataSource {
    /** The stored value when there is one; the server only when nothing is stored. */
    Cache,

    /** Always the server; the answer replaces the stored value. */
    Remote,
}
