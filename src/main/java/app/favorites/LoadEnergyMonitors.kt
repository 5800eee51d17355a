/*
 * Fetches the energy monitors of community id with the default locale list as language tags; a
 * null from tokenProvider.A() returns null before any request is made.
 */
package app.favorites

import android.os.LocaleList

class LoadEnergyMonitors(
    private val repository: CommunityRepository,
    private val id: String,
) {
    suspend operator fun invoke(): Any? {
        val token = repository.tokenProvider.A()
            ?: return null
        return repository.communityApi.getCommunityEnergyMonitors(
            identifier = id,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = token,
        ).energyMonitors
    }
}
