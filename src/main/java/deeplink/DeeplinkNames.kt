package deeplink

/**
 * The build's own data (the deep-link scheme among them) under the name MainActivity is injected
 * with it: MainActivity's injector hands it the application component's AppBuildInfo (DI 16).
 */
typealias UriDataRepository = app.model.AppBuildInfo
