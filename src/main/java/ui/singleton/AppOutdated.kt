/*
 * A SingletonBase case holding a nullable version update URL.
 */
package ui.singleton

data class AppOutdated(val versionUpdateUrl: String?) : SingletonBase()
