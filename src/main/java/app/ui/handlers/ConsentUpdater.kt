package app.ui.handlers

/**
 * Returns a copy of an [Active] state with the given consent flag.
 */
object ConsentUpdater {
    /**
     * copy changes only the consent flag and leaves the input state unmodified.
     */
    val CONSENT_UPDATER: (Active, Boolean) -> Active = { active, consent -> active.copy(hasGivenConsent = consent)  }
}
