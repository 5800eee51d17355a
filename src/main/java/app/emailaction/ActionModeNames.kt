/*
 * Gives app.auth.verify.EmailActionMode the second name ActionMode2 within app.emailaction.
 */
package app.emailaction

typealias ActionMode2 = app.auth.verify.EmailActionMode
