package app.ridesharing2

import app.ui.common.identity

// Reference to the generic identity function, typed for this state.
val FirstTimeLoadedIdentity: (FirstTimeLoaded) -> FirstTimeLoaded = ::identity
