package clientversion

/**
 * The kind of client whose version the version service checks; sent by name as the clientType
 * query value of ClientVersionApi.fetchClientVersion.
 */
enum class ClientType {
    FLUIDGO_ANDROID,
}
