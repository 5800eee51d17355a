package app.dispatch10

// Names of Play services sign-in classes, joined to the library classes.
typealias b_2 = com.google.android.gms.auth.api.signin.internal.Storage
