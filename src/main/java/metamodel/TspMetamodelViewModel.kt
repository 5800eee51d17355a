package metamodel

import androidx.lifecycle.ViewModel
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.MetamodelProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.favorites.TspRepository

/**
 * The view model the view-model factory builds for this key (ServiceFactory id 29) with its four dependencies. No
 * screen reads a member of it.
 */
class TspMetamodelViewModel(
    private val tspProvider: TspRepository,
    private val metamodelProvider: MetamodelProvider,
    private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    private val communityConnectionsProvider: CommunityConnectionsProvider,
) : ViewModel()
