package modules

/**
 * The common supertype of the app's dependency-provider modules (app.auth.providers.AbstractProviderDispatch
 * implements it); it declares nothing.
 */
interface Module
