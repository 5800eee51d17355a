package app.account.session

/** The name AccountSessionManager gives the session state it clears and sets. */
typealias AppStateProvider = SessionStateManager
