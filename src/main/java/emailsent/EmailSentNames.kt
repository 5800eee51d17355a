package emailsent

/** The e-mail-sent screen's view model (DI 37: AccountSessionManager, SessionStateManager, AccountProvider). */
typealias EmailSentViewModel = app.auth2.AuthViewModel
