package deeplink

import android.net.Uri
import com.quavatra.android.fluidhub.common.config.FlavorConfig

/**
 * The build's own data (the deep-link scheme among them) under the name MainActivity is injected
 * with it: MainActivity's injector hands it the application component's AppBuildInfo (DI 16).
 */
typealias UriDataRepository = app.model.AppBuildInfo

/**
 * The app deep link [link] as UriData, when it starts with one of the configured prefixes (general.deeplinks:
 * default or tenant): the route is the first path part after the prefix, the token the link's `token` parameter.
 * Null for any other link.
 */
fun UriDataRepository.uriData(link: Uri): UriData? {
    val deeplinks = FlavorConfig.get().general.deeplinks ?: return null
    val uri = link.toString()
    val prefix = listOf(deeplinks.defaultPrefixURL, deeplinks.tenantPrefixURL).firstOrNull { uri.startsWith(it) }
        ?: return null
    val route = uri.removePrefix(prefix).substringBefore('?').substringBefore('/')
    return UriData(uri, route.ifEmpty { null }, link.getQueryParameter("token"))
}
