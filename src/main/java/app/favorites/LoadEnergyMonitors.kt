package app.favorites

import android.os.LocaleList
import com.google.firebase.components.i

class LoadEnergyMonitors(
    private val repository: CommunityRepository,
    private val id: String,
) {
    suspend operator fun invoke(): Any? {
        // A null token means no API call and a null result. Otherwise only energyMonitors is
        // returned.
        val token = i.A(repository.tokenProvider)
            ?: return null
        return repository.communityApi.getCommunityEnergyMonitors(
            id = id,
            lang = LocaleList.getDefault().toLanguageTags(),
            bearer = token,
        ).energyMonitors
    }
}
