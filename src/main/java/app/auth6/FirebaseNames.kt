/*
 * Lets code refer to FirebasePendingAuthCredential by the second name FirebasePendingCredential.
 */
package app.auth6

typealias FirebasePendingCredential = FirebasePendingAuthCredential
