package app.net.pinning

/** One hostname to pin (+ whether subdomains are included). */
data class HostPin(
    val hostname: String,
    val includeSubdomains: Boolean,
    val hashType: String,
    val hash: String,
)
