package app.auth.result

/** A credential kept while a sign-in is pending, to be linked to the account once the user is signed in. */
interface AuthCredentialWrapper
