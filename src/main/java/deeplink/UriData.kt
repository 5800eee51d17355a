package deeplink

/**
 * An app deep link: its address ([uri]), the main-screen destination it names ([routeName], none
 * for the start destination) and the token the link carries ([token]).
 */
data class UriData(val uri: String, val routeName: String?, val token: String?)
